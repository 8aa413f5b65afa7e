/*
 * Binds ColumnActivity's list, no-more label, footer layout and pull-to-refresh scroll view from a
 * root view into the activity's fields, and clears them again on unbind. The parent binding is
 * called first when binding and last when unbinding.
 */
package com.quatelio.artfire.home.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;

public class ColumnActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ColumnActivity target;

    @UiThread
    public ColumnActivity_ViewBinding(ColumnActivity target) {
        // With no explicit root, the window's decor view is searched, so the activity's content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ColumnActivity_ViewBinding(ColumnActivity target, View source) {
        super(target, source);

        this.target = target;

        // The quoted field name is used in the error raised when the id is absent or the view has
        // another type.
        target.lvColoumn = Utils.findRequiredViewAsType(source, R.id.lv_coloumn, "field 'lvColoumn'", MyListView.class);
        target.tvNomore = Utils.findRequiredViewAsType(source, R.id.tv_nomore, "field 'tvNomore'", TextView.class);
        target.pullToFoot = Utils.findRequiredViewAsType(source, R.id.pull_to_foot, "field 'pullToFoot'", LinearLayout.class);
        target.pullToScroollColoumn = Utils.findRequiredViewAsType(source, R.id.pull_to_scrooll_coloumn, "field 'pullToScroollColoumn'", MyPullToRefreshScrollView.class);
    }

    @Override
    public void unbind() {
        ColumnActivity target = this.target;
        // A second unbind fails fast instead of clearing an already cleared activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvColoumn = null;
        target.tvNomore = null;
        target.pullToFoot = null;
        target.pullToScroollColoumn = null;

        super.unbind();
    }
}
