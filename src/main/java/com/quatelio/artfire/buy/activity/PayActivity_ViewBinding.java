/*
 * Looks up fifteen views of a PayActivity by resource id and writes each into the matching
 * activity field. It then clears those fields again on unbind. The fields hold the price, names,
 * trade info, WeChat pay icons and touch zone, header, discount-coupon row and amount-to-pay
 * texts. The base binding is handled first on bind and last on unbind.
 */
package com.quatelio.artfire.buy.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class PayActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only so unbind can reach the activity; null after unbind marks the bindings as cleared.
   */
  private PayActivity target;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window; the activity's content view must already be set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(PayActivity target, View source) {
    // Lets the base class bind its own fields before this class binds the pay screen's fields.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the given
    // class, so a layout change that drops or retypes one of these ids breaks the screen on open.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTradeName = Utils.findRequiredViewAsType(source, R.id.tv_trade_name, "field 'tvTradeName'", TextView.class);
    target.startTimeLabelOnCoursePay = Utils.findRequiredViewAsType(source, R.id.start_time_label_on_course_pay, "field 'startTimeLabelOnCoursePay'", TextView.class);
    target.tvTradeInfo = Utils.findRequiredViewAsType(source, R.id.tv_trade_info, "field 'tvTradeInfo'", TextView.class);
    target.weixinIconOnCoursePay1 = Utils.findRequiredViewAsType(source, R.id.weixin_icon_on_course_pay1, "field 'weixinIconOnCoursePay1'", ImageView.class);
    // This field is a RelativeLayout, while weixinIconOnCoursePay1 above is the ImageView.
    target.weixinIconOnCoursePay = Utils.findRequiredViewAsType(source, R.id.weixin_icon_on_course_pay, "field 'weixinIconOnCoursePay'", RelativeLayout.class);
    // tvpay and tvPay further down are two distinct fields bound from two distinct ids.
    target.tvpay = Utils.findRequiredViewAsType(source, R.id.tvpay, "field 'tvpay'", TextView.class);
    target.weixinTouchzoneOnCoursePay = Utils.findRequiredViewAsType(source, R.id.weixin_touchzone_on_course_pay, "field 'weixinTouchzoneOnCoursePay'", RelativeLayout.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.tvDisNum = Utils.findRequiredViewAsType(source, R.id.tv_dis_num, "field 'tvDisNum'", TextView.class);
    target.llDisCompon = Utils.findRequiredViewAsType(source, R.id.ll_dis_compon, "field 'llDisCompon'", LinearLayout.class);
    target.tvNeedToPayNum = Utils.findRequiredViewAsType(source, R.id.tv_need_to_pay_num, "field 'tvNeedToPayNum'", TextView.class);
    target.tvHavDiscou = Utils.findRequiredViewAsType(source, R.id.tv_hav_discou, "field 'tvHavDiscou'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

    target.tvPrice = null;
    target.tvName = null;
    target.tvTradeName = null;
    target.startTimeLabelOnCoursePay = null;
    target.tvTradeInfo = null;
    target.weixinIconOnCoursePay1 = null;
    target.weixinIconOnCoursePay = null;
    target.tvpay = null;
    target.weixinTouchzoneOnCoursePay = null;
    target.llHead = null;
    target.tvDisNum = null;
    target.llDisCompon = null;
    target.tvNeedToPayNum = null;
    target.tvHavDiscou = null;
    target.tvPay = null;

    // The base fields are released only after this class's own fields.
    super.unbind();
  }
}
