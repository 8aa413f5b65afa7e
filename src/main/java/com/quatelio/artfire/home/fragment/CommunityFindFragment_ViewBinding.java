/*
 * Binds the eight view fields of CommunityFindFragment from the inflated root view, and clears
 * them again as the Unbinder kept in onCreateView.
 */
package com.quatelio.artfire.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatelio.artfire.R;

public class CommunityFindFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private CommunityFindFragment target;

  @UiThread
  public CommunityFindFragment_ViewBinding(CommunityFindFragment target, View source) {
    this.target = target;

    // Each lookup throws with the field name if the id is missing or has another type, so the
    // layout must contain all eight views.
    target.xtabLayout = Utils.findRequiredViewAsType(source, R.id.xtab_layout, "field 'xtabLayout'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.m_view_pager, "field 'mViewPager'", ViewPager.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyler_view_aty, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.llHeadParent = Utils.findRequiredViewAsType(source, R.id.ll_head_parent, "field 'llHeadParent'", LinearLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.rvArt = Utils.findRequiredViewAsType(source, R.id.rv_art, "field 'rvArt'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityFindFragment target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the fragment holds no views after onDestroyView.
    target.xtabLayout = null;
    target.mViewPager = null;
    target.coordinator = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.llHeadParent = null;
    target.appBarLayout = null;
    target.rvArt = null;
  }
}
