/*
 * Binds a fragment's view fields to the views in its inflated layout and later releases them. The
 * constructor looks up each view in the layout root by resource id, checks its type and writes it
 * straight into a field of the fragment. unbind() reverses this by setting the same fields back to
 * null and dropping the binder's own reference to the fragment. The two must run in that order:
 * construct once the layout exists, then unbind once, after which the fragment's view fields are
 * null and must not be used.
 */
package com.quatelio.artfire.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.utils.SwitchView;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;
import com.youth.banner.Banner;

/**
 * Implements Butter Knife's Unbinder contract. The only state it keeps is the fragment it wrote
 * into, so unbind() knows whose fields to clear. It accesses the fragment's fields directly rather
 * than through setters, so those fields cannot be private in the fragment.
 */
public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields were filled in. It stays non-null from construction until
   * unbind(), and a null value is how unbind() detects that it has already run.
   */
  private HomePageFragment target;

  @UiThread
  public HomePageFragment_ViewBinding(HomePageFragment target, View source) {
    // Stored before any lookup, so even if a later lookup throws, the reference has already been
    // set.
    this.target = target;

    // findRequiredViewAsType searches source for the id, throws an IllegalStateException if no
    // view has it, and casts the result to the given class, throwing if the view is of another
    // type. The quoted text only builds that error message; it names the fragment field, not the
    // id. A layout change that drops or retypes any of these ids therefore fails here, when the
    // binding is created, rather than later in the fragment.
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", Banner.class);
    target.pullToFoot = Utils.findRequiredViewAsType(source, R.id.pull_to_foot, "field 'pullToFoot'", LinearLayout.class);
    target.ivBtnBg = Utils.findRequiredViewAsType(source, R.id.iv_btn_bg, "field 'ivBtnBg'", ImageView.class);
    target.ivHomeBoutique = Utils.findRequiredViewAsType(source, R.id.iv_home_boutique, "field 'ivHomeBoutique'", ImageView.class);
    target.ivHomeBoutique1 = Utils.findRequiredViewAsType(source, R.id.iv_home_boutique1, "field 'ivHomeBoutique1'", ImageView.class);
    target.tvHomeBoutique = Utils.findRequiredViewAsType(source, R.id.tv_home_boutique, "field 'tvHomeBoutique'", TextView.class);
    target.tvHomeBoutique1 = Utils.findRequiredViewAsType(source, R.id.tv_home_boutique1, "field 'tvHomeBoutique1'", TextView.class);
    target.llHomeBoutique = Utils.findRequiredViewAsType(source, R.id.ll_home_boutique, "field 'llHomeBoutique'", LinearLayout.class);
    target.llHomeBoutique1 = Utils.findRequiredViewAsType(source, R.id.ll_home_boutique1, "field 'llHomeBoutique1'", LinearLayout.class);
    target.ivHomeTalentpool = Utils.findRequiredViewAsType(source, R.id.iv_home_talentpool, "field 'ivHomeTalentpool'", ImageView.class);
    target.ivHomeTalentpool1 = Utils.findRequiredViewAsType(source, R.id.iv_home_talentpool1, "field 'ivHomeTalentpool1'", ImageView.class);
    target.tvHomeTalentpool = Utils.findRequiredViewAsType(source, R.id.tv_home_talentpool, "field 'tvHomeTalentpool'", TextView.class);
    // The id is the generic name "recycle", while the field is boutiqueRecycle. Renaming either
    // one means updating this line and its message.
    target.boutiqueRecycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'boutiqueRecycle'", RecyclerView.class);
    target.ivGoTop = Utils.findRequiredViewAsType(source, R.id.iv_go_top, "field 'ivGoTop'", ImageView.class);
    target.tvHomeTalentpool1 = Utils.findRequiredViewAsType(source, R.id.tv_home_talentpool1, "field 'tvHomeTalentpool1'", TextView.class);
    target.llHomeTalentpool = Utils.findRequiredViewAsType(source, R.id.ll_home_talentpool, "field 'llHomeTalentpool'", LinearLayout.class);
    target.llHomeTalentpool1 = Utils.findRequiredViewAsType(source, R.id.ll_home_talentpool1, "field 'llHomeTalentpool1'", LinearLayout.class);
    target.ivHomeShopping = Utils.findRequiredViewAsType(source, R.id.iv_home_shopping, "field 'ivHomeShopping'", ImageView.class);
    target.ivHomeShopping1 = Utils.findRequiredViewAsType(source, R.id.iv_home_shopping1, "field 'ivHomeShopping1'", ImageView.class);
    target.tvHomeShopping = Utils.findRequiredViewAsType(source, R.id.tv_home_shopping, "field 'tvHomeShopping'", TextView.class);
    target.tvHomeShopping1 = Utils.findRequiredViewAsType(source, R.id.tv_home_shopping1, "field 'tvHomeShopping1'", TextView.class);
    target.llHomeShopping = Utils.findRequiredViewAsType(source, R.id.ll_home_shopping, "field 'llHomeShopping'", LinearLayout.class);
    target.llHomeShopping1 = Utils.findRequiredViewAsType(source, R.id.ll_home_shopping1, "field 'llHomeShopping1'", LinearLayout.class);
    target.imgHomeAppraisal = Utils.findRequiredViewAsType(source, R.id.img_home_appraisal, "field 'imgHomeAppraisal'", ImageView.class);
    target.imgHomeAppraisal1 = Utils.findRequiredViewAsType(source, R.id.img_home_appraisal1, "field 'imgHomeAppraisal1'", ImageView.class);
    target.tvAppraisal = Utils.findRequiredViewAsType(source, R.id.tv_appraisal, "field 'tvAppraisal'", TextView.class);
    target.tvAppraisal1 = Utils.findRequiredViewAsType(source, R.id.tv_appraisal1, "field 'tvAppraisal1'", TextView.class);
    target.llHomeAppraisal = Utils.findRequiredViewAsType(source, R.id.ll_home_appraisal, "field 'llHomeAppraisal'", LinearLayout.class);
    target.llHomeAppraisal1 = Utils.findRequiredViewAsType(source, R.id.ll_home_appraisal1, "field 'llHomeAppraisal1'", LinearLayout.class);
    target.llBtnBg = Utils.findRequiredViewAsType(source, R.id.ll_btn_bg, "field 'llBtnBg'", LinearLayout.class);
    target.imgNewPeopleVip = Utils.findRequiredViewAsType(source, R.id.img_new_people_vip, "field 'imgNewPeopleVip'", ImageView.class);
    // The id is new_perple_task_parent and the field adds an "ll" prefix. The id and field name do
    // not follow one pattern, so search by id when tracing a view back to its layout.
    target.llNewPerpleTaskParent = Utils.findRequiredViewAsType(source, R.id.new_perple_task_parent, "field 'llNewPerpleTaskParent'", LinearLayout.class);
    target.llTask = Utils.findRequiredViewAsType(source, R.id.ll_task, "field 'llTask'", LinearLayout.class);
    target.rlTaskParent = Utils.findRequiredViewAsType(source, R.id.rl_task_parent, "field 'rlTaskParent'", RelativeLayout.class);
    target.llCourse = Utils.findRequiredViewAsType(source, R.id.ll_course, "field 'llCourse'", LinearLayout.class);
    target.rlCourseParent = Utils.findRequiredViewAsType(source, R.id.rl_course_parent, "field 'rlCourseParent'", RelativeLayout.class);
    target.llNewPersonParent = Utils.findRequiredViewAsType(source, R.id.ll_new_person_parent, "field 'llNewPersonParent'", LinearLayout.class);
    target.llNewPerpleVip = Utils.findRequiredViewAsType(source, R.id.ll_new_perple_vip, "field 'llNewPerpleVip'", LinearLayout.class);
    target.ivHomeVoiceBg = Utils.findRequiredViewAsType(source, R.id.iv_home_voice_bg, "field 'ivHomeVoiceBg'", ImageView.class);
    target.tvHomeVoiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_voice_title, "field 'tvHomeVoiceTitle'", TextView.class);
    target.tvHomeVoiceSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_home_voice_subtitle, "field 'tvHomeVoiceSubtitle'", TextView.class);
    target.tvHomeVoiceMore = Utils.findRequiredViewAsType(source, R.id.tv_home_voice_more, "field 'tvHomeVoiceMore'", TextView.class);
    target.tvHomeVoiceImage = Utils.findRequiredViewAsType(source, R.id.tv_home_voice_image, "field 'tvHomeVoiceImage'", ImageView.class);
    // findRequiredView does no cast; it only requires that a view with this id exists. The field
    // therefore receives a plain View, and the layout may change this element's class without
    // breaking the binding.
    target.viewHomeImageBg = Utils.findRequiredView(source, R.id.view_home_image_bg, "field 'viewHomeImageBg'");
    target.tvHomeVoiceFlag = Utils.findRequiredViewAsType(source, R.id.tv_home_voice_flag, "field 'tvHomeVoiceFlag'", ImageView.class);
    target.ivHomeVoicePlay = Utils.findRequiredViewAsType(source, R.id.iv_home_voice_play, "field 'ivHomeVoicePlay'", ImageView.class);
    target.rlImage = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rlImage'", RelativeLayout.class);
    target.tvIcon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tvIcon'", TextView.class);
    target.tvHomeVoiceCourseName = Utils.findRequiredViewAsType(source, R.id.tv_home_voice_course_name, "field 'tvHomeVoiceCourseName'", TextView.class);
    target.llIcon = Utils.findRequiredViewAsType(source, R.id.ll_icon, "field 'llIcon'", LinearLayout.class);
    target.tvHomeVoiceCourseTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_home_voice_course_teacher_name, "field 'tvHomeVoiceCourseTeacherName'", TextView.class);
    target.tvHomeVoiceCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_home_voice_course_num, "field 'tvHomeVoiceCourseNum'", TextView.class);
    target.tvHomeVoiceCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_home_voice_course_time, "field 'tvHomeVoiceCourseTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // Short ids such as tv and ll must be unique within this layout's hierarchy. Beneath a single
    // root, the lookup returns the first match it finds, so a duplicate id in an included layout
    // would bind the wrong view.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvHomeVoiceCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_home_voice_course_price, "field 'tvHomeVoiceCoursePrice'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.llOnclick = Utils.findRequiredViewAsType(source, R.id.ll_onclick, "field 'llOnclick'", LinearLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.lyVoice = Utils.findRequiredViewAsType(source, R.id.ly_voice, "field 'lyVoice'", RelativeLayout.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    // CountdownView comes from the countdownview library. The cast fails if the layout element
    // with this id is declared as another class.
    target.countDownDtimeHome = Utils.findRequiredViewAsType(source, R.id.count_down_dtime_home, "field 'countDownDtimeHome'", CountdownView.class);
    target.listHomeFree = Utils.findRequiredViewAsType(source, R.id.list_home_free, "field 'listHomeFree'", MyListView.class);
    target.llHomeFreeLimit = Utils.findRequiredViewAsType(source, R.id.ll_home_free_limit, "field 'llHomeFreeLimit'", LinearLayout.class);
    target.tvSeriesMore = Utils.findRequiredViewAsType(source, R.id.tv_series_more, "field 'tvSeriesMore'", TextView.class);
    target.recyclerViewHomeSeries = Utils.findRequiredViewAsType(source, R.id.recycler_view_home_series, "field 'recyclerViewHomeSeries'", RecyclerView.class);
    target.llHomeSeriesInclude = Utils.findRequiredViewAsType(source, R.id.ll_home_series_include, "field 'llHomeSeriesInclude'", LinearLayout.class);
    target.tvMoreAty = Utils.findRequiredViewAsType(source, R.id.tv_more_aty, "field 'tvMoreAty'", TextView.class);
    target.imgMoreAty = Utils.findRequiredViewAsType(source, R.id.img_more_aty, "field 'imgMoreAty'", ImageView.class);
    target.recylerViewAty = Utils.findRequiredViewAsType(source, R.id.recyler_view_aty, "field 'recylerViewAty'", RecyclerView.class);
    target.llHomeAtyNew = Utils.findRequiredViewAsType(source, R.id.ll_home_aty_new, "field 'llHomeAtyNew'", LinearLayout.class);
    target.tvBoutiqueMore = Utils.findRequiredViewAsType(source, R.id.tv_boutique_more, "field 'tvBoutiqueMore'", TextView.class);
    target.llHomeBoutiqueInclude = Utils.findRequiredViewAsType(source, R.id.ll_home_boutique_include, "field 'llHomeBoutiqueInclude'", LinearLayout.class);
    target.tvMoreExperience = Utils.findRequiredViewAsType(source, R.id.tv_more_experience, "field 'tvMoreExperience'", TextView.class);
    target.recylerViewExperience = Utils.findRequiredViewAsType(source, R.id.recyler_view_experience, "field 'recylerViewExperience'", RecyclerView.class);
    target.llHomeExperience = Utils.findRequiredViewAsType(source, R.id.ll_home_experience, "field 'llHomeExperience'", LinearLayout.class);
    target.tvHomeMore = Utils.findRequiredViewAsType(source, R.id.tv_home_more, "field 'tvHomeMore'", TextView.class);
    // The pull-to-refresh scroll view is bound like any other view. Any listener or refresh setup
    // happens in the fragment after this constructor returns, because the field is null until this
    // line runs.
    target.pullHome = Utils.findRequiredViewAsType(source, R.id.pull_home, "field 'pullHome'", MyPullToRefreshScrollView.class);
    target.imgPersonalCenter = Utils.findRequiredViewAsType(source, R.id.img_personal_center, "field 'imgPersonalCenter'", ImageButton.class);
    // Like viewHomeImageBg, this is fetched without a type check, so any View class placed under
    // the unread id is accepted.
    target.unread = Utils.findRequiredView(source, R.id.unread, "field 'unread'");
    target.imgNewPeople = Utils.findRequiredViewAsType(source, R.id.img_new_people, "field 'imgNewPeople'", ImageView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", RelativeLayout.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", ImageView.class);
    // The id search_bar_1_on_search is bound to the field llSearch and cast to RelativeLayout. If
    // the layout wraps the search bar in a different container type, the cast fails here.
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.search_bar_1_on_search, "field 'llSearch'", RelativeLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'viewFlipper'", ViewFlipper.class);
    // Maps the id flipper_tv onto the field filpperTv. The spellings differ, so a text search for
    // one will not find the other.
    target.filpperTv = Utils.findRequiredViewAsType(source, R.id.flipper_tv, "field 'filpperTv'", TextView.class);
    target.llViewFlipper = Utils.findRequiredViewAsType(source, R.id.ll_view_flipper, "field 'llViewFlipper'", LinearLayout.class);
    target.rlFreeVip = Utils.findRequiredViewAsType(source, R.id.rl_free_vip, "field 'rlFreeVip'", RelativeLayout.class);
    target.ivRemark = Utils.findRequiredViewAsType(source, R.id.iv_remark, "field 'ivRemark'", ImageView.class);
    target.ivVipBackground = Utils.findRequiredViewAsType(source, R.id.iv_vip_background, "field 'ivVipBackground'", ImageView.class);
    // SwitchView is a class in the app's utils package. The layout must declare this exact class,
    // or a subclass of it, at this id for the cast to succeed.
    target.switchView = Utils.findRequiredViewAsType(source, R.id.switch_view, "field 'switchView'", SwitchView.class);
    // Last binding. A new view field needs a lookup line here and a matching null assignment in
    // unbind(), otherwise the fragment keeps a reference to the old view after unbinding.
    target.tvUpDown = Utils.findRequiredViewAsType(source, R.id.tv_up_down, "field 'tvUpDown'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local so it can still be used after the field is cleared just below.
    HomePageFragment target = this.target;
    // A second call finds the field already null and throws instead of silently doing nothing. The
    // owner must therefore call unbind() exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields are reset, so the binder stops pointing at the fragment even
    // though the fragment itself lives on.
    this.target = null;

    // From here on, the fields the constructor assigned are reset in the same order. This releases
    // the fragment's references to the old view tree, so those views can be garbage-collected
    // while the fragment object outlives them. Any fragment code that reads these fields
    // afterwards will see null.
    target.bannerHome = null;
    target.pullToFoot = null;
    target.ivBtnBg = null;
    target.ivHomeBoutique = null;
    target.ivHomeBoutique1 = null;
    target.tvHomeBoutique = null;
    target.tvHomeBoutique1 = null;
    target.llHomeBoutique = null;
    target.llHomeBoutique1 = null;
    target.ivHomeTalentpool = null;
    target.ivHomeTalentpool1 = null;
    target.tvHomeTalentpool = null;
    target.boutiqueRecycle = null;
    target.ivGoTop = null;
    target.tvHomeTalentpool1 = null;
    target.llHomeTalentpool = null;
    target.llHomeTalentpool1 = null;
    target.ivHomeShopping = null;
    target.ivHomeShopping1 = null;
    target.tvHomeShopping = null;
    target.tvHomeShopping1 = null;
    target.llHomeShopping = null;
    target.llHomeShopping1 = null;
    target.imgHomeAppraisal = null;
    target.imgHomeAppraisal1 = null;
    target.tvAppraisal = null;
    target.tvAppraisal1 = null;
    target.llHomeAppraisal = null;
    target.llHomeAppraisal1 = null;
    target.llBtnBg = null;
    target.imgNewPeopleVip = null;
    target.llNewPerpleTaskParent = null;
    target.llTask = null;
    target.rlTaskParent = null;
    target.llCourse = null;
    target.rlCourseParent = null;
    target.llNewPersonParent = null;
    target.llNewPerpleVip = null;
    target.ivHomeVoiceBg = null;
    target.tvHomeVoiceTitle = null;
    target.tvHomeVoiceSubtitle = null;
    target.tvHomeVoiceMore = null;
    target.tvHomeVoiceImage = null;
    target.viewHomeImageBg = null;
    target.tvHomeVoiceFlag = null;
    target.ivHomeVoicePlay = null;
    target.rlImage = null;
    target.tvIcon = null;
    target.tvHomeVoiceCourseName = null;
    target.llIcon = null;
    target.tvHomeVoiceCourseTeacherName = null;
    target.tvHomeVoiceCourseNum = null;
    target.tvHomeVoiceCourseTime = null;
    target.tvPrice = null;
    target.tv = null;
    target.tvHomeVoiceCoursePrice = null;
    target.ll = null;
    target.llOnclick = null;
    target.linearLayout = null;
    target.lyVoice = null;
    target.rlBg = null;
    // The countdown view is only dereferenced here, not stopped. Anything it keeps running is left
    // to the fragment to end before or after unbinding.
    target.countDownDtimeHome = null;
    target.listHomeFree = null;
    target.llHomeFreeLimit = null;
    target.tvSeriesMore = null;
    target.recyclerViewHomeSeries = null;
    target.llHomeSeriesInclude = null;
    target.tvMoreAty = null;
    target.imgMoreAty = null;
    target.recylerViewAty = null;
    target.llHomeAtyNew = null;
    target.tvBoutiqueMore = null;
    target.llHomeBoutiqueInclude = null;
    target.tvMoreExperience = null;
    target.recylerViewExperience = null;
    target.llHomeExperience = null;
    target.tvHomeMore = null;
    target.pullHome = null;
    target.imgPersonalCenter = null;
    target.unread = null;
    target.imgNewPeople = null;
    target.llRoot = null;
    target.ivScan = null;
    target.imgTitleRight = null;
    target.notice = null;
    target.llSearch = null;
    target.rlTitle = null;
    target.viewFlipper = null;
    target.filpperTv = null;
    target.llViewFlipper = null;
    target.rlFreeVip = null;
    target.ivRemark = null;
    target.ivVipBackground = null;
    target.switchView = null;
    // Final reset, matching the last lookup in the constructor. Keep both lists in step whenever a
    // binding is added or removed.
    target.tvUpDown = null;
  }
}
