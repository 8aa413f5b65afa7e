/*
 * Binds WorkFragment's recycler, empty-list text and SmartRefreshLayout to its fields and clears
 * them on unbind. Unlike the activity bindings, it implements Unbinder itself with no base
 * binding. It has no decor-view constructor, so the caller must pass the fragment's root view.
 */
package com.quatelio.artfire.goToClass.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatelio.artfire.R;

/**
 * ButterKnife binding for WorkFragment: the views its @BindView fields name.
 */
public class WorkFragment_ViewBinding implements Unbinder {
  private WorkFragment target;

  @UiThread
  public WorkFragment_ViewBinding(WorkFragment target, View source) {
    this.target = target;

    target.mRecylerview = Utils.findRequiredViewAsType(source, R.id.m_recylerview, "field 'mRecylerview'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // Found under the id smartrefresh, so the layout's refresh widget must carry that id and be a
    // SmartRefreshLayout.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecylerview = null;
    target.tvNoData = null;
    target.mRefreshLayout = null;
  }
}
