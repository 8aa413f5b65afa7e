/*
 * Looks up six annotated views of GroupDetailFragment by id in the inflated layout and assigns
 * them to its fields, then nulls those fields again on unbind. The fragment gets this object back
 * as its Unbinder from ButterKnife.bind in onCreateView and releases it in onDestroyView.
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

public class GroupDetailFragment_ViewBinding implements Unbinder {
  private GroupDetailFragment target;

  @UiThread
  public GroupDetailFragment_ViewBinding(GroupDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so the layout must
    // contain all six views.
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv, "field 'listView'", MyListView.class);
    target.tvNomore = Utils.findRequiredViewAsType(source, R.id.tv_nomore, "field 'tvNomore'", TextView.class);
    target.pullToFoot = Utils.findRequiredViewAsType(source, R.id.pull_to_foot, "field 'pullToFoot'", LinearLayout.class);
    target.footLayout = Utils.findRequiredViewAsType(source, R.id.foot_layout, "field 'footLayout'", LinearLayout.class);
    target.pullToScroollBl = Utils.findRequiredViewAsType(source, R.id.pull_to_scrooll_bl, "field 'pullToScroollBl'", MyPullToRefreshScrollView.class);
    target.tvHasNo = Utils.findRequiredViewAsType(source, R.id.tv_has_no, "field 'tvHasNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupDetailFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call; this binding must not
    // be reused after unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.tvNomore = null;
    target.pullToFoot = null;
    target.footLayout = null;
    target.pullToScroollBl = null;
    target.tvHasNo = null;
  }
}
