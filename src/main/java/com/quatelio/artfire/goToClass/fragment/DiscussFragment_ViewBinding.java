/*
 * Binds five views of DiscussFragment to its fields by id: a list, a no-more text, an animation
 * image, a footer layout and a pull-to-refresh scroll view. The constructor fills each field from
 * the inflated root, and unbind sets them all back to null and drops the target. Because the
 * target is cleared on the first unbind, a second call throws IllegalStateException.
 */
package com.quatelio.artfire.goToClass.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;

public class DiscussFragment_ViewBinding implements Unbinder {
    private DiscussFragment target;

    @UiThread
    public DiscussFragment_ViewBinding(DiscussFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is not found in source or the view is
        // not of the expected class.
        target.lvDiscuss = Utils.findRequiredViewAsType(source, R.id.lv_discuss, "field 'lvDiscuss'", MyListView.class);
        target.tvNomore = Utils.findRequiredViewAsType(source, R.id.tv_nomore, "field 'tvNomore'", TextView.class);
        target.ivAnim = Utils.findRequiredViewAsType(source, R.id.iv_anim, "field 'ivAnim'", ImageView.class);
        target.pullToFoot = Utils.findRequiredViewAsType(source, R.id.pull_to_foot, "field 'pullToFoot'", LinearLayout.class);
        target.pullToDiscuss = Utils.findRequiredViewAsType(source, R.id.pull_to_discuss, "field 'pullToDiscuss'", MyPullToRefreshScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscussFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvDiscuss = null;
        target.tvNomore = null;
        target.ivAnim = null;
        target.pullToFoot = null;
        target.pullToDiscuss = null;
    }
}
