/*
 * Connects DisCouponFragment's four annotated view fields to views found by id in its inflated
 * layout, and clears them again on unbind.
 */
package com.quatelio.artfire.personalCenter.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;

public class DisCouponFragment_ViewBinding implements Unbinder {
    private DisCouponFragment target;

    @UiThread
    public DisCouponFragment_ViewBinding(DisCouponFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type, so the layout
        // must contain all four views.
        target.lvDiscoupon = Utils.findRequiredViewAsType(source, R.id.lv_discoupon, "field 'lvDiscoupon'", MyListView.class);
        target.tvNomore = Utils.findRequiredViewAsType(source, R.id.tv_nomore, "field 'tvNomore'", TextView.class);
        target.pullToFoot = Utils.findRequiredViewAsType(source, R.id.pull_to_foot, "field 'pullToFoot'", LinearLayout.class);
        target.pullToDiscoupon = Utils.findRequiredViewAsType(source, R.id.pull_to_discoupon, "field 'pullToDiscoupon'", MyPullToRefreshScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DisCouponFragment target = this.target;
        // Unbinding twice throws, because the first call drops the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's view fields are null, so any code running after onDestroyView
        // sees null views.
        target.lvDiscoupon = null;
        target.tvNomore = null;
        target.pullToFoot = null;
        target.pullToDiscoupon = null;
    }
}
