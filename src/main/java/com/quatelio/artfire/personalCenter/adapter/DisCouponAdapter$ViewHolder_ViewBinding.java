/*
 * Binds the eleven views of a DisCouponAdapter.ViewHolder from one row view and clears them on
 * unbind. Unlike the activity bindings, it implements Unbinder directly and has no base class, so
 * nothing else is bound or released. It takes the row view as its only root and has no constructor
 * that searches a window.
 */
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

public class DisCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DisCouponAdapter.ViewHolder holder;

  @UiThread
  public DisCouponAdapter$ViewHolder_ViewBinding(DisCouponAdapter.ViewHolder holder, View source) {
    // The holder is stored first so unbind can reach it. The views are then looked up under
    // source, which must be the row layout holding all eleven ids.
    this.holder = holder;

    holder.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    holder.tvUse = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'tvUse'", TextView.class);
    holder.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // imgArrows and imgUsed are the only ImageViews; every other field is a TextView or a
    // LinearLayout, matching the row layout.
    holder.imgArrows = Utils.findRequiredViewAsType(source, R.id.img_arrows, "field 'imgArrows'", ImageView.class);
    holder.llDetaitlInfo = Utils.findRequiredViewAsType(source, R.id.ll_detaitl_info, "field 'llDetaitlInfo'", LinearLayout.class);
    holder.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    holder.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    holder.imgUsed = Utils.findRequiredViewAsType(source, R.id.img_used, "field 'imgUsed'", ImageView.class);
    holder.tvDetailInfo = Utils.findRequiredViewAsType(source, R.id.tv_detail_info, "field 'tvDetailInfo'", TextView.class);
    holder.tvFullPay = Utils.findRequiredViewAsType(source, R.id.tv_full_pay, "field 'tvFullPay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisCouponAdapter.ViewHolder holder = this.holder;
    // The first call sets holder to null, so a second call throws here.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvLeft = null;
    holder.tvName = null;
    holder.tvUse = null;
    holder.tvDate = null;
    holder.imgArrows = null;
    holder.llDetaitlInfo = null;
    holder.llRight = null;
    holder.ll = null;
    holder.imgUsed = null;
    holder.tvDetailInfo = null;
    holder.tvFullPay = null;
  }
}
