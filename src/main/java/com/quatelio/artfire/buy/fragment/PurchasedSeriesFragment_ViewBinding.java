/*
 * Connects PurchasedSeriesFragment's view fields to its inflated layout and later clears them. The
 * constructor looks up each id in the source view and assigns the view to the matching field, cast
 * to that field's type. unbind nulls the same fields and drops the target. The fragment gets this
 * binding from ButterKnife.bind in onCreateView and calls unbind in onDestroyView, after which its
 * view fields are null.
 */
package com.quatelio.artfire.buy.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.views.FlowLayout;
import com.quatelio.artfire.views.RatingBar;

public class PurchasedSeriesFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private PurchasedSeriesFragment target;

  @UiThread
  public PurchasedSeriesFragment_ViewBinding(PurchasedSeriesFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws; the quoted field name identifies the field
    // in that error.
    target.imgHeadimage = Utils.findRequiredViewAsType(source, R.id.img_headimage, "field 'imgHeadimage'", ImageView.class);
    target.tabLayoutPs = Utils.findRequiredViewAsType(source, R.id.tab_layout_ps, "field 'tabLayoutPs'", TabLayout.class);
    target.imgConsultation = Utils.findRequiredViewAsType(source, R.id.img_consultation, "field 'imgConsultation'", ImageButton.class);
    target.ivMiniPass = Utils.findRequiredViewAsType(source, R.id.iv_mini_pass, "field 'ivMiniPass'", ImageView.class);
    target.rlFtagmentPurchasedSeriesParent = Utils.findRequiredViewAsType(source, R.id.rl_ftagment_purchased_series_parent, "field 'rlFtagmentPurchasedSeriesParent'", RelativeLayout.class);
    target.tvBuyPeople = Utils.findRequiredViewAsType(source, R.id.tv_buy_people, "field 'tvBuyPeople'", TextView.class);
    target.courseName = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'courseName'", TextView.class);
    target.imgCollect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'imgCollect'", ImageView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.llCollect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    target.flowLayoutBoutiqueDetail = Utils.findRequiredViewAsType(source, R.id.flow_layout_boutique_detail, "field 'flowLayoutBoutiqueDetail'", FlowLayout.class);
    target.updateTime = Utils.findRequiredViewAsType(source, R.id.update_time, "field 'updateTime'", TextView.class);
    target.rbFragmentPurchased = Utils.findRequiredViewAsType(source, R.id.rb_fragment_purchased, "field 'rbFragmentPurchased'", RatingBar.class);
    target.tvFragmentPurchasedRating = Utils.findRequiredViewAsType(source, R.id.tv_fragment_purchased_rating, "field 'tvFragmentPurchasedRating'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchasedSeriesFragment target = this.target;
    // A second unbind throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its view references; code such as analysisData
    // relies on imgCollect becoming null.
    target.imgHeadimage = null;
    target.tabLayoutPs = null;
    target.imgConsultation = null;
    target.ivMiniPass = null;
    target.rlFtagmentPurchasedSeriesParent = null;
    target.tvBuyPeople = null;
    target.courseName = null;
    target.imgCollect = null;
    target.tvCollect = null;
    target.llCollect = null;
    target.flowLayoutBoutiqueDetail = null;
    target.updateTime = null;
    target.rbFragmentPurchased = null;
    target.tvFragmentPurchasedRating = null;
    target.viewPager = null;
  }
}
