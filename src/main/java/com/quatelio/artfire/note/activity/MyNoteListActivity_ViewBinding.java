/*
 * Binds MyNoteListActivity's list and pull-to-refresh scroll view fields by id from the source
 * root. unbind nulls both fields, and a second unbind throws.
 */
package com.quatelio.artfire.note.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;

public class MyNoteListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyNoteListActivity target;

  @UiThread
  public MyNoteListActivity_ViewBinding(MyNoteListActivity target) {
    // The decor view root lets the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyNoteListActivity_ViewBinding(MyNoteListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if either id is missing or its view is not of the declared type.
    target.listMyNoteList = Utils.findRequiredViewAsType(source, R.id.list_my_note_list, "field 'listMyNoteList'", MyListView.class);
    target.scrollNoteList = Utils.findRequiredViewAsType(source, R.id.scroll_note_list, "field 'scrollNoteList'", MyPullToRefreshScrollView.class);
  }

  @Override
  public void unbind() {
    MyNoteListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listMyNoteList = null;
    target.scrollNoteList = null;

    // The base class is unbound only after this class's fields are cleared.
    super.unbind();
  }
}
