package com.quatelio.artfire.personalCenter.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

/**
 * Binds the coupon row views.
 */
public class DisCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DisCouponAdapter.ViewHolder target;

  @UiThread
  public DisCouponAdapter$ViewHolder_ViewBinding(DisCouponAdapter.ViewHolder target,
      View source) {
    // Each of the eleven ids must exist in item_dis_coupon with the stated view type. Otherwise
    // the lookup throws an exception naming the field.
    this.target = target;

    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvUse = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'tvUse'", TextView.class);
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
    // The target is cleared before the fields, so calling unbind a second time throws
    // IllegalStateException. After that, every view field on the holder is null and must not be
    // used.
    DisCouponAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvName = null;
    target.tvUse = null;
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
