/*
 * Binds five views of IMChatSettingActivity (the head image, id text, name text, pull-back text
 * and the ivGo image) and nulls them on unbind before releasing the base binding.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

/**
 * Binds the @BindView fields of IMChatSettingActivity (written as ButterKnife would generate it).
 */
public class IMChatSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private IMChatSettingActivity target;

  @UiThread
  public IMChatSettingActivity_ViewBinding(IMChatSettingActivity target) {
    // With no source given, the decor view of the activity's window is the lookup root, so the
    // layout must already be attached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IMChatSettingActivity_ViewBinding(IMChatSettingActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a view of another type makes the lookup throw, and the message names the
    // field.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPullBack = Utils.findRequiredViewAsType(source, R.id.tv_pull_back, "field 'tvPullBack'", TextView.class);
    target.ivGo = Utils.findRequiredViewAsType(source, R.id.iv_go, "field 'ivGo'", ImageView.class);
  }

  @Override
  public void unbind() {
    IMChatSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind fails the null check above.
    this.target = null;

    target.ivHead = null;
    target.tvId = null;
    target.tvName = null;
    target.tvPullBack = null;
    target.ivGo = null;

    super.unbind();
  }
}
