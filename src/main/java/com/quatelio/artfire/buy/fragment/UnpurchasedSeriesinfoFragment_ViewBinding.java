/*
 * Connects 35 views of UnpurchasedSeriesinfoFragment to their ids in the layout root passed in.
 * Construction on the UI thread fills every field at once. unbind reverses it by nulling the same
 * fields and releasing the fragment, after which the object cannot be unbound again. The field
 * lists in both methods have to stay in step, because a field that is bound but never cleared
 * keeps its view reachable from the fragment after unbind.
 */
package com.quatelio.artfire.buy.fragment;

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
import com.quatelio.artfire.views.CheckOverSizeTextView;

public class UnpurchasedSeriesinfoFragment_ViewBinding implements Unbinder {
  private UnpurchasedSeriesinfoFragment target;

  @UiThread
  public UnpurchasedSeriesinfoFragment_ViewBinding(UnpurchasedSeriesinfoFragment target,
      View source) {
    // The target is set before the lookups, so a failing lookup leaves the fields bound so far
    // assigned on the fragment.
    this.target = target;

    // Every lookup here is required. An absent id or a view of the wrong class throws during
    // construction, and the message names the field given in quotes.
    target.imgRecommendBackground = Utils.findRequiredViewAsType(source, R.id.img_recommend_background, "field 'imgRecommendBackground'", ImageView.class);
    target.tvRecommendTitle = Utils.findRequiredViewAsType(source, R.id.tv_recommend_title, "field 'tvRecommendTitle'", TextView.class);
    target.tvRecommendContent = Utils.findRequiredViewAsType(source, R.id.tv_recommend_content, "field 'tvRecommendContent'", TextView.class);
    target.imgRecommend = Utils.findRequiredViewAsType(source, R.id.img_recommend, "field 'imgRecommend'", ImageView.class);
    target.tvProgres = Utils.findRequiredViewAsType(source, R.id.tv_progres, "field 'tvProgres'", TextView.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.llRecommendRead = Utils.findRequiredViewAsType(source, R.id.ll_recommend_read, "field 'llRecommendRead'", LinearLayout.class);
    target.teacherIcon = Utils.findRequiredViewAsType(source, R.id.teacher_icon, "field 'teacherIcon'", ImageView.class);
    target.teacherName = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'teacherName'", TextView.class);
    // The view at tv_teacher_introduction must be the app's CheckOverSizeTextView or a subclass of
    // it, so an ordinary TextView there would fail the cast.
    target.tvTeacherIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_teacher_introduction, "field 'tvTeacherIntroduction'", CheckOverSizeTextView.class);
    target.llTeachRecommend = Utils.findRequiredViewAsType(source, R.id.ll_teach_recommend, "field 'llTeachRecommend'", LinearLayout.class);
    target.tvWhichPeriod = Utils.findRequiredViewAsType(source, R.id.tv_which_period, "field 'tvWhichPeriod'", TextView.class);
    target.imgNewUpdate = Utils.findRequiredViewAsType(source, R.id.img_new_update, "field 'imgNewUpdate'", ImageView.class);
    target.newUpdateTitle = Utils.findRequiredViewAsType(source, R.id.new_update_title, "field 'newUpdateTitle'", TextView.class);
    target.newUpdateContext = Utils.findRequiredViewAsType(source, R.id.new_update_context, "field 'newUpdateContext'", TextView.class);
    target.llOnclick = Utils.findRequiredViewAsType(source, R.id.ll_onclick, "field 'llOnclick'", LinearLayout.class);
    target.llNewUpdateCourse = Utils.findRequiredViewAsType(source, R.id.ll_new_update_course, "field 'llNewUpdateCourse'", LinearLayout.class);
    target.tvPersonNumber = Utils.findRequiredViewAsType(source, R.id.tv_person_number, "field 'tvPersonNumber'", TextView.class);
    // imgPersonal1 to imgPersonal8 and imgPersonalMore are nine separate ImageViews bound by fixed
    // ids, and all nine ids must be present in the layout for the bind to succeed.
    target.imgPersonal1 = Utils.findRequiredViewAsType(source, R.id.img_personal_1, "field 'imgPersonal1'", ImageView.class);
    target.imgPersonal2 = Utils.findRequiredViewAsType(source, R.id.img_personal_2, "field 'imgPersonal2'", ImageView.class);
    target.imgPersonal3 = Utils.findRequiredViewAsType(source, R.id.img_personal_3, "field 'imgPersonal3'", ImageView.class);
    target.imgPersonal4 = Utils.findRequiredViewAsType(source, R.id.img_personal_4, "field 'imgPersonal4'", ImageView.class);
    target.imgPersonal5 = Utils.findRequiredViewAsType(source, R.id.img_personal_5, "field 'imgPersonal5'", ImageView.class);
    target.imgPersonal6 = Utils.findRequiredViewAsType(source, R.id.img_personal_6, "field 'imgPersonal6'", ImageView.class);
    target.imgPersonal7 = Utils.findRequiredViewAsType(source, R.id.img_personal_7, "field 'imgPersonal7'", ImageView.class);
    target.imgPersonal8 = Utils.findRequiredViewAsType(source, R.id.img_personal_8, "field 'imgPersonal8'", ImageView.class);
    target.imgPersonalMore = Utils.findRequiredViewAsType(source, R.id.img_personal_more, "field 'imgPersonalMore'", ImageView.class);
    target.llApplyNumber = Utils.findRequiredViewAsType(source, R.id.ll_apply_number, "field 'llApplyNumber'", LinearLayout.class);
    target.tvCourseKnow = Utils.findRequiredViewAsType(source, R.id.tv_course_know, "field 'tvCourseKnow'", TextView.class);
    target.llCourseKnow = Utils.findRequiredViewAsType(source, R.id.ll_course_know, "field 'llCourseKnow'", LinearLayout.class);
    target.tvLookMore = Utils.findRequiredViewAsType(source, R.id.tv_look_more, "field 'tvLookMore'", TextView.class);
    // This is the last lookup, and unbind follows the same order, ending with ivLiveState as well.
    target.ivLiveState = Utils.findRequiredViewAsType(source, R.id.iv_live_state, "field 'ivLiveState'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnpurchasedSeriesinfoFragment target = this.target;
    // Guards against a double unbind: the first call nulls this.target, so a second call sees null
    // here and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each assignment below releases one view reference. After unbind the fragment sees null in
    // all 35 fields until it is bound again.
    target.imgRecommendBackground = null;
    target.tvRecommendTitle = null;
    target.tvRecommendContent = null;
    target.imgRecommend = null;
    target.tvProgres = null;
    target.tvTime1 = null;
    target.tvTotalTime = null;
    target.tvSize = null;
    target.rl = null;
    target.llRecommendRead = null;
    target.teacherIcon = null;
    target.teacherName = null;
    target.tvTeacherIntroduction = null;
    target.llTeachRecommend = null;
    target.tvWhichPeriod = null;
    target.imgNewUpdate = null;
    target.newUpdateTitle = null;
    target.newUpdateContext = null;
    target.llOnclick = null;
    target.llNewUpdateCourse = null;
    target.tvPersonNumber = null;
    target.imgPersonal1 = null;
    target.imgPersonal2 = null;
    target.imgPersonal3 = null;
    target.imgPersonal4 = null;
    target.imgPersonal5 = null;
    target.imgPersonal6 = null;
    target.imgPersonal7 = null;
    target.imgPersonal8 = null;
    target.imgPersonalMore = null;
    target.llApplyNumber = null;
    target.tvCourseKnow = null;
    target.llCourseKnow = null;
    target.tvLookMore = null;
    target.ivLiveState = null;
  }
}
