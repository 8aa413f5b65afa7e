/*
 * Connects the four views of an AtyListActivity layout to the activity's fields and nulls them on
 * unbind. The base binding is set up before these fields and cleared after them. The binding can
 * be cleared only once.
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

public class AtyListActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * A null value after unbind is what makes a second unbind throw.
     */
    private AtyListActivity target;

    @UiThread
    public AtyListActivity_ViewBinding(AtyListActivity target) {
        // The decor view is the lookup root, so the views are searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AtyListActivity_ViewBinding(AtyListActivity target, View source) {
        super(target, source);

        this.target = target;

        // The lookup fails if the id is missing or the view is not the expected type. The quoted
        // text names the field in that error.
        target.lvAty = Utils.findRequiredViewAsType(source, R.id.lv_aty, "field 'lvAty'", MyListView.class);
        target.tvNomore = Utils.findRequiredViewAsType(source, R.id.tv_nomore, "field 'tvNomore'", TextView.class);
        target.pullToFoot = Utils.findRequiredViewAsType(source, R.id.pull_to_foot, "field 'pullToFoot'", LinearLayout.class);
        target.pullToAty = Utils.findRequiredViewAsType(source, R.id.pull_to_aty, "field 'pullToAty'", MyPullToRefreshScrollView.class);
    }

    @Override
    public void unbind() {
        AtyListActivity target = this.target;
        // Calling unbind a second time is an error, not something that is ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvAty = null;
        target.tvNomore = null;
        target.pullToFoot = null;
        target.pullToAty = null;

        super.unbind();
    }
}
