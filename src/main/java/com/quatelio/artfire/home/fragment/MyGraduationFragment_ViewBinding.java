/*
 * Looks up the three views of MyGraduationFragment in its inflated layout and stores them in the
 * fragment's fields; unbind clears them again. findRequiredViewAsType throws when an id is missing
 * or the view is not of the given class, so the layout and the field types must agree.
 */
package com.quatelio.artfire.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * ButterKnife binding for MyGraduationFragment: the views its @BindView fields name.
 */
public class MyGraduationFragment_ViewBinding implements Unbinder {
  private MyGraduationFragment target;

  @UiThread
  public MyGraduationFragment_ViewBinding(final MyGraduationFragment target, View source) {
    this.target = target;

    target.mRecylerview = Utils.findRequiredViewAsType(source, R.id.m_recylerview, "field 'mRecylerview'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGraduationFragment target = this.target;
    // A second call to unbind throws. target is cleared before the fields, so afterwards the
    // binding holds no reference to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecylerview = null;
    target.mRefreshLayout = null;
    target.tvNoData = null;
  }
}
