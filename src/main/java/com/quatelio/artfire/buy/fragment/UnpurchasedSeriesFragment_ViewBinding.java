/*
 * Wires 39 views of UnpurchasedSeriesFragment to their layout ids. The constructor must run on the
 * UI thread and fills every field from the given root view in one pass, so the fragment has its
 * views once this object exists. unbind later sets the same fields back to null and drops the
 * target reference. Both methods list the fields in the same order, and a field added to one needs
 * a matching line in the other.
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
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.RatingBar;

public class UnpurchasedSeriesFragment_ViewBinding implements Unbinder {
  private UnpurchasedSeriesFragment target;

  @UiThread
  public UnpurchasedSeriesFragment_ViewBinding(UnpurchasedSeriesFragment target, View source) {
    // The target is stored before the lookups begin, so if one lookup throws, the fields assigned
    // before it stay set on the fragment.
    this.target = target;

    // findRequiredViewAsType searches source for the id and casts the result. A missing id or a
    // view of another class stops binding with an exception whose message names the quoted field,
    // here imgHeadimage.
    target.imgHeadimage = Utils.findRequiredViewAsType(source, R.id.img_headimage, "field 'imgHeadimage'", ImageView.class);
    target.courseName = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'courseName'", TextView.class);
    target.imgCollect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'imgCollect'", ImageView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.llCollect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    // FlowLayout and MyListView are app classes, so these ids must point at those exact classes or
    // their subclasses in the layout.
    target.flowLayoutBoutiqueDetail = Utils.findRequiredViewAsType(source, R.id.flow_layout_boutique_detail, "field 'flowLayoutBoutiqueDetail'", FlowLayout.class);
    target.updateTime = Utils.findRequiredViewAsType(source, R.id.update_time, "field 'updateTime'", TextView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    target.ivFreeAudition = Utils.findRequiredViewAsType(source, R.id.iv_free_audition, "field 'ivFreeAudition'", ImageView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // This is the app's own com.quatelio.artfire.views.RatingBar, not android.widget.RatingBar, so
    // the view with this id must be of that class.
    target.rbFragmentUnpurchased = Utils.findRequiredViewAsType(source, R.id.rb_fragment_unpurchased, "field 'rbFragmentUnpurchased'", RatingBar.class);
    target.tvFragmentUmpurchasedRating = Utils.findRequiredViewAsType(source, R.id.tv_fragment_umpurchased_rating, "field 'tvFragmentUmpurchasedRating'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.rlCoupon = Utils.findRequiredViewAsType(source, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
    // Typed as ImageButton, not ImageView, so a plain ImageView at img_consultation would fail the
    // cast even though ImageButton extends ImageView.
    target.imgConsultation = Utils.findRequiredViewAsType(source, R.id.img_consultation, "field 'imgConsultation'", ImageButton.class);
    target.rlFtagmentUnpurchasedSeriesParent = Utils.findRequiredViewAsType(source, R.id.rl_ftagment_unpurchased_series_parent, "field 'rlFtagmentUnpurchasedSeriesParent'", RelativeLayout.class);
    target.llBottom4 = Utils.findRequiredViewAsType(source, R.id.ll_bottom_4, "field 'llBottom4'", LinearLayout.class);
    // Casting to TextView accepts any subclass: a Button at tv_singly_buy would still bind,
    // because Button extends TextView.
    target.tvSinglyBuy = Utils.findRequiredViewAsType(source, R.id.tv_singly_buy, "field 'tvSinglyBuy'", TextView.class);
    target.tvOpenGroup = Utils.findRequiredViewAsType(source, R.id.tv_open_group, "field 'tvOpenGroup'", TextView.class);
    target.rlVip = Utils.findRequiredViewAsType(source, R.id.rl_vip, "field 'rlVip'", RelativeLayout.class);
    // TabLayout comes from the design support library and ViewPager from support-v4, so the layout
    // must declare these support classes for the casts to pass.
    target.tabLayoutPs = Utils.findRequiredViewAsType(source, R.id.tab_layout_ps, "field 'tabLayoutPs'", TabLayout.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
    target.tvGroupNewPrice = Utils.findRequiredViewAsType(source, R.id.tv_group_new_price, "field 'tvGroupNewPrice'", TextView.class);
    target.tvGroupOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_group_old_price, "field 'tvGroupOldPrice'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.rlGroupTopParent = Utils.findRequiredViewAsType(source, R.id.rl_group_top_parent, "field 'rlGroupTopParent'", RelativeLayout.class);
    target.tvBuyPeople = Utils.findRequiredViewAsType(source, R.id.tv_buy_people, "field 'tvBuyPeople'", TextView.class);
    target.tvHasMore = Utils.findRequiredViewAsType(source, R.id.tv_has_more, "field 'tvHasMore'", TextView.class);
    target.groupLv = Utils.findRequiredViewAsType(source, R.id.group_lv, "field 'groupLv'", MyListView.class);
    target.llGroupListParent = Utils.findRequiredViewAsType(source, R.id.ll_group_list_parent, "field 'llGroupListParent'", LinearLayout.class);
    target.llGroupPlayParent = Utils.findRequiredViewAsType(source, R.id.ll_group_play_parent, "field 'llGroupPlayParent'", LinearLayout.class);
    target.tvGoRule = Utils.findRequiredViewAsType(source, R.id.tv_go_rule, "field 'tvGoRule'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnpurchasedSeriesFragment target = this.target;
    // Reading this.target into a local first lets the method clear the field and still null out
    // the views through the local.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here any second call to unbind throws, so the views are cleared at most once per
    // binding object.
    this.target = null;

    // Nulling each field drops the fragment's references into the view tree. Reading these fields
    // after unbind yields null until a new binding assigns them again.
    target.imgHeadimage = null;
    target.courseName = null;
    target.imgCollect = null;
    target.tvCollect = null;
    target.llCollect = null;
    target.flowLayoutBoutiqueDetail = null;
    target.updateTime = null;
    target.tvVip = null;
    target.ivFreeAudition = null;
    target.amount = null;
    target.llBottom = null;
    target.rbFragmentUnpurchased = null;
    target.tvFragmentUmpurchasedRating = null;
    target.tvCoupon = null;
    target.imgClose = null;
    target.rlCoupon = null;
    target.imgConsultation = null;
    target.rlFtagmentUnpurchasedSeriesParent = null;
    target.llBottom4 = null;
    target.tvSinglyBuy = null;
    target.tvOpenGroup = null;
    target.rlVip = null;
    target.tabLayoutPs = null;
    target.tvSum = null;
    target.tvGroupNewPrice = null;
    target.tvGroupOldPrice = null;
    target.tvDay = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSecond = null;
    target.llTime = null;
    target.rlGroupTopParent = null;
    target.tvBuyPeople = null;
    target.tvHasMore = null;
    target.groupLv = null;
    target.llGroupListParent = null;
    target.llGroupPlayParent = null;
    target.tvGoRule = null;
    target.viewPager = null;
  }
}
