/*
 * Binds VerifyActivity's eight views: the area row and its label, the phone label, the code input
 * and its get-code label, the name and number inputs, and the verify label. The base binding binds
 * its views first. These eight are then required in order, and unbind clears them before handing
 * back to the base.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

/**
 * ButterKnife binding for VerifyActivity: the views its @BindView fields name.
 */
public class VerifyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VerifyActivity target;

  @UiThread
  public VerifyActivity_ViewBinding(VerifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyActivity_ViewBinding(VerifyActivity target, View source) {
    super(target, source);

    this.target = target;

    // tvArea is the label inside the row llArea; both ids must exist even where only one of them
    // is used.
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.llArea = Utils.findRequiredViewAsType(source, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    target.tvVerifyPhone = Utils.findRequiredViewAsType(source, R.id.tv_verify_phone, "field 'tvVerifyPhone'", TextView.class);
    // The code, name and number inputs are bound as EditText and the rest as TextView or
    // LinearLayout, so an id that points to a different class fails here.
    target.edVerifyCode = Utils.findRequiredViewAsType(source, R.id.ed_verify_code, "field 'edVerifyCode'", EditText.class);
    target.tvVerifyGetCode = Utils.findRequiredViewAsType(source, R.id.tv_verify_get_code, "field 'tvVerifyGetCode'", TextView.class);
    target.edVerifyName = Utils.findRequiredViewAsType(source, R.id.ed_verify_name, "field 'edVerifyName'", EditText.class);
    target.edVerifyNumber = Utils.findRequiredViewAsType(source, R.id.ed_verify_number, "field 'edVerifyNumber'", EditText.class);
    target.tvVerify = Utils.findRequiredViewAsType(source, R.id.tv_verify, "field 'tvVerify'", TextView.class);
  }

  @Override
  public void unbind() {
    VerifyActivity target = this.target;
    // A null target means unbind already ran; the exception prevents clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvArea = null;
    target.llArea = null;
    target.tvVerifyPhone = null;
    target.edVerifyCode = null;
    target.tvVerifyGetCode = null;
    target.edVerifyName = null;
    target.edVerifyNumber = null;
    target.tvVerify = null;

    // The base class releases its views last, after the eight fields above.
    super.unbind();
  }
}
