/*
 * Connects the fragment's lvMylist field to the view with id lv_mylist when constructed, and
 * unbind sets that field to null. A second unbind call throws IllegalStateException because the
 * target reference has already been cleared.
 */
package com.quatelio.artfire.buy.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.views.MyListView;

public class PurchasedSeriesGradeFragment_ViewBinding implements Unbinder {
  private PurchasedSeriesGradeFragment target;

  @UiThread
  public PurchasedSeriesGradeFragment_ViewBinding(PurchasedSeriesGradeFragment target,
      View source) {
    this.target = target;

    target.lvMylist = Utils.findRequiredViewAsType(source, R.id.lv_mylist, "field 'lvMylist'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchasedSeriesGradeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMylist = null;
  }
}
