/*
 * Looks up each view id under a source view, checks its type, and assigns the matching
 * ExtensionActivity field; unbind nulls those fields again. The superclass binds first and unbinds
 * last, so base fields are handled around this class's own fields.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

/**
 * Holds its target only until unbind, so each binding instance can be unbound once.
 */
public class ExtensionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ExtensionActivity target;

  @UiThread
  public ExtensionActivity_ViewBinding(ExtensionActivity target) {
    // When no source view is given, views are found under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtensionActivity_ViewBinding(ExtensionActivity target, View source) {
    // The base binding runs first, so the base activity's fields are set before this activity's
    // fields.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The quoted field name
    // is used in that error message.
    target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'rvCourse'", RecyclerView.class);
    target.imgPortrait = Utils.findRequiredViewAsType(source, R.id.img_portrait, "field 'imgPortrait'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.llWalletUnbindLin = Utils.findRequiredViewAsType(source, R.id.ll_wallet_unbind_lin, "field 'llWalletUnbindLin'", LinearLayout.class);
    target.llWalletUnverifiedLin = Utils.findRequiredViewAsType(source, R.id.ll_wallet_unverified_lin, "field 'llWalletUnverifiedLin'", LinearLayout.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.restMoney = Utils.findRequiredViewAsType(source, R.id.rest_money, "field 'restMoney'", TextView.class);
    target.tvUsedMoney = Utils.findRequiredViewAsType(source, R.id.tv_used_oney, "field 'tvUsedMoney'", TextView.class);
    target.tvExtensionCount = Utils.findRequiredViewAsType(source, R.id.tv_extension_count, "field 'tvExtensionCount'", TextView.class);
    target.ivBack1 = Utils.findRequiredViewAsType(source, R.id.iv_back1, "field 'ivBack1'", ImageView.class);
    target.rlVip = Utils.findRequiredViewAsType(source, R.id.rl_vip, "field 'rlVip'", RelativeLayout.class);
    target.tvEarnMoney = Utils.findRequiredViewAsType(source, R.id.tv_earn_money, "field 'tvEarnMoney'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvExtensionOrdier = Utils.findRequiredViewAsType(source, R.id.ll_extension_ordier, "field 'tvExtensionOrdier'", LinearLayout.class);
    target.llWithdrawal = Utils.findRequiredViewAsType(source, R.id.ll_withdrawal, "field 'llWithdrawal'", LinearLayout.class);
    target.llSuccess = Utils.findRequiredViewAsType(source, R.id.ll_success, "field 'llSuccess'", LinearLayout.class);
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
    target.tvRestTitle = Utils.findRequiredViewAsType(source, R.id.tv_rest_title, "field 'tvRestTitle'", TextView.class);
    target.tvExtensionStep = Utils.findRequiredViewAsType(source, R.id.tv_extension_step, "field 'tvExtensionStep'", TextView.class);
  }

  @Override
  public void unbind() {
    ExtensionActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a repeated call fails the check
    // above.
    this.target = null;

    target.rvCourse = null;
    target.imgPortrait = null;
    target.scrollView = null;
    target.llTitle = null;
    target.ivBack = null;
    target.llWalletUnbindLin = null;
    target.llWalletUnverifiedLin = null;
    target.tvTotalMoney = null;
    target.restMoney = null;
    target.tvUsedMoney = null;
    target.tvExtensionCount = null;
    target.ivBack1 = null;
    target.rlVip = null;
    target.tvEarnMoney = null;
    target.tvDetail = null;
    target.tvExtensionOrdier = null;
    target.llWithdrawal = null;
    target.llSuccess = null;
    target.tvPageTitle = null;
    target.tvRestTitle = null;
    target.tvExtensionStep = null;

    // The base fields are cleared last, after this class's own fields.
    super.unbind();
  }
}
