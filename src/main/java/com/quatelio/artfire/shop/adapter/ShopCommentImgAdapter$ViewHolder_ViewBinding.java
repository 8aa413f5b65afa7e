/*
 * Connects ShopCommentImgAdapter.ViewHolder's imgDiscuss field to its view in the row layout, and
 * clears that field again on unbind.
 */
package com.quatelio.artfire.shop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

public class ShopCommentImgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopCommentImgAdapter.ViewHolder target;

  @UiThread
  public ShopCommentImgAdapter$ViewHolder_ViewBinding(ShopCommentImgAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the view is absent or not an ImageView.
    target.imgDiscuss = Utils.findRequiredViewAsType(source, R.id.img_discuss, "field 'imgDiscuss'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCommentImgAdapter.ViewHolder target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDiscuss = null;
  }
}
