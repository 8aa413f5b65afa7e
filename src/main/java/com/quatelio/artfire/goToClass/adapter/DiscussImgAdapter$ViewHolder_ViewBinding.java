/*
 * Binds the image view of a DiscussImgAdapter row holder and later releases it. The constructor
 * looks up img_discuss in the inflated row and stores it on the holder, and unbind nulls both that
 * field and the stored holder.
 */
package com.quatelio.artfire.goToClass.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

public class DiscussImgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DiscussImgAdapter.ViewHolder target;

  @UiThread
  public DiscussImgAdapter$ViewHolder_ViewBinding(DiscussImgAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgDiscuss = Utils.findRequiredViewAsType(source, R.id.img_discuss, "field 'imgDiscuss'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscussImgAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDiscuss = null;
  }
}
