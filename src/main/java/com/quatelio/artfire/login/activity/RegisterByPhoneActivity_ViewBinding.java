/*
 * Binds the phone registration screen's eight views to RegisterByPhoneActivity's fields and clears
 * them on unbind. Each view is found by id under a root view, checked against its widget class and
 * stored in the matching field. The superclass binding is set up first and released last, and
 * unbind works only once.
 */
package com.quatelio.artfire.login.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class RegisterByPhoneActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind. A null value here marks the binding as already released.
   */
  private RegisterByPhoneActivity target;

  @UiThread
  public RegisterByPhoneActivity_ViewBinding(RegisterByPhoneActivity target) {
    // The window's decor view must already hold the layout, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterByPhoneActivity_ViewBinding(RegisterByPhoneActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each call throws IllegalStateException, naming the quoted field, if the id is absent or the
    // view has the wrong class.
    target.editPhoneOnRegistByPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone_on_regist_by_phone, "field 'editPhoneOnRegistByPhone'", EditText.class);
    target.editVcodeOnRegistByPhone = Utils.findRequiredViewAsType(source, R.id.edit_vcode_on_regist_by_phone, "field 'editVcodeOnRegistByPhone'", EditText.class);
    target.applyVcodeOnRegistByPhone = Utils.findRequiredViewAsType(source, R.id.apply_vcode_on_regist_by_phone, "field 'applyVcodeOnRegistByPhone'", TextView.class);
    target.btnShowProtocolOnRegistByPhone = Utils.findRequiredViewAsType(source, R.id.btn_show_protocol_on_regist_by_phone, "field 'btnShowProtocolOnRegistByPhone'", TextView.class);
    target.registOnRegistByPhone = Utils.findRequiredViewAsType(source, R.id.regist_on_regist_by_phone, "field 'registOnRegistByPhone'", TextView.class);
    target.tvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.llArea = Utils.findRequiredViewAsType(source, R.id.ll_area, "field 'llArea'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RegisterByPhoneActivity target = this.target;
    // Calling unbind a second time throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhoneOnRegistByPhone = null;
    target.editVcodeOnRegistByPhone = null;
    target.applyVcodeOnRegistByPhone = null;
    target.btnShowProtocolOnRegistByPhone = null;
    target.registOnRegistByPhone = null;
    target.tvPrivacyPolicy = null;
    target.tvArea = null;
    target.llArea = null;

    // The superclass fields are cleared after this class's fields.
    super.unbind();
  }
}
