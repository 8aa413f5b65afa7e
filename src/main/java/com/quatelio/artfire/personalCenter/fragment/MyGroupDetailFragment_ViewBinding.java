/*
 * Binds MyGroupDetailFragment's list, pull-to-refresh scroll view, end-of-list footer and
 * empty-state text by id in the constructor, and clears the same four fields on unbind. The
 * fragment reference is kept only between those two calls.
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

public class MyGroupDetailFragment_ViewBinding implements Unbinder {
  private MyGroupDetailFragment target;

  @UiThread
  public MyGroupDetailFragment_ViewBinding(MyGroupDetailFragment target, View source) {
    this.target = target;

    // A lookup throws when an id is absent or the view type differs, and the field name appears in
    // the message.
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv, "field 'listView'", MyListView.class);
    target.pullToScroollBl = Utils.findRequiredViewAsType(source, R.id.pull_to_scrooll_bl, "field 'pullToScroollBl'", MyPullToRefreshScrollView.class);
    target.pullToFoot = Utils.findRequiredViewAsType(source, R.id.pull_to_foot, "field 'pullToFoot'", LinearLayout.class);
    target.tvHasNo = Utils.findRequiredViewAsType(source, R.id.tv_has_no, "field 'tvHasNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGroupDetailFragment target = this.target;
    // A second unbind throws here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.pullToScroollBl = null;
    target.pullToFoot = null;
    target.tvHasNo = null;
  }
}
