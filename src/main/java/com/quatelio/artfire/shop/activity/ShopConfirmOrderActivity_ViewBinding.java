/*
 * Binds views from the activity's layout into the fields of a ShopConfirmOrderActivity, and later
 * clears them. The constructor first lets the base binding handle its own fields. It then looks up
 * each view by id under a root view and casts it to the field's type. unbind reverses this: it
 * nulls each field, then hands off to the base binding. A binding can be unbound only once, and a
 * second call throws.
 */
package com.quatelio.artfire.shop.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class ShopConfirmOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity whose fields are filled in. unbind sets this to null, which is how a second
   * unbind is detected.
   */
  private ShopConfirmOrderActivity target;

  @UiThread
  public ShopConfirmOrderActivity_ViewBinding(ShopConfirmOrderActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window.
    // The layout must already be attached, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopConfirmOrderActivity_ViewBinding(ShopConfirmOrderActivity target, View source) {
    // The base binding is built first with the same source, so its fields are bound before the
    // ones below.
    super(target, source);

    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is absent under
    // source or the view is not an instance of the given class. A layout missing any of these ids
    // therefore cannot be bound, and fields assigned before the failure stay set.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.tvTakePhone = Utils.findRequiredViewAsType(source, R.id.tv_take_phone, "field 'tvTakePhone'", TextView.class);
    target.tvTakeName = Utils.findRequiredViewAsType(source, R.id.tv_take_name, "field 'tvTakeName'", TextView.class);
    target.tvTakeAddress = Utils.findRequiredViewAsType(source, R.id.tv_take_address, "field 'tvTakeAddress'", TextView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    target.tvClickDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_click_discount_price, "field 'tvClickDiscountPrice'", TextView.class);
    // rlClickDiscountPrice is cast to RelativeLayout while its neighbours are TextViews, so the
    // layout must hold a RelativeLayout (or subclass) under this id.
    target.rlClickDiscountPrice = Utils.findRequiredViewAsType(source, R.id.rl_click_discount_price, "field 'rlClickDiscountPrice'", RelativeLayout.class);
    target.tvFreightPrice = Utils.findRequiredViewAsType(source, R.id.tv_freight_price, "field 'tvFreightPrice'", TextView.class);
    target.tvTotalMoneyShow = Utils.findRequiredViewAsType(source, R.id.tv_total_money_show, "field 'tvTotalMoneyShow'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    target.cvAddress = Utils.findRequiredViewAsType(source, R.id.cv_address, "field 'cvAddress'", CardView.class);
    target.tvAddAddress = Utils.findRequiredViewAsType(source, R.id.tv_add_address, "field 'tvAddAddress'", TextView.class);
    target.tvGoPay = Utils.findRequiredViewAsType(source, R.id.tv_go_pay, "field 'tvGoPay'", TextView.class);
    target.tvLeaveMessage = Utils.findRequiredViewAsType(source, R.id.tv_leave_message, "field 'tvLeaveMessage'", TextView.class);
    target.rlDiscountAmount = Utils.findRequiredViewAsType(source, R.id.rl_discount_amount, "field 'rlDiscountAmount'", RelativeLayout.class);
    target.rlPointAmount = Utils.findRequiredViewAsType(source, R.id.rl_point_amount, "field 'rlPointAmount'", RelativeLayout.class);
    target.tvPointPrice = Utils.findRequiredViewAsType(source, R.id.tv_point_price, "field 'tvPointPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read and cleared before any field is touched, so a repeat call reaches the
    // check and throws instead of running twice.
    ShopConfirmOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor needs a matching null here; otherwise the activity
    // keeps a reference to that view after unbind.
    target.recycleView = null;
    target.tvTakePhone = null;
    target.tvTakeName = null;
    target.tvTakeAddress = null;
    target.tvDiscountPrice = null;
    target.tvClickDiscountPrice = null;
    target.rlClickDiscountPrice = null;
    target.tvFreightPrice = null;
    target.tvTotalMoneyShow = null;
    target.tvTotalMoney = null;
    target.tvTotalCount = null;
    target.cvAddress = null;
    target.tvAddAddress = null;
    target.tvGoPay = null;
    target.tvLeaveMessage = null;
    target.rlDiscountAmount = null;
    target.rlPointAmount = null;
    target.tvPointPrice = null;

    // The base binding is released last, the reverse of the constructor, which built it first.
    super.unbind();
  }
}
