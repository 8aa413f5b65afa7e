/*
 * Binds the detail screen's views to the activity's fields by id and releases them again on
 * unbind. The base class binding runs first in the constructor and last in unbind, so the base
 * fields are bound before and released after this class's fields. Each lookup requires the view to
 * be present and to have the stated type. unbind sets every field it assigned back to null, and
 * calling it a second time throws.
 */
package com.quatelio.artfire.voiceCourse.acitivity;

import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.views.MyListView;

public class ArtListenListNewDetialsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ArtListenListNewDetialsActivity target;

  @UiThread
  public ArtListenListNewDetialsActivity_ViewBinding(ArtListenListNewDetialsActivity target) {
    // Without an explicit root, the whole window's decor view is searched, so every id must be
    // somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtListenListNewDetialsActivity_ViewBinding(ArtListenListNewDetialsActivity target,
      View source) {
    // The parent binding runs before any field here is assigned, so fields bound by the base class
    // are already set when this constructor continues.
    super(target, source);

    this.target = target;

    // Each lookup throws when the id is missing from the source or the view is not of the given
    // class, so a layout change that drops or retypes one of these views fails at bind time.
    target.bannerVP = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'bannerVP'", ViewPager.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    target.tvPicture = Utils.findRequiredViewAsType(source, R.id.tv_picture, "field 'tvPicture'", TextView.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
    target.rlVip = Utils.findRequiredViewAsType(source, R.id.rl_vip, "field 'rlVip'", RelativeLayout.class);
    target.tvGroupNewPrice = Utils.findRequiredViewAsType(source, R.id.tv_group_new_price, "field 'tvGroupNewPrice'", TextView.class);
    target.tvGroupOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_group_old_price, "field 'tvGroupOldPrice'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    // vpParent is looked up as a RelativeLayout, not as a ViewPager, so the view with id vp_parent
    // in the layout must be a RelativeLayout.
    target.vpParent = Utils.findRequiredViewAsType(source, R.id.vp_parent, "field 'vpParent'", RelativeLayout.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.tvVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tvVipPrice'", TextView.class);
    target.ivExtensionEarn = Utils.findRequiredViewAsType(source, R.id.iv_extension_earn, "field 'ivExtensionEarn'", ImageView.class);
    target.rlGroupTopParent = Utils.findRequiredViewAsType(source, R.id.rl_group_top_parent, "field 'rlGroupTopParent'", RelativeLayout.class);
    target.tvHasMore = Utils.findRequiredViewAsType(source, R.id.tv_has_more, "field 'tvHasMore'", TextView.class);
    target.groupLv = Utils.findRequiredViewAsType(source, R.id.group_lv, "field 'groupLv'", MyListView.class);
    target.llGroupListParent = Utils.findRequiredViewAsType(source, R.id.ll_group_list_parent, "field 'llGroupListParent'", LinearLayout.class);
    // The tab layout and mViewPager are two separate fields; bannerVP is another ViewPager found
    // under a different id.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.m_view_pager, "field 'mViewPager'", ViewPager.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.ivFreeAudition = Utils.findRequiredViewAsType(source, R.id.iv_free_audition, "field 'ivFreeAudition'", ImageView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.tvSinglyBuy = Utils.findRequiredViewAsType(source, R.id.tv_singly_buy, "field 'tvSinglyBuy'", TextView.class);
    target.tvOpenGroup = Utils.findRequiredViewAsType(source, R.id.tv_open_group, "field 'tvOpenGroup'", TextView.class);
    target.llBottom4 = Utils.findRequiredViewAsType(source, R.id.ll_bottom_4, "field 'llBottom4'", LinearLayout.class);
    // llBottom is looked up here as a FrameLayout, while another screen binds a field of the same
    // name as a LinearLayout, so the two layouts are not interchangeable.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", FrameLayout.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
  }

  @Override
  public void unbind() {
    ArtListenListNewDetialsActivity target = this.target;
    // Clearing this.target before the field writes below makes a repeated unbind throw rather than
    // silently run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the references are dropped; the views themselves are not changed, and any later use of
    // these fields in the activity will meet null.
    target.bannerVP = null;
    target.tvVideo = null;
    target.tvPicture = null;
    target.tvSum = null;
    target.rlParent = null;
    target.rlVip = null;
    target.tvGroupNewPrice = null;
    target.tvGroupOldPrice = null;
    target.tvDay = null;
    target.tvHour = null;
    target.vpParent = null;
    target.tvMinute = null;
    target.tvSecond = null;
    target.llTime = null;
    target.tvVipPrice = null;
    target.ivExtensionEarn = null;
    target.rlGroupTopParent = null;
    target.tvHasMore = null;
    target.groupLv = null;
    target.llGroupListParent = null;
    target.tabLayout = null;
    target.mViewPager = null;
    target.coordinator = null;
    target.ivFreeAudition = null;
    target.amount = null;
    target.tvSinglyBuy = null;
    target.tvOpenGroup = null;
    target.llBottom4 = null;
    target.llBottom = null;
    target.tvPosition = null;

    // The parent unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
