/*
 * Binds the three views of the note-created screen by id and clears them again. The one-argument
 * constructor searches the window's decor view. unbind nulls the three fields and its own target
 * before the base class unbinds, and a second call throws IllegalStateException.
 */
package com.quatelio.artfire.note.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.views.MyListView;

public class NoteCreateSuccessActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NoteCreateSuccessActivity target;

  @UiThread
  public NoteCreateSuccessActivity_ViewBinding(NoteCreateSuccessActivity target) {
    // Looks up the views inside the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoteCreateSuccessActivity_ViewBinding(NoteCreateSuccessActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing view or one of a different type fails here, naming the field in the message.
    target.rlCreatClassification = Utils.findRequiredViewAsType(source, R.id.rl_creat_classification, "field 'rlCreatClassification'", RelativeLayout.class);
    target.tvNoClassification = Utils.findRequiredViewAsType(source, R.id.tv_no_classification, "field 'tvNoClassification'", TextView.class);
    target.mylistNoteClassification = Utils.findRequiredViewAsType(source, R.id.mylist_note_classification, "field 'mylistNoteClassification'", MyListView.class);
  }

  @Override
  public void unbind() {
    NoteCreateSuccessActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlCreatClassification = null;
    target.tvNoClassification = null;
    target.mylistNoteClassification = null;

    super.unbind();
  }
}
