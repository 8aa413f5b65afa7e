/*
 * Attaches the title, count, join icon and right-side click area of one classification row to the
 * holder's fields, and clears them on unbind. The right-side container is what
 * NoteClassificationAdapter2 makes clickable, so that id must exist in the row layout or binding
 * fails.
 */
package com.quatelio.artfire.note.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

public class NoteClassificationAdapter2$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; this is the only state the binding keeps.
   */
  private NoteClassificationAdapter2.ViewHolder target;

  @UiThread
  public NoteClassificationAdapter2$ViewHolder_ViewBinding(
      NoteClassificationAdapter2.ViewHolder target, View source) {
    this.target = target;

    target.tvClassificationName = Utils.findRequiredViewAsType(source, R.id.tv_classification_name, "field 'tvClassificationName'", TextView.class);
    target.tvClassificationNum = Utils.findRequiredViewAsType(source, R.id.tv_classification_num, "field 'tvClassificationNum'", TextView.class);
    target.ivNoteJoin = Utils.findRequiredViewAsType(source, R.id.iv_note_join, "field 'ivNoteJoin'", ImageView.class);
    target.rlRightImage = Utils.findRequiredViewAsType(source, R.id.rl_right_image, "field 'rlRightImage'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteClassificationAdapter2.ViewHolder target = this.target;
    // A second unbind throws IllegalStateException because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClassificationName = null;
    target.tvClassificationNum = null;
    target.ivNoteJoin = null;
    target.rlRightImage = null;
  }
}
