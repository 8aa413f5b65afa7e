/*
 * Binds three views of the note-list activity by id and clears them again. The one-argument
 * constructor uses the window's decor view as the root for the lookup. unbind nulls the three
 * fields and its own target before the base class unbinds, so a second call throws
 * IllegalStateException.
 */
package com.quatelio.artfire.note.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;

public class NoteClassificationDetailsListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NoteClassificationDetailsListActivity target;

  @UiThread
  public NoteClassificationDetailsListActivity_ViewBinding(
      NoteClassificationDetailsListActivity target) {
    // Looks up the views inside the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoteClassificationDetailsListActivity_ViewBinding(
      NoteClassificationDetailsListActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // A missing view or one of a different type fails here, naming the field in the message.
    target.mylistNoteDetails = Utils.findRequiredViewAsType(source, R.id.mylist_note_details, "field 'mylistNoteDetails'", MyListView.class);
    target.mylistPull = Utils.findRequiredViewAsType(source, R.id.mylist_pull, "field 'mylistPull'", MyPullToRefreshScrollView.class);
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
  }

  @Override
  public void unbind() {
    NoteClassificationDetailsListActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mylistNoteDetails = null;
    target.mylistPull = null;
    target.tvTitleText = null;

    super.unbind();
  }
}
