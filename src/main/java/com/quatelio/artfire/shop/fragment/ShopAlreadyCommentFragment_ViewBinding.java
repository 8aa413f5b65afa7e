/*
 * Connects the three view fields of ShopAlreadyCommentFragment to the views with matching ids in
 * its layout, and nulls them again on unbind. ButterKnife.bind builds it in the fragment's
 * onCreateView, and the fragment's onDestroyView calls unbind, after which the fragment's null
 * checks on mRefreshLayout take effect.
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

public class ShopAlreadyCommentFragment_ViewBinding implements Unbinder {
  private ShopAlreadyCommentFragment target;

  @UiThread
  public ShopAlreadyCommentFragment_ViewBinding(ShopAlreadyCommentFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing one of these ids makes binding fail instead of
    // leaving a null field.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoFollow = Utils.findRequiredViewAsType(source, R.id.tv_no_follow, "field 'tvNoFollow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopAlreadyCommentFragment target = this.target;
    // Clearing target first makes a second unbind throw, so unbind may run only once for each
    // bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.mRefreshLayout = null;
    target.tvNoFollow = null;
  }
}
