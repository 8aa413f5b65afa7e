/*
 * Assigns the tab layout and pager fields of the coupon-selection activity from its layout, and
 * nulls them on unbind. Missing or mistyped views make findRequiredViewAsType throw at bind time.
 */
package com.quatelio.artfire.shop.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class ShopSelectCouponActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Null after unbind, which marks the bindings as cleared.
     */
    private ShopSelectCouponActivity target;

    @UiThread
    public ShopSelectCouponActivity_ViewBinding(ShopSelectCouponActivity target) {
        // Looks views up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopSelectCouponActivity_ViewBinding(ShopSelectCouponActivity target, View source) {
        super(target, source);

        this.target = target;

        target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xtab_layout, "field 'xTablayout'", XTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ShopSelectCouponActivity target = this.target;
        // Unbinding twice throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xTablayout = null;
        target.mViewPager = null;

        super.unbind();
    }
}
