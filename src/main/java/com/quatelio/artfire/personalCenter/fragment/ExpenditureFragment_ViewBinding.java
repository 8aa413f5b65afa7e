/*
 * Connects ExpenditureFragment's five annotated view fields to views found by id in its layout,
 * and sets them to null on unbind.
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

public class ExpenditureFragment_ViewBinding implements Unbinder {
    private ExpenditureFragment target;

    @UiThread
    public ExpenditureFragment_ViewBinding(ExpenditureFragment target, View source) {
        this.target = target;

        // Each required lookup throws if its id is absent or the view is of another type, so the
        // layout must hold all five views.
        target.lvExpenditure = Utils.findRequiredViewAsType(source, R.id.lv_expenditure, "field 'lvExpenditure'", MyListView.class);
        target.tvNomore = Utils.findRequiredViewAsType(source, R.id.tv_nomore, "field 'tvNomore'", TextView.class);
        target.pullToFoot = Utils.findRequiredViewAsType(source, R.id.pull_to_foot, "field 'pullToFoot'", LinearLayout.class);
        target.llExpenditureList = Utils.findRequiredViewAsType(source, R.id.ll_expenditure_list, "field 'llExpenditureList'", LinearLayout.class);
        target.pullToScroollExpenditure = Utils.findRequiredViewAsType(source, R.id.pull_to_scrooll_expenditure, "field 'pullToScroollExpenditure'", MyPullToRefreshScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpenditureFragment target = this.target;
        // A second unbind throws, because the first one drops the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are cleared, the fragment's view fields are null for any code that runs after
        // onDestroyView, such as a late analysisData.
        target.lvExpenditure = null;
        target.tvNomore = null;
        target.pullToFoot = null;
        target.llExpenditureList = null;
        target.pullToScroollExpenditure = null;
    }
}
