/*
 * Binds the login-by-phone screen's views to LoginByPhoneActivity's fields and later clears them.
 * The constructor finds each view by id under a root view, checks its class and stores it in the
 * matching field. unbind sets those fields back to null and can run only once per binding. The
 * superclass binding is set up before these fields and is released after they are cleared.
 */
package com.quatelio.artfire.login.activity;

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

public class LoginByPhoneActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity from construction until unbind. unbind sets it to null, which is how a
   * second call is detected.
   */
  private LoginByPhoneActivity target;

  @UiThread
  public LoginByPhoneActivity_ViewBinding(LoginByPhoneActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    // Otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginByPhoneActivity_ViewBinding(LoginByPhoneActivity target, View source) {
    // The superclass binding runs first, so its fields are set before this class's fields.
    super(target, source);

    this.target = target;

    // Each lookup throws IllegalStateException if the id is not under source or the view is not of
    // the given class. The quoted field text is used only in that error message.
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", EditText.class);
    target.codeOnLogin = Utils.findRequiredViewAsType(source, R.id.code_on_login, "field 'codeOnLogin'", EditText.class);
    target.applyCodeOnLoginByPhone = Utils.findRequiredViewAsType(source, R.id.apply_code_on_login_by_phone, "field 'applyCodeOnLoginByPhone'", TextView.class);
    target.btnRegisterOnLoginByPhone = Utils.findRequiredViewAsType(source, R.id.btn_register_on_login_by_phone, "field 'btnRegisterOnLoginByPhone'", TextView.class);
    target.loginOnLoginByPhone = Utils.findRequiredViewAsType(source, R.id.login_on_login_by_phone, "field 'loginOnLoginByPhone'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.ivWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    target.btnWeixinLogin = Utils.findRequiredViewAsType(source, R.id.btn_weixin_login, "field 'btnWeixinLogin'", TextView.class);
    target.weixinLoginOnLoginByPhone = Utils.findRequiredViewAsType(source, R.id.weixin_login_on_login_by_phone, "field 'weixinLoginOnLoginByPhone'", RelativeLayout.class);
    target.loginOnQuatelioCode = Utils.findRequiredViewAsType(source, R.id.login_on_quatelio_code, "field 'loginOnQuatelioCode'", TextView.class);
    // The field name and the view id differ here. The id btn_show_protocol_on_regist_by_phone
    // decides which view is stored in tvRegistPolicy.
    target.tvRegistPolicy = Utils.findRequiredViewAsType(source, R.id.btn_show_protocol_on_regist_by_phone, "field 'tvRegistPolicy'", TextView.class);
    target.tvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.llArea = Utils.findRequiredViewAsType(source, R.id.ll_area, "field 'llArea'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoginByPhoneActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumber = null;
    target.codeOnLogin = null;
    target.applyCodeOnLoginByPhone = null;
    target.btnRegisterOnLoginByPhone = null;
    target.loginOnLoginByPhone = null;
    target.tvText = null;
    target.ivWechat = null;
    target.btnWeixinLogin = null;
    target.weixinLoginOnLoginByPhone = null;
    target.loginOnQuatelioCode = null;
    target.tvRegistPolicy = null;
    target.tvPrivacyPolicy = null;
    target.tvArea = null;
    target.llArea = null;

    // This class's fields are cleared before the superclass releases its own, the reverse of the
    // constructor order.
    super.unbind();
  }
}
