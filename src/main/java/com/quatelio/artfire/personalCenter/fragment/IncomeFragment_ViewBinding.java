/*
 * Binds an IncomeFragment's views. The constructor looks up five views in the inflated layout by
 * resource id and stores each one in the matching fragment field. unbind sets those fields back to
 * null so the fragment no longer holds the view tree. The fragment reference is kept only until
 * unbind, which may run once.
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

public class IncomeFragment_ViewBinding implements Unbinder {
  private IncomeFragment target;

  @UiThread
  public IncomeFragment_ViewBinding(IncomeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, and the quoted
    // field name appears in that error.
    target.lvIncome = Utils.findRequiredViewAsType(source, R.id.lv_income, "field 'lvIncome'", MyListView.class);
    target.tvNomore = Utils.findRequiredViewAsType(source, R.id.tv_nomore, "field 'tvNomore'", TextView.class);
    target.pullToFoot = Utils.findRequiredViewAsType(source, R.id.pull_to_foot, "field 'pullToFoot'", LinearLayout.class);
    target.llIncomeList = Utils.findRequiredViewAsType(source, R.id.ll_income_list, "field 'llIncomeList'", LinearLayout.class);
    target.pullToScroollIncome = Utils.findRequiredViewAsType(source, R.id.pull_to_scrooll_bl, "field 'pullToScroollIncome'", MyPullToRefreshScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeFragment target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvIncome = null;
    target.tvNomore = null;
    target.pullToFoot = null;
    target.llIncomeList = null;
    target.pullToScroollIncome = null;
  }
}
