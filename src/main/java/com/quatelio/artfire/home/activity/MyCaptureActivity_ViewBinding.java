/*
 * Binds MyCaptureActivity's container frame and its torch row and icon by id under a root view,
 * and clears those three fields again in unbind. When no root is given, it uses the window's decor
 * view.
 */
package com.quatelio.artfire.home.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class MyCaptureActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyCaptureActivity target;

  @UiThread
  public MyCaptureActivity_ViewBinding(MyCaptureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCaptureActivity_ViewBinding(MyCaptureActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent under source or the
    // view is not of the requested type.
    target.flMyContainer = Utils.findRequiredViewAsType(source, R.id.fl_my_container, "field 'flMyContainer'", FrameLayout.class);
    target.llTorch = Utils.findRequiredViewAsType(source, R.id.ll_torch, "field 'llTorch'", LinearLayout.class);
    target.imgTorch = Utils.findRequiredViewAsType(source, R.id.img_torch, "field 'imgTorch'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyCaptureActivity target = this.target;
    // Rejects a second unbind, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flMyContainer = null;
    target.llTorch = null;
    target.imgTorch = null;

    super.unbind();
  }
}
