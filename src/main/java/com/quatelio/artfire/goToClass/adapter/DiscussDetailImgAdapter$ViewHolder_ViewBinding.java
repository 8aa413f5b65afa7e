/*
 * Fills the holder's imgDiscuss field with the required img_discuss view from the source, and
 * unbind clears that field again.
 */
package com.quatelio.artfire.goToClass.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

public class DiscussDetailImgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DiscussDetailImgAdapter.ViewHolder target;

  @UiThread
  public DiscussDetailImgAdapter$ViewHolder_ViewBinding(DiscussDetailImgAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgDiscuss = Utils.findRequiredViewAsType(source, R.id.img_discuss, "field 'imgDiscuss'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscussDetailImgAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDiscuss = null;
  }
}
