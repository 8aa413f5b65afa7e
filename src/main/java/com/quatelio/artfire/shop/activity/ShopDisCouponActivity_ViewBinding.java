/*
 * Binds the tab layout and view pager of a ShopDisCouponActivity into its @BindView fields, and
 * clears them on unbind. The base binding handles its own fields first when binding and last when
 * unbinding.
 */
package com.quatelio.artfire.shop.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class ShopDisCouponActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShopDisCouponActivity target;

  @UiThread
  public ShopDisCouponActivity_ViewBinding(ShopDisCouponActivity target) {
    // Looks up both views from the window's decor view, so the layout must already be attached. A
    // missing id or wrong view class throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDisCouponActivity_ViewBinding(ShopDisCouponActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tabLayoutDis = Utils.findRequiredViewAsType(source, R.id.tab_layout_dis, "field 'tabLayoutDis'", TabLayout.class);
    target.viewPagerDis = Utils.findRequiredViewAsType(source, R.id.view_pager_dis, "field 'viewPagerDis'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ShopDisCouponActivity target = this.target;
    // A second unbind throws here, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayoutDis = null;
    target.viewPagerDis = null;

    super.unbind();
  }
}
