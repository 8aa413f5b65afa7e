/*
 * Copies the purchase screen's views onto AtyBuyActivity's fields. The one-argument constructor
 * uses the window's decor view as the source. The two-argument constructor lets the base binding
 * run first, then looks up each id and casts it to the field's type. unbind clears the stored
 * activity first, then every field, then calls the base unbind.
 */
package com.quatelio.artfire.buy.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.views.MyListView;

/**
 * Copies views from the layout onto AtyBuyActivity's fields by id. unbind() clears them again.
 */
public class AtyBuyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AtyBuyActivity activity;

  @UiThread
  public AtyBuyActivity_ViewBinding(AtyBuyActivity activity) {
    // With no source given, lookups run from the whole window's decor view.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public AtyBuyActivity_ViewBinding(AtyBuyActivity activity, View source) {
    // The base binding runs first, so the shared title views are bound before the screen's own
    // views.
    super(activity, source);

    this.activity = activity;

    // The quoted field name only appears in the error raised when an id is missing or the view has
    // another type.
    activity.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    // rl is bound as a LinearLayout here, so the view with this id in this activity's layout must
    // be one.
    activity.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", LinearLayout.class);
    activity.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    activity.tvPaytype = Utils.findRequiredViewAsType(source, R.id.tv_paytype, "field 'tvPaytype'", TextView.class);
    activity.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    activity.relativeLayout5 = Utils.findRequiredViewAsType(source, R.id.relativeLayout5, "field 'relativeLayout5'", RelativeLayout.class);
    // view and vView are looked up without a type, so they stay plain View fields.
    activity.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    activity.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    activity.tvpay = Utils.findRequiredViewAsType(source, R.id.tvpay, "field 'tvpay'", TextView.class);
    activity.tvActivityoriginalprice = Utils.findRequiredViewAsType(source, R.id.tv_activityoriginalprice, "field 'tvActivityoriginalprice'", TextView.class);
    activity.tvActivitybarginprice = Utils.findRequiredViewAsType(source, R.id.tv_activitybarginprice, "field 'tvActivitybarginprice'", TextView.class);
    activity.relativeLayout7 = Utils.findRequiredViewAsType(source, R.id.relativeLayout7, "field 'relativeLayout7'", RelativeLayout.class);
    activity.vView = Utils.findRequiredView(source, R.id.v_view, "field 'vView'");
    activity.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    activity.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    activity.lvAtyBuy = Utils.findRequiredViewAsType(source, R.id.lv_aty_buy, "field 'lvAtyBuy'", MyListView.class);
    activity.atyName = Utils.findRequiredViewAsType(source, R.id.aty_name, "field 'atyName'", TextView.class);
    activity.startTimeLabelOnCoursePay = Utils.findRequiredViewAsType(source, R.id.start_time_label_on_course_pay, "field 'startTimeLabelOnCoursePay'", TextView.class);
  }

  @Override
  public void unbind() {
    AtyBuyActivity activity = this.activity;
    // A second call throws, since this.activity is already null.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Each field is cleared so the activity no longer refers to its views after unbind.
    activity.tv = null;
    activity.rl = null;
    activity.ll = null;
    activity.tvPaytype = null;
    activity.tvBuy = null;
    activity.relativeLayout5 = null;
    activity.view = null;
    activity.tvDiscount = null;
    activity.tvpay = null;
    activity.tvActivityoriginalprice = null;
    activity.tvActivitybarginprice = null;
    activity.relativeLayout7 = null;
    activity.vView = null;
    activity.ll2 = null;
    activity.rlTop = null;
    activity.lvAtyBuy = null;
    activity.atyName = null;
    activity.startTimeLabelOnCoursePay = null;

    // The base unbind runs last, after the screen's own fields are cleared.
    super.unbind();
  }
}
