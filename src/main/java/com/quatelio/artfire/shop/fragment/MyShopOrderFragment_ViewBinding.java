/*
 * Binds the fragment's three view fields to views found by id in the inflated layout, and clears
 * them on unbind. Each lookup is required and typed, so a missing or wrongly typed view fails at
 * bind time, and the error names the field. unbind works only once: it nulls the target first, so
 * a second call throws IllegalStateException.
 */
package com.quatelio.artfire.shop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatelio.artfire.R;

public class MyShopOrderFragment_ViewBinding implements Unbinder {
  private MyShopOrderFragment target;

  @UiThread
  public MyShopOrderFragment_ViewBinding(MyShopOrderFragment target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoFollow = Utils.findRequiredViewAsType(source, R.id.tv_no_follow, "field 'tvNoFollow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShopOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.mRefreshLayout = null;
    target.tvNoFollow = null;
  }
}
