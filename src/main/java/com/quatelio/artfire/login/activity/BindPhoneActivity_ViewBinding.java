/*
 * Butter Knife view binding for BindPhoneActivity. The constructor looks up each view by id under
 * a root view and stores it in the matching activity field. unbind clears those fields and then
 * defers to the base binding. The base constructor runs first, so the parent class's fields are
 * bound before these.
 */
package com.quatelio.artfire.login.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class BindPhoneActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BindPhoneActivity target;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // With no root given, the activity window's decor view is used, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name is used in that error message.
    target.weixinHeadimgOnBindPhone = Utils.findRequiredViewAsType(source, R.id.weixin_headimg_on_bind_phone, "field 'weixinHeadimgOnBindPhone'", ImageView.class);
    target.weixinNicknameOnBindPhone = Utils.findRequiredViewAsType(source, R.id.weixin_nickname_on_bind_phone, "field 'weixinNicknameOnBindPhone'", TextView.class);
    target.editPhoneOnBindPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone_on_bind_phone, "field 'editPhoneOnBindPhone'", EditText.class);
    target.codeLabelOnBindPhone = Utils.findRequiredViewAsType(source, R.id.code_label_on_bind_phone, "field 'codeLabelOnBindPhone'", TextView.class);
    target.editApplyCodeOnBindPhone = Utils.findRequiredViewAsType(source, R.id.edit_apply_code_on_bind_phone, "field 'editApplyCodeOnBindPhone'", EditText.class);
    target.applyVcodeOnBindPhone = Utils.findRequiredViewAsType(source, R.id.apply_vcode_on_bind_phone, "field 'applyVcodeOnBindPhone'", TextView.class);
    target.btnShowProtocolOnBindPhone = Utils.findRequiredViewAsType(source, R.id.btn_show_protocol_on_bind_phone, "field 'btnShowProtocolOnBindPhone'", TextView.class);
    target.textRegHasReadOnBindPhone = Utils.findRequiredViewAsType(source, R.id.text_reg_has_read_on_bind_phone, "field 'textRegHasReadOnBindPhone'", TextView.class);
    target.bindOnBindPhone = Utils.findRequiredViewAsType(source, R.id.bind_on_bind_phone, "field 'bindOnBindPhone'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.llArea = Utils.findRequiredViewAsType(source, R.id.ll_area, "field 'llArea'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind.
    target.weixinHeadimgOnBindPhone = null;
    target.weixinNicknameOnBindPhone = null;
    target.editPhoneOnBindPhone = null;
    target.codeLabelOnBindPhone = null;
    target.editApplyCodeOnBindPhone = null;
    target.applyVcodeOnBindPhone = null;
    target.btnShowProtocolOnBindPhone = null;
    target.textRegHasReadOnBindPhone = null;
    target.bindOnBindPhone = null;
    target.tvArea = null;
    target.llArea = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
