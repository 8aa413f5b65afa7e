/*
 * Connects twelve views from ClassMoreInfoActivity's layout to the activity's fields, and clears
 * them again on unbind. The constructor first lets the base binding attach its own views, then
 * looks up each view by id under a root view. unbind reverses this: it releases this class's
 * fields and then calls the base unbind.
 */
package com.quatelio.artfire.goToClass.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.views.MyGridView;

public class ClassMoreInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity while its views are bound; it is null after unbind, which makes a second
   * unbind fail.
   */
  private ClassMoreInfoActivity activity;

  @UiThread
  public ClassMoreInfoActivity_ViewBinding(ClassMoreInfoActivity activity) {
    // The window's decor view is the root, so every lookup searches the activity's whole view
    // tree.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ClassMoreInfoActivity_ViewBinding(ClassMoreInfoActivity activity, View source) {
    // The base binding attaches its fields before this class looks up its own views.
    super(activity, source);

    this.activity = activity;

    // Each required lookup fails with an exception if the id is missing or the view has a
    // different type; the quoted field name goes into that error message.
    activity.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    activity.llCourseName = Utils.findRequiredViewAsType(source, R.id.ll_course_name, "field 'llCourseName'", LinearLayout.class);
    activity.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    activity.rlCourseNoticeEdit = Utils.findRequiredViewAsType(source, R.id.rl_course_notice_edit, "field 'rlCourseNoticeEdit'", RelativeLayout.class);
    activity.tvCourseNotice = Utils.findRequiredViewAsType(source, R.id.tv_course_notice, "field 'tvCourseNotice'", TextView.class);
    activity.llCourseNotice = Utils.findRequiredViewAsType(source, R.id.ll_course_notice, "field 'llCourseNotice'", LinearLayout.class);
    activity.tvCourseSynopsis = Utils.findRequiredViewAsType(source, R.id.tv_course_synopsis, "field 'tvCourseSynopsis'", TextView.class);
    activity.llCourseSynopsis = Utils.findRequiredViewAsType(source, R.id.ll_course_synopsis, "field 'llCourseSynopsis'", LinearLayout.class);
    activity.gvStudent = Utils.findRequiredViewAsType(source, R.id.gv_student, "field 'gvStudent'", MyGridView.class);
    activity.llCourseStudent = Utils.findRequiredViewAsType(source, R.id.ll_course_student, "field 'llCourseStudent'", LinearLayout.class);
    activity.tvCourseStudentMembernum = Utils.findRequiredViewAsType(source, R.id.tv_course_student_membernum, "field 'tvCourseStudentMembernum'", TextView.class);
    activity.rlClassMoreinfoSeeAll = Utils.findRequiredViewAsType(source, R.id.rl_class_moreinfo_see_all, "field 'rlClassMoreinfoSeeAll'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ClassMoreInfoActivity activity = this.activity;
    // A repeated unbind call is rejected here instead of nulling fields a second time.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.tvCourseName = null;
    activity.llCourseName = null;
    activity.image2 = null;
    activity.rlCourseNoticeEdit = null;
    activity.tvCourseNotice = null;
    activity.llCourseNotice = null;
    activity.tvCourseSynopsis = null;
    activity.llCourseSynopsis = null;
    activity.gvStudent = null;
    activity.llCourseStudent = null;
    activity.tvCourseStudentMembernum = null;
    activity.rlClassMoreinfoSeeAll = null;
    // The base bindings are cleared last, the reverse of the order in which the constructor set
    // them.
    super.unbind();
  }
}
