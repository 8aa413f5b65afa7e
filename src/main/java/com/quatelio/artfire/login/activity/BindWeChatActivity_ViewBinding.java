/*
 * Butter Knife view binding for BindWeChatActivity. It binds two views under a root view, clears
 * them in unbind, and defers to the base binding for the rest.
 */
package com.quatelio.artfire.login.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class BindWeChatActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BindWeChatActivity target;

  @UiThread
  public BindWeChatActivity_ViewBinding(BindWeChatActivity target) {
    // The decor view serves as the root, so the content view must be set before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindWeChatActivity_ViewBinding(BindWeChatActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvBindWechat = Utils.findRequiredViewAsType(source, R.id.tv_bind_wechat, "field 'tvBindWechat'", TextView.class);
    target.ivBind = Utils.findRequiredViewAsType(source, R.id.iv_bind, "field 'ivBind'", ImageView.class);
  }

  @Override
  public void unbind() {
    BindWeChatActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBindWechat = null;
    target.ivBind = null;

    super.unbind();
  }
}
