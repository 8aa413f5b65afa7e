/*
 * Connects the list, empty-text and no-coupon fields of ShopSelectCouponFragment to views by id,
 * and nulls them again on unbind. ButterKnife.bind creates it in the fragment's onCreateView, and
 * the fragment's onDestroyView calls unbind.
 */
package com.quatelio.artfire.shop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

public class ShopSelectCouponFragment_ViewBinding implements Unbinder {
  private ShopSelectCouponFragment target;

  @UiThread
  public ShopSelectCouponFragment_ViewBinding(ShopSelectCouponFragment target, View source) {
    this.target = target;

    // Looked up as a plain ListView, the declared type of this fragment's field.
    target.lvDiscoupon = Utils.findRequiredViewAsType(source, R.id.lv_discoupon, "field 'lvDiscoupon'", ListView.class);
    target.tvNoFollow = Utils.findRequiredViewAsType(source, R.id.tv_no_follow, "field 'tvNoFollow'", TextView.class);
    target.tvNoUse = Utils.findRequiredViewAsType(source, R.id.tv_no_use, "field 'tvNoUse'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSelectCouponFragment target = this.target;
    // Clearing target first makes a second unbind throw, so each bind allows one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvDiscoupon = null;
    target.tvNoFollow = null;
    target.tvNoUse = null;
  }
}
