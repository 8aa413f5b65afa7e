/*
 * Connects NoteDetailsListActivity's two annotated view fields to views found by id in a source
 * view, which is the activity window's decor view when only the activity is given.
 * findRequiredViewAsType throws if an id is missing or its view has another type. unbind nulls
 * both fields before the base class unbinds, and a second call throws IllegalStateException
 * because target is already null.
 */
package com.quatelio.artfire.note.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;

public class NoteDetailsListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NoteDetailsListActivity target;

  @UiThread
  public NoteDetailsListActivity_ViewBinding(NoteDetailsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoteDetailsListActivity_ViewBinding(NoteDetailsListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mylistNoteDetails = Utils.findRequiredViewAsType(source, R.id.mylist_note_details, "field 'mylistNoteDetails'", MyListView.class);
    target.mylistPull = Utils.findRequiredViewAsType(source, R.id.mylist_pull, "field 'mylistPull'", MyPullToRefreshScrollView.class);
  }

  @Override
  public void unbind() {
    NoteDetailsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mylistNoteDetails = null;
    target.mylistPull = null;

    super.unbind();
  }
}
