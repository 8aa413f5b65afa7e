/*
 * Fills the fragment's three view fields with views looked up by id in the inflated layout,
 * checking each one's type, and sets them back to null on unbind. findRequiredViewAsType throws
 * when a view is missing or of the wrong type, so binding fails early.
 */
package com.quatelio.artfire.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

public class CommunityFindChildFragment_ViewBinding implements Unbinder {
  private CommunityFindChildFragment target;

  @UiThread
  public CommunityFindChildFragment_ViewBinding(CommunityFindChildFragment target, View source) {
    this.target = target;

    target.mRecylerview = Utils.findRequiredViewAsType(source, R.id.m_recylerview, "field 'mRecylerview'", RecyclerView.class);
    target.tvNomore = Utils.findRequiredViewAsType(source, R.id.tv_nomore, "field 'tvNomore'", TextView.class);
    target.pullToFoot = Utils.findRequiredViewAsType(source, R.id.pull_to_foot, "field 'pullToFoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityFindChildFragment target = this.target;
    // target is cleared on the next line, so a second unbind call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecylerview = null;
    target.tvNomore = null;
    target.pullToFoot = null;
  }
}
