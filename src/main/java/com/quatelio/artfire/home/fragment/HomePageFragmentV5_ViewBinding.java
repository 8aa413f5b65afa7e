/*
 * Binds eighteen view fields of HomePageFragmentV5 to views found by id under a given root view,
 * and sets the same eighteen fields to null on unbind. The constructor does every lookup at once,
 * so a missing or mistyped view stops binding with an exception that names the field. unbind can
 * run once per instance; a second call throws because the held target is cleared first.
 */
package com.quatelio.artfire.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.quatelio.artfire.R;

public class HomePageFragmentV5_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the bindings as cleared.
   */
  private HomePageFragmentV5 target;

  /**
   * Must run on the UI thread. source is the root that the ids are searched under, and all
   * eighteen views must be inside it.
   */
  @UiThread
  public HomePageFragmentV5_ViewBinding(HomePageFragmentV5 target, View source) {
    this.target = target;

    // The quoted description appears only in the exception message when a lookup fails.
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xtab_layout, "field 'xTablayout'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.m_view_pager, "field 'mViewPager'", ViewPager.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvBlComprehensive = Utils.findRequiredViewAsType(source, R.id.tv_bl_comprehensive, "field 'tvBlComprehensive'", TextView.class);
    target.tvBlHot = Utils.findRequiredViewAsType(source, R.id.tv_bl_hot, "field 'tvBlHot'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.imgPrice = Utils.findRequiredViewAsType(source, R.id.img_price, "field 'imgPrice'", ImageView.class);
    target.rlPrice = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
    target.tvNewAdd = Utils.findRequiredViewAsType(source, R.id.tv_new_add, "field 'tvNewAdd'", TextView.class);
    target.imgBlNew = Utils.findRequiredViewAsType(source, R.id.img_bl_new, "field 'imgBlNew'", ImageView.class);
    target.rlBlNew = Utils.findRequiredViewAsType(source, R.id.rl_bl_new, "field 'rlBlNew'", RelativeLayout.class);
    target.llBlTitle = Utils.findRequiredViewAsType(source, R.id.ll_bl_title, "field 'llBlTitle'", LinearLayout.class);
    // Several of these ids point at LinearLayout or RelativeLayout containers, so each field type
    // must match the layout's element type or the type check fails.
    target.homePagerTitle = Utils.findRequiredViewAsType(source, R.id.home_pager_title, "field 'homePagerTitle'", LinearLayout.class);
    target.unread = Utils.findRequiredViewAsType(source, R.id.unread, "field 'unread'", TextView.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    target.searchBar1OnSearch = Utils.findRequiredViewAsType(source, R.id.search_bar_1_on_search, "field 'searchBar1OnSearch'", RelativeLayout.class);
    target.llNotice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
    target.rlStatusbarTop = Utils.findRequiredViewAsType(source, R.id.rl_statusbar_top, "field 'rlStatusbarTop'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageFragmentV5 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call hits the check above.
    this.target = null;

    // Setting the fields to null lets the detached views be released even while the fragment
    // object is still kept.
    target.xTablayout = null;
    target.mViewPager = null;
    target.rlBack = null;
    target.tvBlComprehensive = null;
    target.tvBlHot = null;
    target.tvPrice = null;
    target.imgPrice = null;
    target.rlPrice = null;
    target.tvNewAdd = null;
    target.imgBlNew = null;
    target.rlBlNew = null;
    target.llBlTitle = null;
    target.homePagerTitle = null;
    target.unread = null;
    target.ivScan = null;
    target.searchBar1OnSearch = null;
    target.llNotice = null;
    target.rlStatusbarTop = null;
  }
}
