/*
 * Connects MyShopOrderActivity's tab layout and view pager fields to views found by id, and nulls
 * them on unbind. Binding happens on construction, and the one-argument form searches the
 * activity's decor view.
 */
package com.quatelio.artfire.shop.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class MyShopOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyShopOrderActivity target;

  @UiThread
  public MyShopOrderActivity_ViewBinding(MyShopOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShopOrderActivity_ViewBinding(MyShopOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong type, and the message names
    // the field.
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xtab_layout, "field 'xTablayout'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyShopOrderActivity target = this.target;
    // Unbinding twice throws here, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xTablayout = null;
    target.mViewPager = null;

    super.unbind();
  }
}
