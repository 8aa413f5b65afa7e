/*
 * Connects a MyFragmentV5_Shop instance to the views of its inflated layout through ButterKnife's
 * Unbinder contract, and later releases them. The constructor looks up each view by resource id
 * under the given root and writes it straight into a field of the fragment, so those fields must
 * be visible to this package. The fragment reference is the only state kept between the two steps.
 * Construction should happen once the layout exists, and unbind() should be called once when the
 * views go away; a second unbind() throws.
 */
package com.quatelio.artfire.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smartrefresh.header.StoreHouseHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatelio.artfire.R;
import com.quatelio.artfire.views.MyViewPager;

public class MyFragmentV5_Shop_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields get filled in; it stays set from construction until unbind(), and a
   * null here is how unbind() detects that the bindings were already cleared.
   */
  private MyFragmentV5_Shop target;

  /**
   * Must run on the main thread, and source must be the root that holds every id below, since a
   * view outside its hierarchy counts as missing.
   */
  @UiThread
  public MyFragmentV5_Shop_ViewBinding(MyFragmentV5_Shop target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent from source or the
    // view found is not of the given class. The quoted field text only names the field in that
    // error, so a layout change that drops or retypes any of these views fails here at once
    // instead of leaving a null field.
    target.imgPortrait = Utils.findRequiredViewAsType(source, R.id.img_portrait, "field 'imgPortrait'", ImageView.class);
    target.rvBeing = Utils.findRequiredViewAsType(source, R.id.rv_being, "field 'rvBeing'", RecyclerView.class);
    target.ivVipCharacter = Utils.findRequiredViewAsType(source, R.id.iv_vip_character, "field 'ivVipCharacter'", ImageView.class);
    target.rlHeadSide = Utils.findRequiredViewAsType(source, R.id.rl_head_side, "field 'rlHeadSide'", RelativeLayout.class);
    target.imgBig = Utils.findRequiredViewAsType(source, R.id.img_big, "field 'imgBig'", ImageView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollview'", ScrollView.class);
    target.llGoMessage = Utils.findRequiredViewAsType(source, R.id.ll_go_message, "field 'llGoMessage'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvVipLimit = Utils.findRequiredViewAsType(source, R.id.tv_vip_limit, "field 'tvVipLimit'", TextView.class);
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'tvPraise'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvFocus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'tvFocus'", TextView.class);
    target.tvLevelName = Utils.findRequiredViewAsType(source, R.id.tv_level_name, "field 'tvLevelName'", TextView.class);
    target.ivLevelNum = Utils.findRequiredViewAsType(source, R.id.iv_level_num, "field 'ivLevelNum'", ImageView.class);
    target.rlInvite = Utils.findRequiredViewAsType(source, R.id.rl_invite, "field 'rlInvite'", RelativeLayout.class);
    target.ivInviteGif = Utils.findRequiredViewAsType(source, R.id.iv_invite_gif, "field 'ivInviteGif'", ImageView.class);
    // The field named rlNotice is bound with the LinearLayout class, so the view with id ll_notice
    // must be a LinearLayout and the field's declared type must accept one.
    target.rlNotice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'rlNotice'", LinearLayout.class);
    target.ivNotice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'ivNotice'", ImageView.class);
    target.unread = Utils.findRequiredViewAsType(source, R.id.unread, "field 'unread'", TextView.class);
    target.vipExplan = Utils.findRequiredViewAsType(source, R.id.vip_explan, "field 'vipExplan'", TextView.class);
    target.tvUmiid = Utils.findRequiredViewAsType(source, R.id.tv_umiid, "field 'tvUmiid'", TextView.class);
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
    target.tvBeingDrawMore = Utils.findRequiredViewAsType(source, R.id.tv_being_draw_more, "field 'tvBeingDrawMore'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.llVipParent = Utils.findRequiredViewAsType(source, R.id.ll_vip_parent, "field 'llVipParent'", LinearLayout.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.llPointBenefits = Utils.findRequiredViewAsType(source, R.id.ll_point_benefits, "field 'llPointBenefits'", LinearLayout.class);
    target.ivPointBenefits = Utils.findRequiredViewAsType(source, R.id.iv_point_benefits, "field 'ivPointBenefits'", ImageView.class);
    target.llLine = Utils.findRequiredViewAsType(source, R.id.ll_line, "field 'llLine'", LinearLayout.class);
    target.storeHouseHeader = Utils.findRequiredViewAsType(source, R.id.storeHouseHeader, "field 'storeHouseHeader'", StoreHouseHeader.class);
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xtab_layout, "field 'xTablayout'", XTabLayout.class);
    // MyViewPager is an app class, so the view with id view_pager must be declared in the layout
    // as MyViewPager or a subclass for the type check to pass.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", MyViewPager.class);
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
    target.llTopHeight = Utils.findRequiredViewAsType(source, R.id.ll_top_height, "field 'llTopHeight'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragmentV5_Shop target = this.target;
    // A second call finds target already null and throws rather than returning quietly, which
    // exposes double unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is dropped before the fields are cleared, so the binding object no
    // longer keeps the fragment reachable.
    this.target = null;

    // Nulling each field lets the detached views be collected while the fragment itself lives on;
    // fragment code that reads these fields after unbind() gets null and must allow for it.
    target.imgPortrait = null;
    target.rvBeing = null;
    target.ivVipCharacter = null;
    target.rlHeadSide = null;
    target.imgBig = null;
    target.llTitle = null;
    target.mScrollview = null;
    target.llGoMessage = null;
    target.tvName = null;
    target.tvVipLimit = null;
    target.tvPraise = null;
    target.tvFans = null;
    target.tvFocus = null;
    target.tvLevelName = null;
    target.ivLevelNum = null;
    target.rlInvite = null;
    target.ivInviteGif = null;
    target.rlNotice = null;
    target.ivNotice = null;
    target.unread = null;
    target.vipExplan = null;
    target.tvUmiid = null;
    target.tvPageTitle = null;
    target.tvBeingDrawMore = null;
    target.ivVip = null;
    target.llVipParent = null;
    target.smartLayout = null;
    target.llPointBenefits = null;
    target.ivPointBenefits = null;
    target.llLine = null;
    target.storeHouseHeader = null;
    target.xTablayout = null;
    target.mViewPager = null;
    target.rlParent = null;
    target.llTopHeight = null;
  }
}
