/*
 * Butter Knife view binding for CommunityImgAdapter.ViewHolder: the constructor finds the
 * img_discuss and explain views in the item view and assigns them to the holder, failing if either
 * is missing or not an ImageView. unbind clears those fields and the target, and a second unbind
 * throws IllegalStateException.
 */
package com.quatelio.artfire.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

public class CommunityImgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommunityImgAdapter.ViewHolder target;

  @UiThread
  public CommunityImgAdapter$ViewHolder_ViewBinding(CommunityImgAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgDiscuss = Utils.findRequiredViewAsType(source, R.id.img_discuss, "field 'imgDiscuss'", ImageView.class);
    target.explain = Utils.findRequiredViewAsType(source, R.id.explain, "field 'explain'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityImgAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDiscuss = null;
    target.explain = null;
  }
}
