/*
 * Connects the views in a HomePageMainChildFragment layout to the fragment's fields, and later
 * disconnects them. The constructor takes the fragment and the root view. It finds each view
 * inside that root by resource id, checks its type, and writes it into the matching fragment
 * field. unbind reverses this by setting the same fields back to null. The only state kept here is
 * the target reference, which is set on construction and cleared on unbind, so the expected order
 * is one construction followed by at most one unbind. Adding a bound view means adding both a
 * lookup line in the constructor and a matching null line in unbind.
 */
package com.quatelio.artfire.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatelio.artfire.R;
import com.quatelio.artfire.utils.ViewPagerIndicator;
import com.quatelio.artfire.utils.XRecyclerView;
import com.quatelio.artfire.views.MyListView;
import com.youth.banner.Banner;

/**
 * Implements ButterKnife's Unbinder, so the fragment can keep this object and call unbind when its
 * views go away. One instance binds one target to one view hierarchy.
 */
public class HomePageMainChildFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses its null value to detect a repeated call.
   */
  private HomePageMainChildFragment target;

  /**
   * Marked for the UI thread because it reads views out of the hierarchy and writes fields the
   * fragment uses on that thread. source must be the inflated root that contains every id looked
   * up below.
   */
  @UiThread
  public HomePageMainChildFragment_ViewBinding(HomePageMainChildFragment target, View source) {
    // Stored before any lookup. If a lookup below throws, the fields assigned before it are
    // already set on the fragment, while the later ones keep their previous values.
    this.target = target;

    // Each findRequiredViewAsType call searches source for the id and throws if no view has that
    // id. It then casts the result to the given class and throws if the view is of another type.
    // The quoted string names the field in the error message. For example, if sv_parent were
    // missing from the layout, construction would fail on this line and no later field would be
    // set.
    target.svParent = Utils.findRequiredViewAsType(source, R.id.sv_parent, "field 'svParent'", ScrollView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'banner'", Banner.class);
    target.cvBanner = Utils.findRequiredViewAsType(source, R.id.cv_banner, "field 'cvBanner'", CardView.class);
    target.indicatorLine = Utils.findRequiredViewAsType(source, R.id.indicator_line, "field 'indicatorLine'", ViewPagerIndicator.class);
    // findRequiredView does no cast, so these two fields accept whatever view type the layout
    // holds under these ids. Only a missing id makes it throw.
    target.viewShape1 = Utils.findRequiredView(source, R.id.view_shape1, "field 'viewShape1'");
    target.viewShape2 = Utils.findRequiredView(source, R.id.view_shape2, "field 'viewShape2'");
    target.llViewFlipper = Utils.findRequiredViewAsType(source, R.id.ll_view_flipper, "field 'llViewFlipper'", LinearLayout.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'viewFlipper'", ViewFlipper.class);
    target.rvDailyRemmend = Utils.findRequiredViewAsType(source, R.id.rv_daily_remmend, "field 'rvDailyRemmend'", RecyclerView.class);
    target.ivDaily = Utils.findRequiredViewAsType(source, R.id.iv_daily, "field 'ivDaily'", ImageView.class);
    target.tvDailyBuySum = Utils.findRequiredViewAsType(source, R.id.tv_daily_buy_sum, "field 'tvDailyBuySum'", TextView.class);
    target.tvDailyTeacher = Utils.findRequiredViewAsType(source, R.id.tv_daily_teacher, "field 'tvDailyTeacher'", TextView.class);
    target.llDailyParent = Utils.findRequiredViewAsType(source, R.id.ll_daily_parent, "field 'llDailyParent'", LinearLayout.class);
    // The field name and the id differ here: llDaily is filled from home_page_daily_remmend, so a
    // change to that id in the layout must be matched on this line.
    target.llDaily = Utils.findRequiredViewAsType(source, R.id.home_page_daily_remmend, "field 'llDaily'", LinearLayout.class);
    target.tvDailyIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_daily_introduce, "field 'tvDailyIntroduce'", TextView.class);
    target.tvDailyName = Utils.findRequiredViewAsType(source, R.id.tv_daily_name, "field 'tvDailyName'", TextView.class);
    target.ivDialyMore = Utils.findRequiredViewAsType(source, R.id.iv_dialy_more, "field 'ivDialyMore'", ImageView.class);
    target.rvLevel = Utils.findRequiredViewAsType(source, R.id.rv_level, "field 'rvLevel'", RecyclerView.class);
    // rvGuess is cast to the app's own XRecyclerView class rather than the support RecyclerView.
    // The layout element under rv_guess therefore has to be that class or a subclass of it, or the
    // type check throws.
    target.rvGuess = Utils.findRequiredViewAsType(source, R.id.rv_guess, "field 'rvGuess'", XRecyclerView.class);
    target.pullToFoot = Utils.findRequiredViewAsType(source, R.id.pull_to_foot, "field 'pullToFoot'", LinearLayout.class);
    target.levelTitle = Utils.findRequiredViewAsType(source, R.id.level_title, "field 'levelTitle'", TextView.class);
    target.homePagerLevelProgress = Utils.findRequiredViewAsType(source, R.id.home_pager_level_progress, "field 'homePagerLevelProgress'", LinearLayout.class);
    target.bannerActivity = Utils.findRequiredViewAsType(source, R.id.banner_activity, "field 'bannerActivity'", Banner.class);
    target.cvActivity = Utils.findRequiredViewAsType(source, R.id.cv_activity, "field 'cvActivity'", CardView.class);
    target.llButton1 = Utils.findRequiredViewAsType(source, R.id.ll_button1, "field 'llButton1'", LinearLayout.class);
    target.llButton2 = Utils.findRequiredViewAsType(source, R.id.ll_button2, "field 'llButton2'", LinearLayout.class);
    target.llButton3 = Utils.findRequiredViewAsType(source, R.id.ll_button3, "field 'llButton3'", LinearLayout.class);
    target.llButton4 = Utils.findRequiredViewAsType(source, R.id.ll_button4, "field 'llButton4'", LinearLayout.class);
    target.llButton5 = Utils.findRequiredViewAsType(source, R.id.ll_button5, "field 'llButton5'", LinearLayout.class);
    target.rlFreeVip = Utils.findRequiredViewAsType(source, R.id.rl_free_vip, "field 'rlFreeVip'", RelativeLayout.class);
    target.ivRemark = Utils.findRequiredViewAsType(source, R.id.iv_remark, "field 'ivRemark'", ImageView.class);
    target.ivVipBackground = Utils.findRequiredViewAsType(source, R.id.iv_vip_background, "field 'ivVipBackground'", ImageView.class);
    // The five image and label pairs follow one numbering scheme: ivHomeIconN and tvHomeIconN are
    // read from iv_home_iconN and tv_home_iconN for N from 1 to 5. Adding a sixth pair means a new
    // id in the layout, two lines here and two null lines in unbind.
    target.ivHomeIcon1=Utils.findRequiredViewAsType(source, R.id.iv_home_icon1, "field 'ivHomeIcon1'", ImageView.class);
    target.tvHomeIcon1= Utils.findRequiredViewAsType(source, R.id.tv_home_icon1, "field 'tvHomeIcon1'", TextView.class);
    target.ivHomeIcon2=Utils.findRequiredViewAsType(source, R.id.iv_home_icon2, "field 'ivHomeIcon2'", ImageView.class);
    target.tvHomeIcon2= Utils.findRequiredViewAsType(source, R.id.tv_home_icon2, "field 'tvHomeIcon2'", TextView.class);
    target.ivHomeIcon3=Utils.findRequiredViewAsType(source, R.id.iv_home_icon3, "field 'ivHomeIcon3'", ImageView.class);
    target.tvHomeIcon3= Utils.findRequiredViewAsType(source, R.id.tv_home_icon3, "field 'tvHomeIcon3'", TextView.class);
    target.ivHomeIcon4=Utils.findRequiredViewAsType(source, R.id.iv_home_icon4, "field 'ivHomeIcon4'", ImageView.class);
    target.tvHomeIcon4= Utils.findRequiredViewAsType(source, R.id.tv_home_icon4, "field 'tvHomeIcon4'", TextView.class);
    target.ivHomeIcon5=Utils.findRequiredViewAsType(source, R.id.iv_home_icon5, "field 'ivHomeIcon5'", ImageView.class);
    target.tvHomeIcon5= Utils.findRequiredViewAsType(source, R.id.tv_home_icon5, "field 'tvHomeIcon5'", TextView.class);

    target.rlCourseParent=Utils.findRequiredViewAsType(source, R.id.rl_course_parent, "field 'rlCourseParent'", RelativeLayout.class);
    target.rlTaskParent=Utils.findRequiredViewAsType(source, R.id.rl_task_parent, "field 'rlTaskParent'", RelativeLayout.class);
    // llNewPerpleTaskParent reads the id new_perple_task_parent, which lacks the ll_ prefix the
    // field name carries, so search by the id rather than the field name when tracing this view in
    // the layout.
    target.llNewPerpleTaskParent=Utils.findRequiredViewAsType(source, R.id.new_perple_task_parent, "field 'llNewPerpleTaskParent'", LinearLayout.class);

    target.imgNewPeopleVip = Utils.findRequiredViewAsType(source, R.id.img_new_people_vip, "field 'imgNewPeopleVip'", ImageView.class);
    target.llNewPersonParent=Utils.findRequiredViewAsType(source, R.id.ll_new_person_parent, "field 'llNewPersonParent'", LinearLayout.class);

    target.tvLikeMore = Utils.findRequiredViewAsType(source, R.id.tv_like_more, "field 'tvLikeMore'", TextView.class);
    target.tvSeriesMore = Utils.findRequiredViewAsType(source, R.id.tv_series_more, "field 'tvSeriesMore'", TextView.class);
    target.llHomeFreeLimit = Utils.findRequiredViewAsType(source, R.id.ll_home_free_limit, "field 'llHomeFreeLimit'", LinearLayout.class);
    // MyListView and CountdownView go through the same cast check as any other type. A layout that
    // placed a plain ListView under list_home_free would fail that check and throw here.
    target.listHomeFree = Utils.findRequiredViewAsType(source, R.id.list_home_free, "field 'listHomeFree'", MyListView.class);
    target.countDownDtimeHome = Utils.findRequiredViewAsType(source, R.id.count_down_dtime_home, "field 'countDownDtimeHome'", CountdownView.class);
    target.tvLimitName = Utils.findRequiredViewAsType(source, R.id.tv_limit_name, "field 'tvLimitName'", TextView.class);
    target.llGruessParent =Utils.findRequiredViewAsType(source, R.id.ll_gruess_parent, "field 'llGruessParent'", LinearLayout.class);

    target.lyVoice = Utils.findRequiredViewAsType(source, R.id.ly_voice, "field 'lyVoice'", LinearLayout.class);
    target.ivHomeVoiceBg = Utils.findRequiredViewAsType(source, R.id.iv_home_voice_bg, "field 'ivHomeVoiceBg'", ImageView.class);
    target.tvHomeVoiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_voice_title, "field 'tvHomeVoiceTitle'", TextView.class);
    target.tvHomeVoiceSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_home_voice_subtitle, "field 'tvHomeVoiceSubtitle'", TextView.class);
    target.tvHomeVoiceMore = Utils.findRequiredViewAsType(source, R.id.tv_home_voice_more, "field 'tvHomeVoiceMore'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.llOnclick = Utils.findRequiredViewAsType(source, R.id.ll_onclick, "field 'llOnclick'", LinearLayout.class);
    target.rlImage = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rlImage'", RelativeLayout.class);
    // tvHomeVoiceImage, and tvHomeVoiceFlag two lines below, are looked up as ImageView even
    // though their names start with tv. The layout elements behind these ids must therefore be
    // ImageView or a subclass of it.
    target.tvHomeVoiceImage = Utils.findRequiredViewAsType(source, R.id.tv_home_voice_image, "field 'tvHomeVoiceImage'", ImageView.class);
    target.viewHomeImageBg = Utils.findRequiredView(source, R.id.view_home_image_bg, "field 'viewHomeImageBg'");
    target.tvHomeVoiceFlag = Utils.findRequiredViewAsType(source, R.id.tv_home_voice_flag, "field 'tvHomeVoiceFlag'", ImageView.class);
    target.tvHomeVoiceCourseName = Utils.findRequiredViewAsType(source, R.id.tv_home_voice_course_name, "field 'tvHomeVoiceCourseName'", TextView.class);
    target.tvHomeVoiceCourseTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_home_voice_course_teacher_name, "field 'tvHomeVoiceCourseTeacherName'", TextView.class);
    target.tvHomeVoiceCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_home_voice_course_num, "field 'tvHomeVoiceCourseNum'", TextView.class);
    target.tvHomeVoiceCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_home_voice_course_time, "field 'tvHomeVoiceCourseTime'", TextView.class);
    target.tvHomeVoiceCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_home_voice_course_price, "field 'tvHomeVoiceCoursePrice'", TextView.class);
    target.rlHomeChatUs = Utils.findRequiredViewAsType(source, R.id.rl_home_chat_us, "field 'rlHomeChatUs'", RelativeLayout.class);
    // chatUnread is read as a plain View, like viewShape1, viewShape2 and viewHomeImageBg, so any
    // view type under chat_unread is accepted.
    target.chatUnread = Utils.findRequiredView(source, R.id.chat_unread, "field 'chatUnread'");

    // These last lookups end construction. Once the constructor returns, every field it assigned
    // on the target refers to a view inside source.
    target.ivGoTop = Utils.findRequiredViewAsType(source, R.id.iv_go_top, "field 'ivGoTop'", ImageView.class);
    target.ivVipNewTwo = Utils.findRequiredViewAsType(source, R.id.iv_vip_new_two, "field 'ivVipNewTwo'", ImageView.class);
    target.cvVipNewTwo = Utils.findRequiredViewAsType(source, R.id.cv_vip_new_two, "field 'cvVipNewTwo'", CardView.class);
    target.cvShopHome = Utils.findRequiredViewAsType(source, R.id.cv_shop_home, "field 'cvShopHome'", CardView.class);
    target.ivShopHome = Utils.findRequiredViewAsType(source, R.id.iv_shop_home, "field 'ivShopHome'", ImageView.class);
  }

  /**
   * Releases the fragment's view references, so views from a discarded hierarchy are no longer
   * reachable through the fragment. The CallSuper annotation requires any subclass that overrides
   * this to call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared first, while the fragment's fields are still
    // reached through the copy.
    HomePageMainChildFragment target = this.target;
    // A second call, or any call made after the target has been cleared, fails at once instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the field writes means any later call hits the check above,
    // even if something in between goes wrong.
    this.target = null;

    // Every field the constructor assigned is set back to null here, in the same grouping as the
    // lookups. A field left out would keep its old view reachable for as long as the fragment
    // object lives.
    target.svParent = null;
    target.smartLayout = null;
    target.banner = null;
    target.cvBanner = null;
    target.indicatorLine = null;
    target.viewShape1 = null;
    target.viewShape2 = null;
    target.llViewFlipper = null;
    target.viewFlipper = null;
    target.rvDailyRemmend = null;
    target.ivDaily = null;
    target.tvDailyBuySum = null;
    target.tvDailyTeacher = null;
    target.llDailyParent = null;
    target.llDaily = null;
    target.tvDailyIntroduce = null;
    target.tvDailyName = null;
    target.ivDialyMore = null;
    target.rvLevel = null;
    target.rvGuess = null;
    target.pullToFoot = null;
    target.levelTitle = null;
    target.homePagerLevelProgress = null;
    target.bannerActivity = null;
    target.cvActivity = null;
    target.llButton1 = null;
    target.llButton2 = null;
    target.llButton3 = null;
    target.llButton4 = null;
    target.llButton5 = null;
    target.rlFreeVip = null;
    target.ivRemark = null;
    target.ivVipBackground = null;
    target.ivHomeIcon1=null;
    target.tvHomeIcon1=null;
    target.ivHomeIcon2=null;
    target.tvHomeIcon2=null;
    target.ivHomeIcon3=null;
    target.tvHomeIcon3=null;
    target.ivHomeIcon4=null;
    target.tvHomeIcon4=null;
    target.ivHomeIcon5=null;
    target.tvHomeIcon5=null;
    target.rlCourseParent=null;
    target.rlTaskParent=null;
    target.llNewPerpleTaskParent=null;
    target.imgNewPeopleVip = null;
    target.llNewPersonParent=null;

    // The "more" links, the free-limit list, its countdown and the guess container are cleared
    // together, matching the lookup block for the same ids.
    target.tvLikeMore = null;
    target.tvSeriesMore = null;
    target.llHomeFreeLimit = null;
    target.listHomeFree = null;
    target.countDownDtimeHome = null;
    target.tvLimitName = null;
    target.llGruessParent =null;

    // The voice section references, including the two ImageView fields with the tv prefix and the
    // plain View viewHomeImageBg, are cleared in the order they were bound.
    target.lyVoice = null;
    target.ivHomeVoiceBg = null;
    target.tvHomeVoiceTitle = null;
    target.tvHomeVoiceSubtitle = null;
    target.tvHomeVoiceMore = null;
    target.linearLayout = null;
    target.llOnclick = null;
    target.rlImage = null;
    target.tvHomeVoiceImage = null;
    target.viewHomeImageBg = null;
    target.tvHomeVoiceFlag = null;
    target.tvHomeVoiceCourseName = null;
    target.tvHomeVoiceCourseTeacherName = null;
    target.tvHomeVoiceCourseNum = null;
    target.tvHomeVoiceCourseTime = null;
    target.tvHomeVoiceCoursePrice = null;
    target.rlHomeChatUs = null;
    target.chatUnread = null;

    // After these final writes the target holds no view from this binding, and this object holds
    // no target, so the binding cannot be reused and a new one must be constructed for a new view
    // hierarchy.
    target.ivGoTop = null;
    target.ivVipNewTwo = null;
    target.cvVipNewTwo = null;
    target.cvShopHome = null;
    target.ivShopHome = null;
  }
}
