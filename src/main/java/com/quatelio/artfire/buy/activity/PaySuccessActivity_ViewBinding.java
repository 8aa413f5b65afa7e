/*
 * Binds the success screen's name, trade name, trade info, share row and parent layout views into
 * a PaySuccessActivity, and clears them again on unbind. The base binding runs first on bind and
 * last on unbind.
 */
package com.quatelio.artfire.buy.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class PaySuccessActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PaySuccessActivity target;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // Searches the whole window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or has another view class.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTradeName = Utils.findRequiredViewAsType(source, R.id.tv_trade_name, "field 'tvTradeName'", TextView.class);
    target.tvTradeInfo = Utils.findRequiredViewAsType(source, R.id.tv_trade_info, "field 'tvTradeInfo'", TextView.class);
    target.llShared = Utils.findRequiredViewAsType(source, R.id.ll_shared, "field 'llShared'", LinearLayout.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PaySuccessActivity target = this.target;
    // Unbinding twice throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTradeName = null;
    target.tvTradeInfo = null;
    target.llShared = null;
    // ll_parent is also the popup anchor in the activity, so nothing should use it after unbind.
    target.llParent = null;

    super.unbind();
  }
}
