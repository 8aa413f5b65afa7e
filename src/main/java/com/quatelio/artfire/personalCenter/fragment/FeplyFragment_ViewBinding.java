/*
 * Looks up the four annotated views of FeplyFragment by id in the inflated layout and assigns them
 * to its fields, then nulls those fields again on unbind. The fragment gets this object back as
 * its Unbinder from ButterKnife.bind.
 */
package com.quatelio.artfire.personalCenter.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;

public class FeplyFragment_ViewBinding implements Unbinder {
  private FeplyFragment target;

  @UiThread
  public FeplyFragment_ViewBinding(FeplyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so every layout used with this fragment must contain all four ids.
    target.listFeply = Utils.findRequiredViewAsType(source, R.id.list_feply, "field 'listFeply'", MyListView.class);
    target.tvNomore = Utils.findRequiredViewAsType(source, R.id.tv_nomore, "field 'tvNomore'", TextView.class);
    target.pullToFoot = Utils.findRequiredViewAsType(source, R.id.pull_to_foot, "field 'pullToFoot'", LinearLayout.class);
    target.pullToSlFeply = Utils.findRequiredViewAsType(source, R.id.pull_to_sl_feply, "field 'pullToSlFeply'", MyPullToRefreshScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeplyFragment target = this.target;
    // A second unbind throws, because target was cleared the first time; each bind must be matched
    // by exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listFeply = null;
    target.tvNomore = null;
    target.pullToFoot = null;
    target.pullToSlFeply = null;
  }
}
