/*
 * ButterKnife binding for UserWorksFragment: the constructor finds the grid by id in the given
 * root and stores it in the fragment, and unbind sets it back to null.
 */
package com.quatelio.artfire.personalCenter.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

public class UserWorksFragment_ViewBinding implements Unbinder {
  private UserWorksFragment target;

  @UiThread
  public UserWorksFragment_ViewBinding(UserWorksFragment target, View source) {
    this.target = target;

    target.mRecylerview = Utils.findRequiredViewAsType(source, R.id.m_recylerview, "field 'mRecylerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserWorksFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind throws.
    this.target = null;

    target.mRecylerview = null;
  }
}
