/*
 * Binds MyCollectionCourseFragment's list, refresh layout and empty-state text from its layout,
 * and nulls them on unbind; the fragment's footer views are not set here.
 */
package com.quatelio.artfire.personalCenter.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatelio.artfire.R;

public class MyCollectionCourseFragment_ViewBinding implements Unbinder {
  private MyCollectionCourseFragment target;

  @UiThread
  public MyCollectionCourseFragment_ViewBinding(MyCollectionCourseFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or has a different view type, and the field name
    // appears in the message.
    target.lvBl = Utils.findRequiredViewAsType(source, R.id.lv_bl, "field 'lvBl'", ListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoFollow = Utils.findRequiredViewAsType(source, R.id.tv_no_follow, "field 'tvNoFollow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionCourseFragment target = this.target;
    // Unbinding twice fails because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvBl = null;
    target.mRefreshLayout = null;
    target.tvNoFollow = null;
  }
}
