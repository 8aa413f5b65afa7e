/*
 * Connects the activity's annotated fields to views in its layout. Each field is looked up by id
 * and checked for its declared type, and each is set back to null on unbind. The base binding runs
 * first on bind and last on unbind.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class ExtensionCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The bound activity. It is null after unbind, which marks the binding as cleared.
   */
  private ExtensionCenterActivity target;

  @UiThread
  public ExtensionCenterActivity_ViewBinding(ExtensionCenterActivity target) {
    // When no root view is given, the window's decor view is used, so every view in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtensionCenterActivity_ViewBinding(ExtensionCenterActivity target,
      View source) {
    // The base class binds its own views before this class binds the screen's fields.
    super(target, source);

    this.target = target;

    // Each lookup is required: ButterKnife throws if the id is missing or the view is not of the
    // expected class. The quoted field name appears in that error message.
    target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'rvCourse'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvRestMoney = Utils.findRequiredViewAsType(source, R.id.tv_rest_money, "field 'tvRestMoney'", TextView.class);
    target.ivBack1 = Utils.findRequiredViewAsType(source, R.id.iv_back1, "field 'ivBack1'", ImageView.class);
    target.rlVip = Utils.findRequiredViewAsType(source, R.id.rl_vip, "field 'rlVip'", RelativeLayout.class);
    target.tvEarnMoney = Utils.findRequiredViewAsType(source, R.id.tv_earn_money, "field 'tvEarnMoney'", TextView.class);
    target.tvExtensionStep = Utils.findRequiredViewAsType(source, R.id.tv_extension_step, "field 'tvExtensionStep'", TextView.class);
    target.ivInviteButton = Utils.findRequiredViewAsType(source, R.id.iv_invite_button, "field 'ivInviteButton'", ImageView.class);
    target.llOvalParent = Utils.findRequiredViewAsType(source, R.id.ll_oval_parent, "field 'llOvalParent'", RelativeLayout.class);
    target.llGoRank = Utils.findRequiredViewAsType(source, R.id.rl_go_rank, "field 'llGoRank'", RelativeLayout.class);
    target.tvLevelName = Utils.findRequiredViewAsType(source, R.id.tv_level_name, "field 'tvLevelName'", TextView.class);
    target.tvLevelDesc = Utils.findRequiredViewAsType(source, R.id.tv_level_desc, "field 'tvLevelDesc'", TextView.class);
    target.tvCustomerNum = Utils.findRequiredViewAsType(source, R.id.tv_customer_num, "field 'tvCustomerNum'", TextView.class);
    target.tvPromotersNum = Utils.findRequiredViewAsType(source, R.id.tv_promoters_num, "field 'tvPromotersNum'", TextView.class);
    target.tvExtensionCount = Utils.findRequiredViewAsType(source, R.id.tv_extension_count, "field 'tvExtensionCount'", TextView.class);
    target.rlExtensionCount = Utils.findRequiredViewAsType(source, R.id.rl_extension_count, "field 'rlExtensionCount'", RelativeLayout.class);
    target.rlPromoters = Utils.findRequiredViewAsType(source, R.id.rl_promoters, "field 'rlPromoters'", RelativeLayout.class);
    target.rlCustomer = Utils.findRequiredViewAsType(source, R.id.rl_customer, "field 'rlCustomer'", RelativeLayout.class);
    target.llWithdrawal = Utils.findRequiredViewAsType(source, R.id.rl_withdrawal, "field 'llWithdrawal'", RelativeLayout.class);
    target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'tvCommission'", TextView.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
    target.rlPrice = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.imgBlNew = Utils.findRequiredViewAsType(source, R.id.img_bl_new, "field 'imgBlNew'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ExtensionCenterActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's references to its views, and any use of a
    // field after unbind will fail.
    target.rvCourse = null;
    target.scrollView = null;
    target.tvTotalMoney = null;
    target.tvRestMoney = null;
    target.ivBack1 = null;
    target.rlVip = null;
    target.tvEarnMoney = null;
    target.tvExtensionStep = null;
    target.ivInviteButton = null;
    target.llOvalParent = null;
    target.llGoRank = null;
    target.tvLevelName = null;
    target.tvLevelDesc = null;
    target.tvCustomerNum = null;
    target.tvPromotersNum = null;
    target.tvExtensionCount = null;
    target.rlExtensionCount = null;
    target.rlPromoters = null;
    target.rlCustomer = null;
    target.llWithdrawal = null;
    target.tvCommission = null;
    target.tvSale = null;
    target.rlPrice = null;
    target.tvPrice = null;
    target.imgBlNew = null;
    target.mRefreshLayout = null;

    // The base class is unbound last, the reverse of the order used when binding.
    super.unbind();
  }
}
