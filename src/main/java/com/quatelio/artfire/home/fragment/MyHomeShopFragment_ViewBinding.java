/*
 * Binds eleven views from the fragment's layout into its fields and clears them again. The
 * constructor looks up each id in `source` with `Utils.findRequiredViewAsType`, which fails when
 * the view is absent or of another type and names the quoted field in that failure. `unbind` must
 * follow the constructor exactly once. It drops the fragment reference first, then nulls every
 * bound field so the fragment stops holding views.
 */
package com.quatelio.artfire.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

public class MyHomeShopFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; a null value here marks the bindings as already cleared.
   */
  private MyHomeShopFragment target;

  @UiThread
  public MyHomeShopFragment_ViewBinding(MyHomeShopFragment target, View source) {
    this.target = target;

    target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    target.llMyOrder = Utils.findRequiredViewAsType(source, R.id.ll_my_order, "field 'llMyOrder'", LinearLayout.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.llCollection = Utils.findRequiredViewAsType(source, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
    target.llWaiting = Utils.findRequiredViewAsType(source, R.id.ll_waiting, "field 'llWaiting'", LinearLayout.class);
    target.tvWaitingNum = Utils.findRequiredViewAsType(source, R.id.tv_waiting_num, "field 'tvWaitingNum'", TextView.class);
    target.llGoCart = Utils.findRequiredViewAsType(source, R.id.ll_go_cart, "field 'llGoCart'", LinearLayout.class);
    target.llWaitingPay = Utils.findRequiredViewAsType(source, R.id.ll_waiting_pay, "field 'llWaitingPay'", LinearLayout.class);
    target.tvWaitingPayNum = Utils.findRequiredViewAsType(source, R.id.tv_waiting_pay_num, "field 'tvWaitingPayNum'", TextView.class);
    target.llShopCoupon = Utils.findRequiredViewAsType(source, R.id.ll_shop_coupon, "field 'llShopCoupon'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHomeShopFragment target = this.target;
    // A second `unbind` call finds `target` null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a re-entrant or repeated call hits the guard above.
    this.target = null;

    target.llLocation = null;
    target.llMyOrder = null;
    target.llComment = null;
    target.tvCommentNum = null;
    target.llCollection = null;
    target.llWaiting = null;
    target.tvWaitingNum = null;
    target.llGoCart = null;
    target.llWaitingPay = null;
    target.tvWaitingPayNum = null;
    target.llShopCoupon = null;
  }
}
