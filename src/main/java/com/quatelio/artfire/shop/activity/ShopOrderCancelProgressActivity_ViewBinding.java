/*
 * Finds the seven views of the order-cancel progress screen under a root view, writes them into
 * the matching fields of the activity, and nulls them again on unbind. The one-argument
 * constructor uses the window's decor view as the root, so it only works once the activity's
 * content view is in place. Unbind must run at most once per binding.
 */
package com.quatelio.artfire.shop.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class ShopOrderCancelProgressActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private ShopOrderCancelProgressActivity target;

  @UiThread
  public ShopOrderCancelProgressActivity_ViewBinding(ShopOrderCancelProgressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopOrderCancelProgressActivity_ViewBinding(ShopOrderCancelProgressActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw, and the error names the
    // quoted field.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvOnlinePay = Utils.findRequiredViewAsType(source, R.id.tv_online_pay, "field 'tvOnlinePay'", TextView.class);
    target.llCancelDetail = Utils.findRequiredViewAsType(source, R.id.ll_cancel_detail, "field 'llCancelDetail'", LinearLayout.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopOrderCancelProgressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.tvOrderNumber = null;
    target.tvState = null;
    target.tvCoupon = null;
    target.tvOnlinePay = null;
    target.llCancelDetail = null;
    target.tvCopy = null;

    // The base binding is released after this class's own fields, the reverse of the constructor's
    // order.
    super.unbind();
  }
}
