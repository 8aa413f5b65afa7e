/*
 * Connects a MyFragmentV5 instance to the views of its inflated layout through ButterKnife's
 * Unbinder contract, and later releases them. The constructor resolves each view by resource id
 * under the given root view and assigns it directly to a fragment field, so those fields must be
 * reachable from this package. Most views are checked against a class when found, but three are
 * taken as plain View. The binding holds only the fragment reference between construction and
 * unbind(). unbind() nulls every bound field and must be called exactly once; a second call
 * throws.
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

import com.scwang.smartrefresh.header.StoreHouseHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatelio.artfire.R;

public class MyFragmentV5_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is non-null from construction until unbind(), and unbind() treats
   * null as proof that the bindings were already cleared.
   */
  private MyFragmentV5 target;

  /**
   * Must be called on the main thread, after inflation, with source as the root containing every
   * id used below; an id that lives outside that hierarchy is reported as missing.
   */
  @UiThread
  public MyFragmentV5_ViewBinding(MyFragmentV5 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is not found under source or
    // the view is not an instance of the given class. The quoted field text is used only to name
    // the field in that error. Any layout edit that removes or changes the type of one of these
    // views therefore stops binding at this point instead of leaving a null.
    target.imgPortrait = Utils.findRequiredViewAsType(source, R.id.img_portrait, "field 'imgPortrait'", ImageView.class);
    target.rvBeing = Utils.findRequiredViewAsType(source, R.id.rv_being, "field 'rvBeing'", RecyclerView.class);
    target.ivVipCharacter = Utils.findRequiredViewAsType(source, R.id.iv_vip_character, "field 'ivVipCharacter'", ImageView.class);
    target.rvCollection = Utils.findRequiredViewAsType(source, R.id.rv_collection, "field 'rvCollection'", RecyclerView.class);
    target.rlHeadSide = Utils.findRequiredViewAsType(source, R.id.rl_head_side, "field 'rlHeadSide'", RelativeLayout.class);
    target.imgBig = Utils.findRequiredViewAsType(source, R.id.img_big, "field 'imgBig'", ImageView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollview'", ScrollView.class);
    target.llBuyCourse = Utils.findRequiredViewAsType(source, R.id.ll_my_buy_course, "field 'llBuyCourse'", LinearLayout.class);
    target.llMedia = Utils.findRequiredViewAsType(source, R.id.ll_media, "field 'llMedia'", LinearLayout.class);
    target.llMyWallet = Utils.findRequiredViewAsType(source, R.id.ll_my_wallet, "field 'llMyWallet'", LinearLayout.class);
    target.llMyGroup = Utils.findRequiredViewAsType(source, R.id.ll_my_group, "field 'llMyGroup'", LinearLayout.class);
    target.llMyNote = Utils.findRequiredViewAsType(source, R.id.ll_my_note, "field 'llMyNote'", LinearLayout.class);
    target.llCache = Utils.findRequiredViewAsType(source, R.id.ll_cache, "field 'llCache'", LinearLayout.class);
    target.llDisCompon = Utils.findRequiredViewAsType(source, R.id.ll_dis_compon, "field 'llDisCompon'", LinearLayout.class);
    target.llSeting = Utils.findRequiredViewAsType(source, R.id.ll_seting, "field 'llSeting'", LinearLayout.class);
    target.enterArtfire = Utils.findRequiredViewAsType(source, R.id.enter_artfire, "field 'enterArtfire'", LinearLayout.class);
    target.llOpinion = Utils.findRequiredViewAsType(source, R.id.ll_opinion, "field 'llOpinion'", LinearLayout.class);
    target.llBindWx = Utils.findRequiredViewAsType(source, R.id.ll_bind_wx, "field 'llBindWx'", LinearLayout.class);
    target.tvGoMessage = Utils.findRequiredViewAsType(source, R.id.tv_go_message, "field 'tvGoMessage'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvVipLimit = Utils.findRequiredViewAsType(source, R.id.tv_vip_limit, "field 'tvVipLimit'", TextView.class);
    target.imgWxPortrait = Utils.findRequiredViewAsType(source, R.id.img_wx_portrait, "field 'imgWxPortrait'", ImageView.class);
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'tvPraise'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvIsBind = Utils.findRequiredViewAsType(source, R.id.tv_is_bind, "field 'tvIsBind'", TextView.class);
    target.tvFocus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'tvFocus'", TextView.class);
    // The field named rlNotice is bound with the RelativeLayout class, so the view with id
    // ll_notice must be a RelativeLayout and the field type must accept one.
    target.rlNotice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'rlNotice'", RelativeLayout.class);
    target.ivNotice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'ivNotice'", ImageView.class);
    // findRequiredView returns a plain View with no type check, so unread, cacheRedPoint and
    // mediaRed must be declared as View, and the lookup fails only when the id is missing. For
    // example, the view with id unread may be any widget without breaking this step.
    target.unread = Utils.findRequiredView(source, R.id.unread, "field 'unread'");
    target.cacheRedPoint = Utils.findRequiredView(source, R.id.cache_red_point, "field 'cacheRedPoint'");
    target.mediaRed = Utils.findRequiredView(source, R.id.media_red, "field 'mediaRed'");
    target.vipExplan = Utils.findRequiredViewAsType(source, R.id.vip_explan, "field 'vipExplan'", TextView.class);
    target.tvUmiid = Utils.findRequiredViewAsType(source, R.id.tv_umiid, "field 'tvUmiid'", TextView.class);
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
    target.tvBeingDrawMore = Utils.findRequiredViewAsType(source, R.id.tv_being_draw_more, "field 'tvBeingDrawMore'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvCollectionMore = Utils.findRequiredViewAsType(source, R.id.tv_collection_more, "field 'tvCollectionMore'", TextView.class);
    target.llVipParent = Utils.findRequiredViewAsType(source, R.id.ll_vip_parent, "field 'llVipParent'", LinearLayout.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.llExtension = Utils.findRequiredViewAsType(source, R.id.ll_extension, "field 'llExtension'", LinearLayout.class);
    target.llMyHomework = Utils.findRequiredViewAsType(source, R.id.ll_my_homework, "field 'llMyHomework'", LinearLayout.class);
    target.llLine = Utils.findRequiredViewAsType(source, R.id.ll_line, "field 'llLine'", LinearLayout.class);
    target.llMyDiploma = Utils.findRequiredViewAsType(source, R.id.ll_my_diploma, "field 'llMyDiploma'", LinearLayout.class);
    target.llConmentHomework = Utils.findRequiredViewAsType(source, R.id.ll_conment_homework, "field 'llConmentHomework'", LinearLayout.class);
    target.storeHouseHeader = Utils.findRequiredViewAsType(source, R.id.storeHouseHeader, "field 'storeHouseHeader'", StoreHouseHeader.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragmentV5 target = this.target;
    // Calling unbind() a second time sees the null left by the first call and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is dropped before the fields are cleared, so this object no longer
    // keeps the fragment reachable.
    this.target = null;

    // Nulling every field lets the old views be collected while the fragment object survives;
    // fragment code that touches these fields after unbind() receives null and must check for it.
    target.imgPortrait = null;
    target.rvBeing = null;
    target.ivVipCharacter = null;
    target.rvCollection = null;
    target.rlHeadSide = null;
    target.imgBig = null;
    target.llTitle = null;
    target.mScrollview = null;
    target.llBuyCourse = null;
    target.llMedia = null;
    target.llMyWallet = null;
    target.llMyGroup = null;
    target.llMyNote = null;
    target.llCache = null;
    target.llDisCompon = null;
    target.llSeting = null;
    target.enterArtfire = null;
    target.llOpinion = null;
    target.llBindWx = null;
    target.tvGoMessage = null;
    target.tvName = null;
    target.tvVipLimit = null;
    target.imgWxPortrait = null;
    target.tvPraise = null;
    target.tvFans = null;
    target.tvIsBind = null;
    target.tvFocus = null;
    target.rlNotice = null;
    target.ivNotice = null;
    target.unread = null;
    target.cacheRedPoint = null;
    target.mediaRed = null;
    target.vipExplan = null;
    target.tvUmiid = null;
    target.tvPageTitle = null;
    target.tvBeingDrawMore = null;
    target.ivVip = null;
    target.tvCollectionMore = null;
    target.llVipParent = null;
    target.smartLayout = null;
    target.llExtension = null;
    target.llMyHomework = null;
    target.llLine = null;
    target.llMyDiploma = null;
    target.llConmentHomework = null;
    target.storeHouseHeader = null;
  }
}
