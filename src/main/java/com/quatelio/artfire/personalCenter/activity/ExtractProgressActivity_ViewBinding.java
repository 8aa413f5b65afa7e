/*
 * Connects each @BindView field of ExtractProgressActivity to the view with the matching id, and
 * clears them again on unbind. The one-argument constructor searches the window's decor view, and
 * the two-argument one searches the given source view after the base binding has run on it.
 * Utils.findRequiredViewAsType throws an exception naming the field when an id is missing or the
 * view has another type, so a layout change that drops or retypes a view fails at bind time, not
 * at first use.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.views.MyListView;

public class ExtractProgressActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity until unbind; null afterwards marks the binding as cleared.
   */
  private ExtractProgressActivity target;

  @UiThread
  public ExtractProgressActivity_ViewBinding(ExtractProgressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtractProgressActivity_ViewBinding(ExtractProgressActivity target, View source) {
    // The base binding runs first on the same source view, before these fields are looked up.
    super(target, source);

    this.target = target;

    target.status1 = Utils.findRequiredViewAsType(source, R.id.status1, "field 'status1'", TextView.class);
    target.status3 = Utils.findRequiredViewAsType(source, R.id.status3, "field 'status3'", TextView.class);
    target.status2 = Utils.findRequiredViewAsType(source, R.id.status2, "field 'status2'", TextView.class);
    target.canclePosit = Utils.findRequiredViewAsType(source, R.id.cancle_posit, "field 'canclePosit'", TextView.class);
    target.tvExtractProgressMoney = Utils.findRequiredViewAsType(source, R.id.tv_extract_progress_money, "field 'tvExtractProgressMoney'", TextView.class);
    target.tvExtractProgressOrder = Utils.findRequiredViewAsType(source, R.id.tv_extract_progress_order, "field 'tvExtractProgressOrder'", TextView.class);
    target.tvExtractProgressTime = Utils.findRequiredViewAsType(source, R.id.tv_extract_progress_time, "field 'tvExtractProgressTime'", TextView.class);
    target.textView23 = Utils.findRequiredViewAsType(source, R.id.textView23, "field 'textView23'", TextView.class);
    target.tvPayTax = Utils.findRequiredViewAsType(source, R.id.tv_pay_tax, "field 'tvPayTax'", TextView.class);
    target.tvReceiveTax = Utils.findRequiredViewAsType(source, R.id.tv_receive_tax, "field 'tvReceiveTax'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    target.llReceive = Utils.findRequiredViewAsType(source, R.id.ll_receive, "field 'llReceive'", LinearLayout.class);
    target.lvExtractProgress = Utils.findRequiredViewAsType(source, R.id.lv_extract_progress, "field 'lvExtractProgress'", MyListView.class);
  }

  @Override
  public void unbind() {
    ExtractProgressActivity target = this.target;
    // A second unbind throws rather than doing nothing, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status1 = null;
    target.status3 = null;
    target.status2 = null;
    target.canclePosit = null;
    target.tvExtractProgressMoney = null;
    target.tvExtractProgressOrder = null;
    target.tvExtractProgressTime = null;
    target.textView23 = null;
    target.tvPayTax = null;
    target.tvReceiveTax = null;
    target.tvExplain = null;
    target.llPay = null;
    target.llReceive = null;
    target.lvExtractProgress = null;

    // This class's fields are cleared before the base binding clears its own, the reverse of the
    // binding order.
    super.unbind();
  }
}
