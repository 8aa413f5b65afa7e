/*
 * Looks up four text views of a PayFailActivity in a root view and stores them in the activity's
 * fields, and on unbind sets those fields back to null. The one-argument constructor uses the
 * window's decor view as the root, so it only finds the views once the activity's content view is
 * in place. The superclass binds and clears the base activity's own views around this class's
 * work.
 */
package com.quatelio.artfire.buy.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

/**
 * Binds PayFailActivity's views and clears them on unbind.
 */
public class PayFailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind, and also records whether unbind has already run.
   */
  private PayFailActivity target;

  @UiThread
  public PayFailActivity_ViewBinding(PayFailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayFailActivity_ViewBinding(PayFailActivity target, View source) {
    super(target, source);

    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is absent or the view is not a
    // TextView, so a layout change without a matching id fails here rather than later.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTradeName = Utils.findRequiredViewAsType(source, R.id.tv_trade_name, "field 'tvTradeName'", TextView.class);
    target.tvTradeInfo = Utils.findRequiredViewAsType(source, R.id.tv_trade_info, "field 'tvTradeInfo'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
  }

  @Override
  public void unbind() {
    PayFailActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTradeName = null;
    target.tvTradeInfo = null;
    target.tvBack = null;

    // The base class clears its views last, after this class has released its own fields.
    super.unbind();
  }
}
