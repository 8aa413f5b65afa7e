/*
 * Implements ButterKnife's Unbinder for the image adapter's ViewHolder. The constructor finds the
 * two required ImageViews in the item view by id and assigns them to the holder's fields. unbind()
 * later nulls those fields and drops the holder reference, so each binding can be cleared once.
 */
package com.quatelio.artfire.personalCenter.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

public class NoticeCommunityImgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NoticeCommunityImgAdapter.ViewHolder target;

  @UiThread
  public NoticeCommunityImgAdapter$ViewHolder_ViewBinding(NoticeCommunityImgAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgDiscuss = Utils.findRequiredViewAsType(source, R.id.img_discuss, "field 'imgDiscuss'", ImageView.class);
    target.explain = Utils.findRequiredViewAsType(source, R.id.explain, "field 'explain'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeCommunityImgAdapter.ViewHolder target = this.target;
    // A second unbind() finds the target already null and throws IllegalStateException instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDiscuss = null;
    target.explain = null;
  }
}
