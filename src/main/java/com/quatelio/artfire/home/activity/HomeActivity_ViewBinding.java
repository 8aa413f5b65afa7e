/*
 * Assigns views from the home screen layout to HomeActivity's fields and clears them again on
 * unbind. Every lookup is required, so a missing id or a view of the wrong type makes the
 * constructor throw, and the message names the field involved. This binding attaches no click
 * listeners, so unbind has nothing to detach and only nulls fields. The activity can read these
 * fields only after the constructor completes. After unbind all of them are null, so code that
 * runs later must not rely on them.
 */
package com.quatelio.artfire.home.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;
import com.youth.banner.Banner;

public class HomeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null only between construction and unbind; the null check in unbind relies on this.
   */
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the decor view as the search root, so an id anywhere in the activity's window can
    // match.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    // The base bindings are set up first, then this subclass's own fields.
    super(target, source);

    this.target = target;

    // Banner comes from a third-party library. If the layout declares another class for this id,
    // the type check throws here.
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", Banner.class);
    target.llHomeBoutique = Utils.findRequiredViewAsType(source, R.id.ll_home_boutique, "field 'llHomeBoutique'", LinearLayout.class);
    target.llHomeTalentpool = Utils.findRequiredViewAsType(source, R.id.ll_home_talentpool, "field 'llHomeTalentpool'", LinearLayout.class);
    // These lookups do not depend on each other. Their order only decides which missing id gets
    // reported when several are absent, since the first failure throws.
    target.ivHomeVoiceBg = Utils.findRequiredViewAsType(source, R.id.iv_home_voice_bg, "field 'ivHomeVoiceBg'", ImageView.class);
    target.tvHomeVoiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_voice_title, "field 'tvHomeVoiceTitle'", TextView.class);
    target.tvHomeVoiceMore = Utils.findRequiredViewAsType(source, R.id.tv_home_voice_more, "field 'tvHomeVoiceMore'", TextView.class);
    // Despite the tv prefix, this id must resolve to an ImageView, and so must tvHomeVoiceFlag on
    // the next line. Turning either into a TextView means changing the field type and the layout
    // view together.
    target.tvHomeVoiceImage = Utils.findRequiredViewAsType(source, R.id.tv_home_voice_image, "field 'tvHomeVoiceImage'", ImageView.class);
    target.tvHomeVoiceFlag = Utils.findRequiredViewAsType(source, R.id.tv_home_voice_flag, "field 'tvHomeVoiceFlag'", ImageView.class);
    target.ivHomeVoicePlay = Utils.findRequiredViewAsType(source, R.id.iv_home_voice_play, "field 'ivHomeVoicePlay'", ImageView.class);
    target.rlImage = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rlImage'", RelativeLayout.class);
    target.tvHomeVoiceCourseName = Utils.findRequiredViewAsType(source, R.id.tv_home_voice_course_name, "field 'tvHomeVoiceCourseName'", TextView.class);
    target.tvHomeVoiceCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_home_voice_course_time, "field 'tvHomeVoiceCourseTime'", TextView.class);
    target.tvHomeVoiceCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_home_voice_course_num, "field 'tvHomeVoiceCourseNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // If the window holds more than one view with a short shared id such as tv or ll, only the one
    // findViewById returns first is bound.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvHomeVoiceCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_home_voice_course_price, "field 'tvHomeVoiceCoursePrice'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.llOnclick = Utils.findRequiredViewAsType(source, R.id.ll_onclick, "field 'llOnclick'", LinearLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.lyVoice = Utils.findRequiredViewAsType(source, R.id.ly_voice, "field 'lyVoice'", RelativeLayout.class);
    // CountdownView is another third-party type, and the same class check applies.
    target.countDownDtimeHome = Utils.findRequiredViewAsType(source, R.id.count_down_dtime_home, "field 'countDownDtimeHome'", CountdownView.class);
    // MyListView and MyPullToRefreshScrollView are app classes. The layout must declare these
    // classes or subclasses of them for the cast to pass.
    target.listHomeFree = Utils.findRequiredViewAsType(source, R.id.list_home_free, "field 'listHomeFree'", MyListView.class);
    target.llHomeFreeLimit = Utils.findRequiredViewAsType(source, R.id.ll_home_free_limit, "field 'llHomeFreeLimit'", LinearLayout.class);
    target.tvSeriesMore = Utils.findRequiredViewAsType(source, R.id.tv_series_more, "field 'tvSeriesMore'", TextView.class);
    // Only the RecyclerView itself is bound here; its layout manager and adapter are not set, so
    // the list shows nothing until they are.
    target.recyclerViewHomeSeries = Utils.findRequiredViewAsType(source, R.id.recycler_view_home_series, "field 'recyclerViewHomeSeries'", RecyclerView.class);
    target.llHomeSeriesInclude = Utils.findRequiredViewAsType(source, R.id.ll_home_series_include, "field 'llHomeSeriesInclude'", LinearLayout.class);
    target.tvBoutiqueMore = Utils.findRequiredViewAsType(source, R.id.tv_boutique_more, "field 'tvBoutiqueMore'", TextView.class);
    target.listViewHomeBoutique = Utils.findRequiredViewAsType(source, R.id.list_view_home_boutique, "field 'listViewHomeBoutique'", MyListView.class);
    target.llHomeBoutiqueInclude = Utils.findRequiredViewAsType(source, R.id.ll_home_boutique_include, "field 'llHomeBoutiqueInclude'", LinearLayout.class);
    target.tvLookHistoryAty = Utils.findRequiredViewAsType(source, R.id.tv_look_history_aty, "field 'tvLookHistoryAty'", TextView.class);
    target.listViewHomeAty = Utils.findRequiredViewAsType(source, R.id.list_view_home_aty, "field 'listViewHomeAty'", MyListView.class);
    target.llHomeAty = Utils.findRequiredViewAsType(source, R.id.ll_home_aty, "field 'llHomeAty'", LinearLayout.class);
    target.tvHomeMore = Utils.findRequiredViewAsType(source, R.id.tv_home_more, "field 'tvHomeMore'", TextView.class);
    target.pullHome = Utils.findRequiredViewAsType(source, R.id.pull_home, "field 'pullHome'", MyPullToRefreshScrollView.class);
    // The class argument fixes the returned type, so the field must be an ImageButton or one of
    // its superclasses for this assignment to compile.
    target.imgPersonalCenter = Utils.findRequiredViewAsType(source, R.id.img_personal_center, "field 'imgPersonalCenter'", ImageButton.class);
    target.imgNewPeople = Utils.findRequiredViewAsType(source, R.id.img_new_people, "field 'imgNewPeople'", ImageView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", RelativeLayout.class);
    target.tvHomeVoiceSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_home_voice_subtitle, "field 'tvHomeVoiceSubtitle'", TextView.class);
    target.tvHomeVoiceCourseTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_home_voice_course_teacher_name, "field 'tvHomeVoiceCourseTeacherName'", TextView.class);
    target.tvIcon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tvIcon'", TextView.class);
    // Bound as a plain View with no class check, so any view type in the layout is accepted.
    // unread is bound the same way below.
    target.viewHomeImageBg = Utils.findRequiredView(source, R.id.view_home_image_bg, "field 'viewHomeImageBg'");
    target.ivHomeBoutique = Utils.findRequiredViewAsType(source, R.id.iv_home_boutique, "field 'ivHomeBoutique'", ImageView.class);
    target.ivHomeTalentpool = Utils.findRequiredViewAsType(source, R.id.iv_home_talentpool, "field 'ivHomeTalentpool'", ImageView.class);
    target.llIcon = Utils.findRequiredViewAsType(source, R.id.ll_icon, "field 'llIcon'", LinearLayout.class);
    target.llBtnBg = Utils.findRequiredViewAsType(source, R.id.ll_btn_bg, "field 'llBtnBg'", LinearLayout.class);
    target.ivBtnBg = Utils.findRequiredViewAsType(source, R.id.iv_btn_bg, "field 'ivBtnBg'", ImageView.class);
    target.tvHomeBoutique = Utils.findRequiredViewAsType(source, R.id.tv_home_boutique, "field 'tvHomeBoutique'", TextView.class);
    target.tvHomeTalentpool = Utils.findRequiredViewAsType(source, R.id.tv_home_talentpool, "field 'tvHomeTalentpool'", TextView.class);
    target.unread = Utils.findRequiredView(source, R.id.unread, "field 'unread'");
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.tvMoreAty = Utils.findRequiredViewAsType(source, R.id.tv_more_aty, "field 'tvMoreAty'", TextView.class);
    // The field and the id both use the spelling recyler, as does recyler_view_experience. A
    // rename must change the layout id and this call together.
    target.recylerViewAty = Utils.findRequiredViewAsType(source, R.id.recyler_view_aty, "field 'recylerViewAty'", RecyclerView.class);
    target.llHomeAtyNew = Utils.findRequiredViewAsType(source, R.id.ll_home_aty_new, "field 'llHomeAtyNew'", LinearLayout.class);
    target.imgMoreAty = Utils.findRequiredViewAsType(source, R.id.img_more_aty, "field 'imgMoreAty'", ImageView.class);
    target.ivHomeShopping = Utils.findRequiredViewAsType(source, R.id.iv_home_shopping, "field 'ivHomeShopping'", ImageView.class);
    target.tvHomeShopping = Utils.findRequiredViewAsType(source, R.id.tv_home_shopping, "field 'tvHomeShopping'", TextView.class);
    target.llHomeShopping = Utils.findRequiredViewAsType(source, R.id.ll_home_shopping, "field 'llHomeShopping'", LinearLayout.class);
    target.tvMoreExperience = Utils.findRequiredViewAsType(source, R.id.tv_more_experience, "field 'tvMoreExperience'", TextView.class);
    target.recylerViewExperience = Utils.findRequiredViewAsType(source, R.id.recyler_view_experience, "field 'recylerViewExperience'", RecyclerView.class);
    target.llHomeExperience = Utils.findRequiredViewAsType(source, R.id.ll_home_experience, "field 'llHomeExperience'", LinearLayout.class);
    target.imgHomeAppraisal = Utils.findRequiredViewAsType(source, R.id.img_home_appraisal, "field 'imgHomeAppraisal'", ImageView.class);
    target.tvAppraisal = Utils.findRequiredViewAsType(source, R.id.tv_appraisal, "field 'tvAppraisal'", TextView.class);
    target.llHomeAppraisal = Utils.findRequiredViewAsType(source, R.id.ll_home_appraisal, "field 'llHomeAppraisal'", LinearLayout.class);
    target.imgNewPeopleVip = Utils.findRequiredViewAsType(source, R.id.img_new_people_vip, "field 'imgNewPeopleVip'", ImageView.class);
    target.llNewPersonParent = Utils.findRequiredViewAsType(source, R.id.ll_new_person_parent, "field 'llNewPersonParent'", LinearLayout.class);
    target.rlTaskParent = Utils.findRequiredViewAsType(source, R.id.rl_task_parent, "field 'rlTaskParent'", RelativeLayout.class);
    target.rlCourseParent = Utils.findRequiredViewAsType(source, R.id.rl_course_parent, "field 'rlCourseParent'", RelativeLayout.class);
    // The field name and the id differ here, because the field has an ll prefix that the id lacks.
    // When tracing this view in the layout, search for the id, not the field name.
    target.llNewPerpleTaskParent = Utils.findRequiredViewAsType(source, R.id.new_perple_task_parent, "field 'llNewPerpleTaskParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // Calling unbind a second time throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind fail the check above.
    this.target = null;

    // Each field assigned in the constructor is nulled here, so the activity keeps no view
    // references. A field added to the constructor must also be cleared in this list.
    target.bannerHome = null;
    target.llHomeBoutique = null;
    target.llHomeTalentpool = null;
    target.ivHomeVoiceBg = null;
    target.tvHomeVoiceTitle = null;
    target.tvHomeVoiceMore = null;
    target.tvHomeVoiceImage = null;
    target.tvHomeVoiceFlag = null;
    target.ivHomeVoicePlay = null;
    target.rlImage = null;
    target.tvHomeVoiceCourseName = null;
    target.tvHomeVoiceCourseTime = null;
    target.tvHomeVoiceCourseNum = null;
    target.tvPrice = null;
    target.tv = null;
    target.tvHomeVoiceCoursePrice = null;
    target.ll = null;
    target.llOnclick = null;
    target.linearLayout = null;
    target.lyVoice = null;
    target.countDownDtimeHome = null;
    target.listHomeFree = null;
    target.llHomeFreeLimit = null;
    target.tvSeriesMore = null;
    target.recyclerViewHomeSeries = null;
    target.llHomeSeriesInclude = null;
    target.tvBoutiqueMore = null;
    target.listViewHomeBoutique = null;
    target.llHomeBoutiqueInclude = null;
    target.tvLookHistoryAty = null;
    target.listViewHomeAty = null;
    target.llHomeAty = null;
    target.tvHomeMore = null;
    target.pullHome = null;
    target.imgPersonalCenter = null;
    target.imgNewPeople = null;
    target.llRoot = null;
    target.tvHomeVoiceSubtitle = null;
    target.tvHomeVoiceCourseTeacherName = null;
    target.tvIcon = null;
    target.viewHomeImageBg = null;
    target.ivHomeBoutique = null;
    target.ivHomeTalentpool = null;
    target.llIcon = null;
    target.llBtnBg = null;
    target.ivBtnBg = null;
    target.tvHomeBoutique = null;
    target.tvHomeTalentpool = null;
    target.unread = null;
    target.rlBg = null;
    target.tvMoreAty = null;
    target.recylerViewAty = null;
    target.llHomeAtyNew = null;
    target.imgMoreAty = null;
    target.ivHomeShopping = null;
    target.tvHomeShopping = null;
    target.llHomeShopping = null;
    target.tvMoreExperience = null;
    target.recylerViewExperience = null;
    target.llHomeExperience = null;
    target.imgHomeAppraisal = null;
    target.tvAppraisal = null;
    target.llHomeAppraisal = null;
    target.imgNewPeopleVip = null;
    target.llNewPersonParent = null;
    target.rlTaskParent = null;
    target.rlCourseParent = null;
    target.llNewPerpleTaskParent = null;

    // The base binding is cleared last, mirroring the constructor, where it was bound first.
    super.unbind();
  }
}
