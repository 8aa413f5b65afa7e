/*
 * Connects GiftCardOverDueFragment's four annotated view fields to views in its inflated layout
 * and sets them to null again on unbind. The fragment keeps the instance that ButterKnife.bind
 * returns as its Unbinder.
 */
package com.quatelio.artfire.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatelio.artfire.R;

public class GiftCardOverDueFragment_ViewBinding implements Unbinder {
  private GiftCardOverDueFragment target;

  @UiThread
  public GiftCardOverDueFragment_ViewBinding(GiftCardOverDueFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if the id is absent or the view has
    // another type.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.llNoFollow = Utils.findRequiredViewAsType(source, R.id.ll_no_follow, "field 'llNoFollow'", LinearLayout.class);
    target.tvNoMessage = Utils.findRequiredViewAsType(source, R.id.tv_no_message, "field 'tvNoMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftCardOverDueFragment target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.mRefreshLayout = null;
    target.llNoFollow = null;
    target.tvNoMessage = null;
  }
}
