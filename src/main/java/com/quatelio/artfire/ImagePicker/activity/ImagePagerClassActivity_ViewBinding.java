/*
 * Binds the activity's download text view by id, looking in the window's decor view unless another
 * root is given, and nulls it on unbind; a second unbind throws because the target reference is
 * already cleared.
 */
package com.quatelio.artfire.ImagePicker.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

public class ImagePagerClassActivity_ViewBinding implements Unbinder {
  @UiThread
  public ImagePagerClassActivity_ViewBinding(ImagePagerClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  private ImagePagerClassActivity target;

  @UiThread
  public ImagePagerClassActivity_ViewBinding(ImagePagerClassActivity target, View source) {
    this.target = target;

    // Fails with a message naming the field if the id is missing or the view is not a TextView.
    target.tvImagepagerDownload = Utils.findRequiredViewAsType(source, R.id.tv_imagepager_download, "field 'tvImagepagerDownload'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagePagerClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvImagepagerDownload = null;
  }
}
