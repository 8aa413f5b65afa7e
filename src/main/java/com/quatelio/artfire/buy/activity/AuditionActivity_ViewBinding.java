/*
 * Binds the views of an AuditionActivity's layout to fields on that activity, and later clears
 * them. The constructor looks up each view by resource id inside a source view, checks that it has
 * the expected widget class, and assigns it to the matching field on the target. unbind sets the
 * same fields back to null and then calls the base class's unbind. The base binding always gets
 * the same target and source before this class sets its own fields. Each binding can be unbound
 * only once.
 */
package com.quatelio.artfire.buy.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.views.MyListView;

public class AuditionActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity until unbind runs. Setting it to null afterwards marks the binding as
   * cleared.
   */
  private AuditionActivity target;

  @UiThread
  public AuditionActivity_ViewBinding(AuditionActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content
    // hierarchy can be found. The content view must already be set, or the required lookups below
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditionActivity_ViewBinding(AuditionActivity target, View source) {
    // The base binding runs first, with the same target and source, so its own bindings exist
    // before the fields below are assigned.
    super(target, source);

    this.target = target;

    // Every lookup here is required. Utils.findRequiredViewAsType throws if the id is missing from
    // source or if the view is not of the given class. The quoted field name appears in that error
    // message. A layout without R.id.img_headimage, for example, fails at bind time rather than at
    // the first use of imgHeadimage.
    target.imgHeadimage = Utils.findRequiredViewAsType(source, R.id.img_headimage, "field 'imgHeadimage'", ImageView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.imgTeacherPortrait = Utils.findRequiredViewAsType(source, R.id.img_teacher_portrait, "field 'imgTeacherPortrait'", ImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvSectionName = Utils.findRequiredViewAsType(source, R.id.tv_section_name, "field 'tvSectionName'", TextView.class);
    // The view with this id must be a MyListView or a subclass of it. A plain ListView fails the
    // type check.
    target.lvAudition = Utils.findRequiredViewAsType(source, R.id.lv_audition, "field 'lvAudition'", MyListView.class);
    target.tvCourseName1 = Utils.findRequiredViewAsType(source, R.id.tv_course_name1, "field 'tvCourseName1'", TextView.class);
    target.tvCourseInfo1 = Utils.findRequiredViewAsType(source, R.id.tv_course_info1, "field 'tvCourseInfo1'", TextView.class);
    target.tvCourseName2 = Utils.findRequiredViewAsType(source, R.id.tv_course_name2, "field 'tvCourseName2'", TextView.class);
    target.tvCourseInfo2 = Utils.findRequiredViewAsType(source, R.id.tv_course_info2, "field 'tvCourseInfo2'", TextView.class);
    target.tvCourseName3 = Utils.findRequiredViewAsType(source, R.id.tv_course_name3, "field 'tvCourseName3'", TextView.class);
    target.tvCourseInfo3 = Utils.findRequiredViewAsType(source, R.id.tv_course_info3, "field 'tvCourseInfo3'", TextView.class);
    target.llCourseList = Utils.findRequiredViewAsType(source, R.id.ll_course_list, "field 'llCourseList'", LinearLayout.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    target.rlVip = Utils.findRequiredViewAsType(source, R.id.rl_vip, "field 'rlVip'", RelativeLayout.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvCourseIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_course_introduction, "field 'tvCourseIntroduction'", TextView.class);
    target.llCourseIntroduction = Utils.findRequiredViewAsType(source, R.id.ll_course_introduction, "field 'llCourseIntroduction'", LinearLayout.class);
    target.tvPersonNumber = Utils.findRequiredViewAsType(source, R.id.tv_person_number, "field 'tvPersonNumber'", TextView.class);
    // The eight numbered person images and the "more" image are bound one by one, so the layout
    // must declare all nine ids.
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
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.tvOpenGroup = Utils.findRequiredViewAsType(source, R.id.tv_open_group, "field 'tvOpenGroup'", TextView.class);
    target.llBottom4 = Utils.findRequiredViewAsType(source, R.id.ll_bottom_4, "field 'llBottom4'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the view fields below can
    // still be nulled through it.
    AuditionActivity target = this.target;
    // A second call to unbind finds the field already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity holds no references to these views. Code in the activity that
    // reads them later gets null.
    target.imgHeadimage = null;
    target.tvCourseName = null;
    target.imgTeacherPortrait = null;
    target.tvTeacherName = null;
    target.tvSectionName = null;
    target.lvAudition = null;
    target.tvCourseName1 = null;
    target.tvCourseInfo1 = null;
    target.tvCourseName2 = null;
    target.tvCourseInfo2 = null;
    target.tvCourseName3 = null;
    target.tvCourseInfo3 = null;
    target.llCourseList = null;
    target.tvVip = null;
    target.rlVip = null;
    target.ivVip = null;
    target.tvCourseIntroduction = null;
    target.llCourseIntroduction = null;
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
    target.amount = null;
    target.tvOpenGroup = null;
    target.llBottom4 = null;
    target.llBottom = null;

    // The base unbind runs last, after this class's fields are cleared, which is the reverse of
    // the order used in the constructor.
    super.unbind();
  }
}
