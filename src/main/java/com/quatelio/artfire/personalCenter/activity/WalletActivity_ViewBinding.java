/*
 * Connects WalletActivity's view fields to the inflated layout and releases them again. The
 * constructor lets the base binding handle its own views first, then looks up each of the thirteen
 * WalletActivity ids under the source view and assigns the result. unbind sets the same thirteen
 * fields to null, then delegates to the base, and it can run only once per binding.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class WalletActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private WalletActivity target;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target, View source) {
    // The base class binds its own views before WalletActivity's fields are looked up.
    super(target, source);

    this.target = target;

    // Each lookup throws, naming the field, if the view is absent or of another class, instead of
    // leaving the field null.
    target.tvWalletUnverified = Utils.findRequiredViewAsType(source, R.id.tv_wallet_unverified, "field 'tvWalletUnverified'", TextView.class);
    target.llWalletUnverifiedLin = Utils.findRequiredViewAsType(source, R.id.ll_wallet_unverified_lin, "field 'llWalletUnverifiedLin'", LinearLayout.class);
    target.tvWalletUnbind = Utils.findRequiredViewAsType(source, R.id.tv_wallet_unbind, "field 'tvWalletUnbind'", TextView.class);
    target.ivCannotMessage = Utils.findRequiredViewAsType(source, R.id.iv_cannot_message, "field 'ivCannotMessage'", ImageView.class);
    target.llWalletUnbindLin = Utils.findRequiredViewAsType(source, R.id.ll_wallet_unbind_lin, "field 'llWalletUnbindLin'", LinearLayout.class);
    target.textView20 = Utils.findRequiredViewAsType(source, R.id.textView20, "field 'textView20'", TextView.class);
    target.tvWalletRest = Utils.findRequiredViewAsType(source, R.id.tv_wallet_rest, "field 'tvWalletRest'", TextView.class);
    target.tvWalletTotal = Utils.findRequiredViewAsType(source, R.id.tv_wallet_total, "field 'tvWalletTotal'", TextView.class);
    target.tvWalletUsed = Utils.findRequiredViewAsType(source, R.id.tv_wallet_used, "field 'tvWalletUsed'", TextView.class);
    target.tvWalletProcessing = Utils.findRequiredViewAsType(source, R.id.tv_wallet_processing, "field 'tvWalletProcessing'", TextView.class);
    target.tvWalletDeposit = Utils.findRequiredViewAsType(source, R.id.tv_wallet_deposit, "field 'tvWalletDeposit'", TextView.class);
    target.tvCannot = Utils.findRequiredViewAsType(source, R.id.tv_cannot, "field 'tvCannot'", TextView.class);
    target.tvCan = Utils.findRequiredViewAsType(source, R.id.tv_can, "field 'tvCan'", TextView.class);
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first; the fields below are then set to null so the activity
    // no longer holds its views.
    this.target = null;

    target.tvWalletUnverified = null;
    target.llWalletUnverifiedLin = null;
    target.tvWalletUnbind = null;
    target.ivCannotMessage = null;
    target.llWalletUnbindLin = null;
    target.textView20 = null;
    target.tvWalletRest = null;
    target.tvWalletTotal = null;
    target.tvWalletUsed = null;
    target.tvWalletProcessing = null;
    target.tvWalletDeposit = null;
    target.tvCannot = null;
    target.tvCan = null;

    // Base views are released last, the reverse of the constructor's order.
    super.unbind();
  }
}
