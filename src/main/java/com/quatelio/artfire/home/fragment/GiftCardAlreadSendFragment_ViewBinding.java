/*
 * Binds the list, refresh layout, empty-state layout and go-select button of
 * GiftCardAlreadSendFragment by id. unbind() clears the same four fields again.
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

public class GiftCardAlreadSendFragment_ViewBinding implements Unbinder {
  private GiftCardAlreadSendFragment target;

  @UiThread
  public GiftCardAlreadSendFragment_ViewBinding(GiftCardAlreadSendFragment target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in source with the given type. Otherwise Butter Knife
    // throws, naming the quoted field.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.llNoFollow = Utils.findRequiredViewAsType(source, R.id.ll_no_follow, "field 'llNoFollow'", LinearLayout.class);
    target.tvGoSelect = Utils.findRequiredViewAsType(source, R.id.tv_go_select, "field 'tvGoSelect'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftCardAlreadSendFragment target = this.target;
    // Because target is nulled after the first call, a repeated unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.mRefreshLayout = null;
    target.llNoFollow = null;
    target.tvGoSelect = null;
  }
}
