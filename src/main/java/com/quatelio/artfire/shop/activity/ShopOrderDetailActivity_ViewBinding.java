/*
 * Binds the 41 views of the shop order-detail screen into fields of the activity and nulls the
 * same 41 on unbind. The constructor hands the root view to the base binding first and then fills
 * this screen's fields. Unbind clears this screen's fields before calling the base, so the two run
 * in mirror order. Each field set in the constructor has a matching null assignment in unbind, so
 * adding or removing a view means editing both lists.
 */
package com.quatelio.artfire.shop.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class ShopOrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept only while bound; unbind reads it once and sets it to null, so a later unbind throws
   * instead of clearing twice.
   */
  private ShopOrderDetailActivity target;

  @UiThread
  public ShopOrderDetailActivity_ViewBinding(ShopOrderDetailActivity target) {
    // Uses the window's decor view as the search root, which holds the screen's views only after
    // the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopOrderDetailActivity_ViewBinding(ShopOrderDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Every lookup here is required. If the layout lacks the id, or the view there is not the
    // requested class, binding fails at once with the quoted field name in the error. A layout
    // that hides a section must still contain that section's views.
    target.rvRemmend = Utils.findRequiredViewAsType(source, R.id.rv_remmend, "field 'rvRemmend'", RecyclerView.class);
    target.rvShopDetail = Utils.findRequiredViewAsType(source, R.id.rv_shop_detail, "field 'rvShopDetail'", RecyclerView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    // rv_group, cv_people_group and the three tv_group_* labels are bound as a block, and all five
    // are required whatever the order's state.
    target.rvGroup = Utils.findRequiredViewAsType(source, R.id.rv_group, "field 'rvGroup'", RecyclerView.class);
    target.cvPeopleGroup = Utils.findRequiredViewAsType(source, R.id.cv_people_group, "field 'cvPeopleGroup'", CardView.class);
    target.tvGroupState = Utils.findRequiredViewAsType(source, R.id.tv_group_state, "field 'tvGroupState'", TextView.class);
    target.tvGroupPeopleSum = Utils.findRequiredViewAsType(source, R.id.tv_group_people_sum, "field 'tvGroupPeopleSum'", TextView.class);
    target.tvGroupTime = Utils.findRequiredViewAsType(source, R.id.tv_group_time, "field 'tvGroupTime'", TextView.class);
    // The ids from here to tv_copy_text are all bound as TextView, so changing any of them to
    // another widget type in the layout fails the class check.
    target.tvDownOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_down_order_time, "field 'tvDownOrderTime'", TextView.class);
    target.tvBillTitle = Utils.findRequiredViewAsType(source, R.id.tv_bill_title, "field 'tvBillTitle'", TextView.class);
    target.tvBillType = Utils.findRequiredViewAsType(source, R.id.tv_bill_type, "field 'tvBillType'", TextView.class);
    target.tvFreightMoney = Utils.findRequiredViewAsType(source, R.id.tv_freight_money, "field 'tvFreightMoney'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    // tv_order_money1 is a separate id from tv_order_money; each is looked up and bound on its
    // own.
    target.tvOrderMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_order_money1, "field 'tvOrderMoney1'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvCopyText = Utils.findRequiredViewAsType(source, R.id.tv_copy_text, "field 'tvCopyText'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvTakeName = Utils.findRequiredViewAsType(source, R.id.tv_take_name, "field 'tvTakeName'", TextView.class);
    target.tvTakePhone = Utils.findRequiredViewAsType(source, R.id.tv_take_phone, "field 'tvTakePhone'", TextView.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
    target.tvTakeAddress = Utils.findRequiredViewAsType(source, R.id.tv_take_address, "field 'tvTakeAddress'", TextView.class);
    target.tvCompleteLayout = Utils.findRequiredViewAsType(source, R.id.tv_complete_layout, "field 'tvCompleteLayout'", TextView.class);
    // Containers such as ll_no_pay_layout and ll_track_address are bound as LinearLayout, so the
    // layout must declare them with that class or a subclass.
    target.llNoPayLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_pay_layout, "field 'llNoPayLayout'", LinearLayout.class);
    target.llTrackAddress = Utils.findRequiredViewAsType(source, R.id.ll_track_address, "field 'llTrackAddress'", LinearLayout.class);
    target.tvTrackTime = Utils.findRequiredViewAsType(source, R.id.tv_track_time, "field 'tvTrackTime'", TextView.class);
    target.tvTrackAddress = Utils.findRequiredViewAsType(source, R.id.tv_track_address, "field 'tvTrackAddress'", TextView.class);
    target.tvGoPay = Utils.findRequiredViewAsType(source, R.id.tv_go_pay, "field 'tvGoPay'", TextView.class);
    target.tvGroupDetail = Utils.findRequiredViewAsType(source, R.id.tv_group_detail, "field 'tvGroupDetail'", TextView.class);
    // The only ImageView in this binding.
    target.ivForwardIcon = Utils.findRequiredViewAsType(source, R.id.iv_forward_icon, "field 'ivForwardIcon'", ImageView.class);
    target.tvBuyerAsk = Utils.findRequiredViewAsType(source, R.id.tv_buyer_ask, "field 'tvBuyerAsk'", TextView.class);
    target.llBuyerAsk = Utils.findRequiredViewAsType(source, R.id.ll_buyer_ask, "field 'llBuyerAsk'", LinearLayout.class);
    // The point and discount rows bind their RelativeLayout container and the TextView inside it
    // as separate fields.
    target.rlPointAmount = Utils.findRequiredViewAsType(source, R.id.rl_point_amount, "field 'rlPointAmount'", RelativeLayout.class);
    target.tvPointMoney = Utils.findRequiredViewAsType(source, R.id.tv_point_money, "field 'tvPointMoney'", TextView.class);
    target.rlDiscountAmount = Utils.findRequiredViewAsType(source, R.id.rl_discount_amount, "field 'rlDiscountAmount'", RelativeLayout.class);
    target.tvDiscountMoney = Utils.findRequiredViewAsType(source, R.id.tv_discount_money, "field 'tvDiscountMoney'", TextView.class);
    // The four bottom-bar labels and their ll_bottom container end the list, and unbind clears
    // them last too.
    target.tvGoCommentBottom = Utils.findRequiredViewAsType(source, R.id.tv_go_comment_bottom, "field 'tvGoCommentBottom'", TextView.class);
    target.tvGoCancelBottom = Utils.findRequiredViewAsType(source, R.id.tv_go_cancel_bottom, "field 'tvGoCancelBottom'", TextView.class);
    target.tvGoPayBottom = Utils.findRequiredViewAsType(source, R.id.tv_go_pay_bottom, "field 'tvGoPayBottom'", TextView.class);
    target.tvWaittingBottom = Utils.findRequiredViewAsType(source, R.id.tv_waitting_bottom, "field 'tvWaittingBottom'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopOrderDetailActivity target = this.target;
    // A null target means unbind already ran for this binding; a second call throws rather than
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the check above trips on any repeat call.
    this.target = null;

    // Nulling the fields drops the activity's references to views looked up through this binding.
    target.rvRemmend = null;
    target.rvShopDetail = null;
    target.tvCopy = null;
    target.rvGroup = null;
    target.cvPeopleGroup = null;
    target.tvGroupState = null;
    target.tvGroupPeopleSum = null;
    target.tvGroupTime = null;
    target.tvDownOrderTime = null;
    target.tvBillTitle = null;
    target.tvBillType = null;
    target.tvFreightMoney = null;
    target.tvOrderMoney = null;
    target.tvOrderMoney1 = null;
    target.tvOrderTime = null;
    target.tvCopyText = null;
    target.tvState = null;
    target.tvPayMoney = null;
    target.tvTakeName = null;
    target.tvTakePhone = null;
    target.tvOrderName = null;
    target.tvTakeAddress = null;
    target.tvCompleteLayout = null;
    target.llNoPayLayout = null;
    target.llTrackAddress = null;
    target.tvTrackTime = null;
    target.tvTrackAddress = null;
    target.tvGoPay = null;
    target.tvGroupDetail = null;
    target.ivForwardIcon = null;
    target.tvBuyerAsk = null;
    target.llBuyerAsk = null;
    target.rlPointAmount = null;
    target.tvPointMoney = null;
    target.rlDiscountAmount = null;
    target.tvDiscountMoney = null;
    target.tvGoCommentBottom = null;
    target.tvGoCancelBottom = null;
    target.tvGoPayBottom = null;
    target.tvWaittingBottom = null;
    target.llBottom = null;

    // Runs after this screen's fields are cleared, mirroring the constructor, which called the
    // base first.
    super.unbind();
  }
}
