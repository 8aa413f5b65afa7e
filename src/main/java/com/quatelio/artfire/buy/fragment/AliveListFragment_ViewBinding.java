/*
 * ButterKnife view binding for AliveListFragment. The constructor finds the two required views by
 * id in the inflated root and stores them in the fragment's fields. unbind, which the fragment
 * calls from onDestroyView, clears those fields and drops the target.
 */
package com.quatelio.artfire.buy.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatelio.artfire.R;

public class AliveListFragment_ViewBinding implements Unbinder {
  private AliveListFragment target;

  @UiThread
  public AliveListFragment_ViewBinding(AliveListFragment target, View source) {
    this.target = target;

    // A required lookup fails at bind time if the id is absent or the view is not the expected
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyce_view, "field 'recyclerView'", RecyclerView.class);
    target.pullHome = Utils.findRequiredViewAsType(source, R.id.pull_home, "field 'pullHome'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AliveListFragment target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.pullHome = null;
  }
}
