/*
 * Connects the fields of ShopNoSelectDisCouponAdapter.ViewHolder to the views of one coupon row,
 * and releases them again, through ButterKnife's Unbinder. The constructor finds eleven views by
 * id and stores each one, typed, in the holder field of the same name. unbind sets those same
 * fields to null. ButterKnife.bind in the holder's constructor creates this object.
 */
package com.quatelio.artfire.shop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

public class ShopNoSelectDisCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in. It is set to null by unbind, which is how a second unbind
   * is detected.
   */
  private ShopNoSelectDisCouponAdapter.ViewHolder target;

  @UiThread
  public ShopNoSelectDisCouponAdapter$ViewHolder_ViewBinding(ShopNoSelectDisCouponAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class. The quoted field name appears in that error.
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
    target.tvFullPay = Utils.findRequiredViewAsType(source, R.id.tv_full_pay, "field 'tvFullPay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopNoSelectDisCouponAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the reference before nulling the fields, so this binding no longer holds the holder.
    this.target = null;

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
    target.tvFullPay = null;
  }
}
