/*
 * Binds the views of an inflated layout to the matching fields of a BoutiqueInfoFragment and later
 * releases them. The constructor looks up each id inside the given root view, checks that the view
 * has the expected class, and stores it straight into the fragment's field. This must happen
 * before the fragment reads any of those fields. unbind() sets every one of those fields back to
 * null and clears the stored fragment, so one binding can be released exactly once.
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

public class BoutiqueInfoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in; it becomes null once unbind() runs, and that null
   * value is how a second unbind() call is detected.
   */
  private BoutiqueInfoFragment target;

  /**
   * Must run on the UI thread, with source being the root of the fragment's inflated layout; every
   * lookup below searches only that view's subtree.
   */
  @UiThread
  public BoutiqueInfoFragment_ViewBinding(BoutiqueInfoFragment target, View source) {
    this.target = target;

    // Each call throws if the id is absent from source's subtree or the view found there is not of
    // the given class; the quoted field description goes into that exception's message, so the
    // layout must contain every id bound here.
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
    target.tvCrannouncement = Utils.findRequiredViewAsType(source, R.id.tv_crannouncement, "field 'tvCrannouncement'", TextView.class);
    target.teacherIcon = Utils.findRequiredViewAsType(source, R.id.teacher_icon, "field 'teacherIcon'", ImageView.class);
    target.teacherName = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'teacherName'", TextView.class);
    // The lookup checks against CheckOverSizeTextView, not TextView, so the layout must declare
    // this id with that custom view class or binding fails here.
    target.tvTeacherIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_teacher_introduction, "field 'tvTeacherIntroduction'", CheckOverSizeTextView.class);
    target.tvLookMore = Utils.findRequiredViewAsType(source, R.id.tv_look_more, "field 'tvLookMore'", TextView.class);
    target.tvExchange1 = Utils.findRequiredViewAsType(source, R.id.tv_exchange1, "field 'tvExchange1'", TextView.class);
    target.tvDate1 = Utils.findRequiredViewAsType(source, R.id.tv_date1, "field 'tvDate1'", TextView.class);
    target.tvExchange2 = Utils.findRequiredViewAsType(source, R.id.tv_exchange2, "field 'tvExchange2'", TextView.class);
    target.tvDate2 = Utils.findRequiredViewAsType(source, R.id.tv_date2, "field 'tvDate2'", TextView.class);
    // Lookups are independent of each other, so their order (llExchange2 before llExchange1 here)
    // has no effect on the result.
    target.llExchange2 = Utils.findRequiredViewAsType(source, R.id.ll_exchange2, "field 'llExchange2'", LinearLayout.class);
    target.llExchange1 = Utils.findRequiredViewAsType(source, R.id.ll_exchange1, "field 'llExchange1'", LinearLayout.class);
    target.llExchange = Utils.findRequiredViewAsType(source, R.id.ll_exchange, "field 'llExchange'", LinearLayout.class);
    target.tvPersonNumber = Utils.findRequiredViewAsType(source, R.id.tv_person_number, "field 'tvPersonNumber'", TextView.class);
    // The eight numbered image slots plus the "more" image are bound one field each, so adding a
    // slot means adding an id to the layout, a line here and a matching null in unbind().
    target.imgPersonal1 = Utils.findRequiredViewAsType(source, R.id.img_personal_1, "field 'imgPersonal1'", ImageView.class);
    target.imgPersonal2 = Utils.findRequiredViewAsType(source, R.id.img_personal_2, "field 'imgPersonal2'", ImageView.class);
    target.imgPersonal3 = Utils.findRequiredViewAsType(source, R.id.img_personal_3, "field 'imgPersonal3'", ImageView.class);
    target.imgPersonal4 = Utils.findRequiredViewAsType(source, R.id.img_personal_4, "field 'imgPersonal4'", ImageView.class);
    target.imgPersonal5 = Utils.findRequiredViewAsType(source, R.id.img_personal_5, "field 'imgPersonal5'", ImageView.class);
    target.imgPersonal6 = Utils.findRequiredViewAsType(source, R.id.img_personal_6, "field 'imgPersonal6'", ImageView.class);
    target.imgPersonal7 = Utils.findRequiredViewAsType(source, R.id.img_personal_7, "field 'imgPersonal7'", ImageView.class);
    target.imgPersonal8 = Utils.findRequiredViewAsType(source, R.id.img_personal_8, "field 'imgPersonal8'", ImageView.class);
    target.imgPersonalMore = Utils.findRequiredViewAsType(source, R.id.img_personal_more, "field 'imgPersonalMore'", ImageView.class);
    target.ivReward = Utils.findRequiredViewAsType(source, R.id.iv_reward, "field 'ivReward'", ImageView.class);
    target.tvRewardNum = Utils.findRequiredViewAsType(source, R.id.tv_reward_num, "field 'tvRewardNum'", TextView.class);
    target.tvRewardRecord = Utils.findRequiredViewAsType(source, R.id.tv_reward_record, "field 'tvRewardRecord'", TextView.class);
    target.llReward = Utils.findRequiredViewAsType(source, R.id.ll_reward, "field 'llReward'", LinearLayout.class);
    target.tvCourseKnow = Utils.findRequiredViewAsType(source, R.id.tv_course_know, "field 'tvCourseKnow'", TextView.class);
    target.llCourseKnow = Utils.findRequiredViewAsType(source, R.id.ll_course_know, "field 'llCourseKnow'", LinearLayout.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
  }

  /**
   * Releases the fragment's references to the bound views, for example when its view is destroyed
   * while the fragment object itself stays alive.
   */
  @Override
  @CallSuper
  public void unbind() {
    BoutiqueInfoFragment target = this.target;
    // A second call finds target already null and fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is cleared before the fields, so the binding is marked as used up even
    // though the field writes that follow still go through the local copy.
    this.target = null;

    // With these fields nulled, the fragment no longer holds the old view hierarchy, and any code
    // that reads a field afterwards sees null.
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
    target.tvCrannouncement = null;
    target.teacherIcon = null;
    target.teacherName = null;
    target.tvTeacherIntroduction = null;
    target.tvLookMore = null;
    target.tvExchange1 = null;
    target.tvDate1 = null;
    target.tvExchange2 = null;
    target.tvDate2 = null;
    target.llExchange2 = null;
    target.llExchange1 = null;
    target.llExchange = null;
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
    target.ivReward = null;
    target.tvRewardNum = null;
    target.tvRewardRecord = null;
    target.llReward = null;
    target.tvCourseKnow = null;
    target.llCourseKnow = null;
    target.llParent = null;
  }
}
