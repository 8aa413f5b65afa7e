/*
 * Attaches the single image view of a note-image cell to the holder's field and clears it on
 * unbind.
 */
package com.quatelio.artfire.note.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

public class NoteImgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NoteImgAdapter.ViewHolder target;

  @UiThread
  public NoteImgAdapter$ViewHolder_ViewBinding(NoteImgAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgDiscuss = Utils.findRequiredViewAsType(source, R.id.img_discuss, "field 'imgDiscuss'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteImgAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Unbinding twice throws, because the target is already null here.
    this.target = null;

    target.imgDiscuss = null;
  }
}
