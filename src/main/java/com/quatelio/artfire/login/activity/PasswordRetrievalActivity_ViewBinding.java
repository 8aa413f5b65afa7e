/*
 * Binds the password-reset screen's ten views to PasswordRetrievalActivity's fields and clears
 * them on unbind. Each id is looked up under a root view and checked against the expected widget
 * class before it is stored. unbind nulls every field, can run only once, and finishes by
 * releasing the superclass binding.
 */
package com.quatelio.artfire.login.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class PasswordRetrievalActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * This field is non-null only between construction and the first unbind.
   */
  private PasswordRetrievalActivity target;

  @UiThread
  public PasswordRetrievalActivity_ViewBinding(PasswordRetrievalActivity target) {
    // The decor view is used as the search root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordRetrievalActivity_ViewBinding(PasswordRetrievalActivity target, View source) {
    // The superclass fields are bound before this class's fields.
    super(target, source);

    this.target = target;

    // If the id is not found or the view has another class, this throws IllegalStateException,
    // naming the quoted field.
    target.etPasswordRetrievalPhone = Utils.findRequiredViewAsType(source, R.id.et_password_retrieval_phone, "field 'etPasswordRetrievalPhone'", EditText.class);
    target.etPasswordRetrievalNewPassword = Utils.findRequiredViewAsType(source, R.id.et_password_retrieval_new_password, "field 'etPasswordRetrievalNewPassword'", EditText.class);
    target.etPasswordRetrievalNewPassword2 = Utils.findRequiredViewAsType(source, R.id.et_password_retrieval_new_password2, "field 'etPasswordRetrievalNewPassword2'", EditText.class);
    target.applyVcodeOnRegistByPhone = Utils.findRequiredViewAsType(source, R.id.apply_vcode_on_regist_by_phone, "field 'applyVcodeOnRegistByPhone'", TextView.class);
    target.etPasswordRetrievalCode = Utils.findRequiredViewAsType(source, R.id.et_password_retrieval_code, "field 'etPasswordRetrievalCode'", EditText.class);
    target.tvPasswordRetrievalConfirm = Utils.findRequiredViewAsType(source, R.id.tv_password_retrieval_confirm, "field 'tvPasswordRetrievalConfirm'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.llArea = Utils.findRequiredViewAsType(source, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.rlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rlCode'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PasswordRetrievalActivity target = this.target;
    // A second unbind throws here because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPasswordRetrievalPhone = null;
    target.etPasswordRetrievalNewPassword = null;
    target.etPasswordRetrievalNewPassword2 = null;
    target.applyVcodeOnRegistByPhone = null;
    target.etPasswordRetrievalCode = null;
    target.tvPasswordRetrievalConfirm = null;
    target.tvArea = null;
    target.llArea = null;
    target.tvCode = null;
    target.rlCode = null;

    // The superclass is released last, after this class's fields are nulled.
    super.unbind();
  }
}
