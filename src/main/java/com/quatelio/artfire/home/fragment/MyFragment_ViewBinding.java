/*
 * Binds a fragment's view fields to the views of its inflated layout and later clears them. The
 * constructor looks up each view id in the given root view, casts it to the field's type and
 * assigns it to the fragment. unbind() then sets every field back to null and detaches this binder
 * from the fragment. The two calls must come in that order, and unbind() may run only once per
 * binder.
 */
package com.quatelio.artfire.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.utils.ObservableScrollView;

/**
 * Holds no views itself; every lookup result is written straight into fields of the fragment, so
 * the fragment declares each field assigned here with a matching or wider type.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set in the constructor and set to null in unbind(), and that
   * null is how a second unbind() call is detected.
   */
  private MyFragment target;

  /**
   * Must run on the UI thread. The target is stored before any lookup, so if a lookup throws
   * partway through, the fields bound before it keep their views.
   */
  @UiThread
  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType searches source for the id and casts the result to the given class;
    // the quoted field text is the description used in the exception thrown when the id is absent
    // or the view has another type.
    target.imgBig = Utils.findRequiredViewAsType(source, R.id.img_big, "field 'imgBig'", ImageView.class);
    target.imgPortrait = Utils.findRequiredViewAsType(source, R.id.img_portrait, "field 'imgPortrait'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvUmiid = Utils.findRequiredViewAsType(source, R.id.tv_umiid, "field 'tvUmiid'", TextView.class);
    // Bound as a TextView despite the ll prefix, so the layout's view with this id must be a
    // TextView, and llUserData2 follows the same rule.
    target.llUserData = Utils.findRequiredViewAsType(source, R.id.ll_user_data, "field 'llUserData'", TextView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    // findRequiredView returns a plain View with no cast; line, line2, mediaRed, unread, unread2
    // and cacheRedPoint are all bound this way.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.llVip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.llFans = Utils.findRequiredViewAsType(source, R.id.ll_fans, "field 'llFans'", LinearLayout.class);
    target.tvFocus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'tvFocus'", TextView.class);
    target.llFocus = Utils.findRequiredViewAsType(source, R.id.ll_focus, "field 'llFocus'", LinearLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", RelativeLayout.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.llMyCourse = Utils.findRequiredViewAsType(source, R.id.ll_my_course, "field 'llMyCourse'", LinearLayout.class);
    target.imgMeida = Utils.findRequiredViewAsType(source, R.id.img_meida, "field 'imgMeida'", ImageView.class);
    target.mediaRed = Utils.findRequiredView(source, R.id.media_red, "field 'mediaRed'");
    target.llMedia = Utils.findRequiredViewAsType(source, R.id.ll_media, "field 'llMedia'", RelativeLayout.class);
    target.llMyWallet = Utils.findRequiredViewAsType(source, R.id.ll_my_wallet, "field 'llMyWallet'", LinearLayout.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", ImageView.class);
    target.unread = Utils.findRequiredView(source, R.id.unread, "field 'unread'");
    target.llNotice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'llNotice'", RelativeLayout.class);
    target.rlTeacher = Utils.findRequiredViewAsType(source, R.id.rl_teacher, "field 'rlTeacher'", RelativeLayout.class);
    // A second set of header views with the suffix 2 mirrors the first set; both sets are bound on
    // every call, so the layout must contain every id in each set.
    target.imgBig2 = Utils.findRequiredViewAsType(source, R.id.img_big2, "field 'imgBig2'", ImageView.class);
    target.llUserData2 = Utils.findRequiredViewAsType(source, R.id.ll_user_data2, "field 'llUserData2'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tvUmiid2 = Utils.findRequiredViewAsType(source, R.id.tv_umiid2, "field 'tvUmiid2'", TextView.class);
    target.tvFans2 = Utils.findRequiredViewAsType(source, R.id.tv_fans2, "field 'tvFans2'", TextView.class);
    target.llFans2 = Utils.findRequiredViewAsType(source, R.id.ll_fans2, "field 'llFans2'", LinearLayout.class);
    target.tvFocus2 = Utils.findRequiredViewAsType(source, R.id.tv_focus2, "field 'tvFocus2'", TextView.class);
    target.llFocus2 = Utils.findRequiredViewAsType(source, R.id.ll_focus2, "field 'llFocus2'", LinearLayout.class);
    target.imgPortrait2 = Utils.findRequiredViewAsType(source, R.id.img_portrait2, "field 'imgPortrait2'", ImageView.class);
    target.notice2 = Utils.findRequiredViewAsType(source, R.id.notice2, "field 'notice2'", ImageView.class);
    target.unread2 = Utils.findRequiredView(source, R.id.unread2, "field 'unread2'");
    target.llNotice2 = Utils.findRequiredViewAsType(source, R.id.ll_notice2, "field 'llNotice2'", RelativeLayout.class);
    target.rlStudent = Utils.findRequiredViewAsType(source, R.id.rl_student, "field 'rlStudent'", RelativeLayout.class);
    target.tvBuyCouse = Utils.findRequiredViewAsType(source, R.id.tv_buy_couse, "field 'tvBuyCouse'", TextView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.llBuyCourse = Utils.findRequiredViewAsType(source, R.id.ll_buy_course, "field 'llBuyCourse'", LinearLayout.class);
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
    target.llMyGroup = Utils.findRequiredViewAsType(source, R.id.ll_my_group, "field 'llMyGroup'", LinearLayout.class);
    target.tvBuyNote = Utils.findRequiredViewAsType(source, R.id.tv_buy_note, "field 'tvBuyNote'", TextView.class);
    target.llMyNote = Utils.findRequiredViewAsType(source, R.id.ll_my_note, "field 'llMyNote'", LinearLayout.class);
    target.llCollectionCourse = Utils.findRequiredViewAsType(source, R.id.ll_collection_course, "field 'llCollectionCourse'", LinearLayout.class);
    target.cacheRedPoint = Utils.findRequiredView(source, R.id.cache_red_point, "field 'cacheRedPoint'");
    target.llCache = Utils.findRequiredViewAsType(source, R.id.ll_cache, "field 'llCache'", LinearLayout.class);
    target.llDisCompon = Utils.findRequiredViewAsType(source, R.id.ll_dis_compon, "field 'llDisCompon'", LinearLayout.class);
    target.enterArtfire = Utils.findRequiredViewAsType(source, R.id.enter_artfire, "field 'enterArtfire'", LinearLayout.class);
    target.llOpinion = Utils.findRequiredViewAsType(source, R.id.ll_opinion, "field 'llOpinion'", LinearLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.imgWxPortrait = Utils.findRequiredViewAsType(source, R.id.img_wx_portrait, "field 'imgWxPortrait'", ImageView.class);
    target.tvIsBind = Utils.findRequiredViewAsType(source, R.id.tv_is_bind, "field 'tvIsBind'", TextView.class);
    target.llBindWx = Utils.findRequiredViewAsType(source, R.id.ll_bind_wx, "field 'llBindWx'", LinearLayout.class);
    // The scroll container must be the app's ObservableScrollView or a subclass of it; a plain
    // ScrollView with this id fails the cast.
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.m_scrollview, "field 'mScrollview'", ObservableScrollView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.llSeting = Utils.findRequiredViewAsType(source, R.id.ll_seting, "field 'llSeting'", LinearLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvPackYearVip = Utils.findRequiredViewAsType(source, R.id.tv_pack_year_vip, "field 'tvPackYearVip'", TextView.class);
    target.tvVipRemark = Utils.findRequiredViewAsType(source, R.id.tv_vip_remark, "field 'tvVipRemark'", TextView.class);
    target.tvVipRight = Utils.findRequiredViewAsType(source, R.id.tv_vip_right, "field 'tvVipRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field cleared before the views are released, so a
    // second call sees null and throws instead of running again.
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is set to null so the fragment no longer refers to views of a destroyed layout;
    // code that reads these fields after unbind() gets null.
    target.imgBig = null;
    target.imgPortrait = null;
    target.tvName = null;
    target.tvUmiid = null;
    target.llUserData = null;
    target.imageView3 = null;
    target.rlName = null;
    target.line = null;
    target.llVip = null;
    target.tvFans = null;
    target.llFans = null;
    target.tvFocus = null;
    target.llFocus = null;
    target.llTop = null;
    target.line2 = null;
    target.llMyCourse = null;
    target.imgMeida = null;
    target.mediaRed = null;
    target.llMedia = null;
    target.llMyWallet = null;
    target.notice = null;
    target.unread = null;
    target.llNotice = null;
    target.rlTeacher = null;
    target.imgBig2 = null;
    target.llUserData2 = null;
    target.tvName2 = null;
    target.tvUmiid2 = null;
    target.tvFans2 = null;
    target.llFans2 = null;
    target.tvFocus2 = null;
    target.llFocus2 = null;
    target.imgPortrait2 = null;
    target.notice2 = null;
    target.unread2 = null;
    target.llNotice2 = null;
    target.rlStudent = null;
    target.tvBuyCouse = null;
    target.imageView2 = null;
    target.llBuyCourse = null;
    target.tvGroup = null;
    target.llMyGroup = null;
    target.tvBuyNote = null;
    target.llMyNote = null;
    target.llCollectionCourse = null;
    target.cacheRedPoint = null;
    target.llCache = null;
    target.llDisCompon = null;
    target.enterArtfire = null;
    target.llOpinion = null;
    target.textView = null;
    target.imgWxPortrait = null;
    target.tvIsBind = null;
    target.llBindWx = null;
    target.mScrollview = null;
    target.imgBack = null;
    target.llSeting = null;
    target.llTitle = null;
    target.tvPackYearVip = null;
    target.tvVipRemark = null;
    target.tvVipRight = null;
  }
}
