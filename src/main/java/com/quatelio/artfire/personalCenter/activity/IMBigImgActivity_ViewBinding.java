/*
 * Binds the large image view and the save-image text of IMBigImgActivity, clears them on unbind,
 * and then releases the base binding.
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
 * Binds the @BindView fields of IMBigImgActivity (written as ButterKnife would generate it).
 */
public class IMBigImgActivity_ViewBinding extends BaseActivity_ViewBinding {
  private IMBigImgActivity target;

  @UiThread
  public IMBigImgActivity_ViewBinding(IMBigImgActivity target) {
    // Uses the window decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IMBigImgActivity_ViewBinding(IMBigImgActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both ids must exist in source with the given types, or the lookup throws and binding stops.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvSaveImg = Utils.findRequiredViewAsType(source, R.id.tv_save_img, "field 'tvSaveImg'", TextView.class);
  }

  @Override
  public void unbind() {
    IMBigImgActivity target = this.target;
    // A repeat unbind throws, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvSaveImg = null;

    super.unbind();
  }
}
