/*
 * Connects the list, refresh layout and empty-text fields of ShopDisCouponFragment to views by id,
 * and nulls them on unbind. It is created by ButterKnife.bind in the fragment's onCreateView, and
 * the fragment's onDestroyView undoes it, which is why analysisData checks mRefreshLayout for
 * null.
 */
package com.quatelio.artfire.shop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatelio.artfire.R;
import com.quatelio.artfire.views.MyListView;

public class ShopDisCouponFragment_ViewBinding implements Unbinder {
  private ShopDisCouponFragment target;

  @UiThread
  public ShopDisCouponFragment_ViewBinding(ShopDisCouponFragment target, View source) {
    this.target = target;

    // The list is looked up as MyListView, the declared type of the field, so the view under this
    // id must be of that type.
    target.lvDiscoupon = Utils.findRequiredViewAsType(source, R.id.lv_discoupon, "field 'lvDiscoupon'", MyListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoFollow = Utils.findRequiredViewAsType(source, R.id.tv_no_follow, "field 'tvNoFollow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDisCouponFragment target = this.target;
    // Clearing target first makes a repeated unbind throw; unbind must run once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvDiscoupon = null;
    target.mRefreshLayout = null;
    target.tvNoFollow = null;
  }
}
