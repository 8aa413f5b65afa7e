/*
 * Links a StudyHistoryDetailsColumnAdapter.ViewHolder to the two TextViews of one inflated row and
 * later unlinks it. The constructor fills both holder fields from the row view, and unbind nulls
 * them and may run only once.
 */
package com.quatelio.artfire.note.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

public class StudyHistoryDetailsColumnAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StudyHistoryDetailsColumnAdapter.ViewHolder target;

  @UiThread
  public StudyHistoryDetailsColumnAdapter$ViewHolder_ViewBinding(StudyHistoryDetailsColumnAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws an exception naming this field if the row lacks the id or the view found is not a
    // TextView.
    target.tvNoteHistoryName = Utils.findRequiredViewAsType(source, R.id.tv_note_history_name, "field 'tvNoteHistoryName'", TextView.class);
    target.tvNoteHistoryTime = Utils.findRequiredViewAsType(source, R.id.tv_note_history_time, "field 'tvNoteHistoryTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyHistoryDetailsColumnAdapter.ViewHolder target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoteHistoryName = null;
    target.tvNoteHistoryTime = null;
  }
}
