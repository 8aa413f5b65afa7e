/*
 * Binds the four views of the account-and-password login screen to LoginByQuateLioActivity's
 * fields and clears them on unbind. Each view is looked up by id under a root view and checked
 * against its expected class. unbind nulls the fields once and then lets the superclass release
 * its own.
 */
package com.quatelio.artfire.login.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class LoginByQuateLioActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginByQuateLioActivity target;

  @UiThread
  public LoginByQuateLioActivity_ViewBinding(LoginByQuateLioActivity target) {
    // The decor view must already contain the layout, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginByQuateLioActivity_ViewBinding(LoginByQuateLioActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a view of the wrong class makes this throw IllegalStateException, naming the
    // quoted field.
    target.etQuatelioCode = Utils.findRequiredViewAsType(source, R.id.et_quatelio_code, "field 'etQuatelioCode'", EditText.class);
    target.etPasswordOnLogin = Utils.findRequiredViewAsType(source, R.id.et_password_on_login, "field 'etPasswordOnLogin'", EditText.class);
    target.tvPasswordRetrieval = Utils.findRequiredViewAsType(source, R.id.tv_password_retrieval, "field 'tvPasswordRetrieval'", TextView.class);
    target.tvLoginByQuatelio = Utils.findRequiredViewAsType(source, R.id.tv_login_by_quatelio, "field 'tvLoginByQuatelio'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginByQuateLioActivity target = this.target;
    // target is null after the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etQuatelioCode = null;
    target.etPasswordOnLogin = null;
    target.tvPasswordRetrieval = null;
    target.tvLoginByQuatelio = null;

    super.unbind();
  }
}
