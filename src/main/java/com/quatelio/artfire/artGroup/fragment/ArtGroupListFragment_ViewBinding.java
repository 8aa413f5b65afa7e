/*
 * Binds and releases ArtGroupListFragment's rvData field for ButterKnife. The constructor finds
 * the RecyclerView with id rvData in the given view and assigns it. unbind clears both that field
 * and the stored target, so a second unbind throws IllegalStateException.
 */
package com.quatelio.artfire.artGroup.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

public class ArtGroupListFragment_ViewBinding implements Unbinder {
  private ArtGroupListFragment target;

  @UiThread
  public ArtGroupListFragment_ViewBinding(ArtGroupListFragment target, View source) {
    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtGroupListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
  }
}
