/*
 * Binds the single RecyclerView field of ArtTeacherFragment by id and clears it on unbind.
 */
package com.quatelio.artfire.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

public class ArtTeacherFragment_ViewBinding implements Unbinder {
  private ArtTeacherFragment target;

  @UiThread
  public ArtTeacherFragment_ViewBinding(ArtTeacherFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if the layout lacks this id or the view is not a RecyclerView.
    target.recyclerViewTeacher = Utils.findRequiredViewAsType(source, R.id.recycler_view_teacher, "field 'recyclerViewTeacher'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtTeacherFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewTeacher = null;
  }
}
