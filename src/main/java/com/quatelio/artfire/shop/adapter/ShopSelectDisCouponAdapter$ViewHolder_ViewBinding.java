/*
 * Connects the fields of ShopSelectDisCouponAdapter.ViewHolder to the views of one coupon row, and
 * releases them later. The constructor looks up each field's view by id in the given row and
 * checks it against the expected class. unbind clears the holder's fields and drops this object's
 * reference to the holder.
 */
package com.quatelio.artfire.shop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

public class ShopSelectDisCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a non-null value means the bindings are live.
   */
  private ShopSelectDisCouponAdapter.ViewHolder target;

  @UiThread
  public ShopSelectDisCouponAdapter$ViewHolder_ViewBinding(ShopSelectDisCouponAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the error
    // names the field, so a layout mismatch fails when the row is bound rather than later.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.imgArrows = Utils.findRequiredViewAsType(source, R.id.img_arrows, "field 'imgArrows'", ImageView.class);
    target.llDetaitlInfo = Utils.findRequiredViewAsType(source, R.id.ll_detaitl_info, "field 'llDetaitlInfo'", LinearLayout.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.imgUsed = Utils.findRequiredViewAsType(source, R.id.img_used, "field 'imgUsed'", ImageView.class);
    target.tvDetailInfo = Utils.findRequiredViewAsType(source, R.id.tv_detail_info, "field 'tvDetailInfo'", TextView.class);
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
    target.tvFullPay = Utils.findRequiredViewAsType(source, R.id.tv_full_pay, "field 'tvFullPay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSelectDisCouponAdapter.ViewHolder target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field that the constructor set, in the same order.
    target.tvLeft = null;
    target.tvName = null;
    target.imgSelect = null;
    target.tvDate = null;
    target.imgArrows = null;
    target.llDetaitlInfo = null;
    target.llRight = null;
    target.ll = null;
    target.imgUsed = null;
    target.tvDetailInfo = null;
    target.rlParent = null;
    target.tvFullPay = null;
  }
}
