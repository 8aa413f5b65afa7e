/*
 * Binds each view field of a coupon-list row holder by looking up its id in the inflated row view,
 * and clears those fields again on unbind. The constructor must run before unbind, and unbind
 * works only once: it nulls the stored target, so a second call finds it null and throws.
 */
package com.quatelio.artfire.buy.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

public class SelectDisCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; set to null by unbind, which marks the bindings as
   * cleared.
   */
  private SelectDisCouponAdapter.ViewHolder target;

  @UiThread
  public SelectDisCouponAdapter$ViewHolder_ViewBinding(SelectDisCouponAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type, so a layout
    // missing one of these ids fails here rather than at first use.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be nulled first while the holder's fields are still
    // cleared through the local.
    SelectDisCouponAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
  }
}
