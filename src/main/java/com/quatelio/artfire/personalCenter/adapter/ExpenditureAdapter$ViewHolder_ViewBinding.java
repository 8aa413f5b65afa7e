/*
 * Binds each view field of an ExpenditureAdapter.ViewHolder to its child in an inflated withdrawal
 * row, and later clears those fields. The constructor finds all nine views by id through
 * Utils.findRequiredViewAsType, which throws if a view is absent or has the wrong type. unbind may
 * then run once, because it nulls both the target and each field it set.
 */
package com.quatelio.artfire.personalCenter.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

public class ExpenditureAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It becomes null after unbind, and that null is what the check in unbind
   * tests.
   */
  private ExpenditureAdapter.ViewHolder target;

  /**
   * The description strings name the holder field in the error raised when an id is missing from
   * source.
   */
  @UiThread
  public ExpenditureAdapter$ViewHolder_ViewBinding(ExpenditureAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvExpendTitle = Utils.findRequiredViewAsType(source, R.id.tv_expend_title, "field 'tvExpendTitle'", TextView.class);
    target.tvExpendMoney = Utils.findRequiredViewAsType(source, R.id.tv_expend_money, "field 'tvExpendMoney'", TextView.class);
    target.tvExpendTime = Utils.findRequiredViewAsType(source, R.id.tv_expend_time, "field 'tvExpendTime'", TextView.class);
    target.tvExpendStatus = Utils.findRequiredViewAsType(source, R.id.tv_expend_status, "field 'tvExpendStatus'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvReceive = Utils.findRequiredViewAsType(source, R.id.tv_receive, "field 'tvReceive'", TextView.class);
    target.tvExpendWhere = Utils.findRequiredViewAsType(source, R.id.tv_expend_where, "field 'tvExpendWhere'", TextView.class);
    target.tvExpendTime1 = Utils.findRequiredViewAsType(source, R.id.tv_expend_time1, "field 'tvExpendTime1'", TextView.class);
    target.rlTaxParent = Utils.findRequiredViewAsType(source, R.id.rl_tax_parent, "field 'rlTaxParent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpenditureAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Releases the binding's hold on the holder before its view fields are nulled.
    this.target = null;

    target.tvExpendTitle = null;
    target.tvExpendMoney = null;
    target.tvExpendTime = null;
    target.tvExpendStatus = null;
    target.tvPay = null;
    target.tvReceive = null;
    target.tvExpendWhere = null;
    target.tvExpendTime1 = null;
    target.rlTaxParent = null;
  }
}
