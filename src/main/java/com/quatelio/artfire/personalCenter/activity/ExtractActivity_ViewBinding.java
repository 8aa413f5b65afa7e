/*
 * Binds twenty-one views of ExtractActivity (layouts, text views, edit fields and icons) to its
 * fields and sets them all back to null in unbind. The constructor chain runs in order: the
 * one-argument form picks the window decor view, and the two-argument form runs the base binding
 * and then looks up each id. unbind clears target, nulls the fields, and then unbinds the base.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

/**
 * ButterKnife binding for ExtractActivity: the views its @BindView fields name.
 */
public class ExtractActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ExtractActivity target;

  @UiThread
  public ExtractActivity_ViewBinding(ExtractActivity target) {
    // getWindow().getDecorView() needs the activity's content to be set already, or the required
    // lookups below will throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtractActivity_ViewBinding(ExtractActivity target, View source) {
    super(target, source);

    // target is stored before the lookups so that unbind can later find the same activity.
    this.target = target;

    // Each findRequiredViewAsType call throws when its id is absent from source or the view is not
    // of the given class, so every one of these ids must exist in the layout.
    target.llArea = Utils.findRequiredViewAsType(source, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    target.tvVerifyPhone = Utils.findRequiredViewAsType(source, R.id.tv_verify_phone, "field 'tvVerifyPhone'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    target.tvExplainMoney = Utils.findRequiredViewAsType(source, R.id.tv_explain_money, "field 'tvExplainMoney'", TextView.class);
    target.tvVerifyDeposit = Utils.findRequiredViewAsType(source, R.id.tv_verify_deposit, "field 'tvVerifyDeposit'", TextView.class);
    target.tvVerifyGetCode = Utils.findRequiredViewAsType(source, R.id.tv_verify_get_code, "field 'tvVerifyGetCode'", TextView.class);
    target.edVerifyMoney = Utils.findRequiredViewAsType(source, R.id.ed_verify_money, "field 'edVerifyMoney'", EditText.class);
    target.edVerifyCode = Utils.findRequiredViewAsType(source, R.id.ed_verify_code, "field 'edVerifyCode'", EditText.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.ivTaxExplain = Utils.findRequiredViewAsType(source, R.id.iv_tax_explain, "field 'ivTaxExplain'", ImageView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.rlBank = Utils.findRequiredViewAsType(source, R.id.rl_bank, "field 'rlBank'", RelativeLayout.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    // Both the field and the id end in an underscore, and the name is used as it stands.
    target.llBank_ = Utils.findRequiredViewAsType(source, R.id.ll_bank_, "field 'llBank_'", LinearLayout.class);
    target.ivHolderExplain = Utils.findRequiredViewAsType(source, R.id.iv_holder_explain, "field 'ivHolderExplain'", ImageView.class);
    target.tvBankHolder = Utils.findRequiredViewAsType(source, R.id.tv_bank_holder, "field 'tvBankHolder'", TextView.class);
    target.etBankNumber = Utils.findRequiredViewAsType(source, R.id.et_bank_number, "field 'etBankNumber'", EditText.class);
    target.tvGet = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'tvGet'", TextView.class);
    target.tvOut = Utils.findRequiredViewAsType(source, R.id.tv_out, "field 'tvOut'", TextView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.llBankParent = Utils.findRequiredViewAsType(source, R.id.ll_bank_parent, "field 'llBankParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExtractActivity target = this.target;
    // Calling unbind twice throws here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields nulled here must match the fields bound in the constructor: a field added above
    // but not here would keep its view after unbind.
    target.llArea = null;
    target.tvVerifyPhone = null;
    target.tvExplain = null;
    target.tvExplainMoney = null;
    target.tvVerifyDeposit = null;
    target.tvVerifyGetCode = null;
    target.edVerifyMoney = null;
    target.edVerifyCode = null;
    target.tvAll = null;
    target.ivTaxExplain = null;
    target.tvArea = null;
    target.rlBank = null;
    target.tvBank = null;
    target.llBank_ = null;
    target.ivHolderExplain = null;
    target.tvBankHolder = null;
    target.etBankNumber = null;
    target.tvGet = null;
    target.tvOut = null;
    target.llParent = null;
    target.llBankParent = null;

    // The base binding is released last, after this class has cleared its own fields.
    super.unbind();
  }
}
