/*
 * Copies each view of a course row from an inflated layout into the matching field of a
 * PointCourseAdapter.ViewHolder, and clears those fields on unbind. The target reference is the
 * only state. The constructor sets it and the first unbind nulls it, so unbind works once per
 * binding.
 */
package com.quatelio.artfire.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.views.flowLayoutview.FlowMaxLineLayout;

public class PointCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PointCourseAdapter.ViewHolder target;

  @UiThread
  public PointCourseAdapter$ViewHolder_ViewBinding(PointCourseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup needs the id to exist and the view to be of the given class, or it throws an
    // error that names the field from the description string. A layout missing any of these eight
    // views therefore fails when the row is bound, not later with a null field.
    target.llHomeFreeLimit = Utils.findRequiredViewAsType(source, R.id.ll_home_free_limit, "field 'llHomeFreeLimit'", LinearLayout.class);
    target.courseIcon = Utils.findRequiredViewAsType(source, R.id.course_icon, "field 'courseIcon'", ImageView.class);
    target.newCourseFlag = Utils.findRequiredViewAsType(source, R.id.new_course_flag, "field 'newCourseFlag'", ImageView.class);
    target.ivLiveState = Utils.findRequiredViewAsType(source, R.id.iv_live_state, "field 'ivLiveState'", ImageView.class);
    target.teacher = Utils.findRequiredViewAsType(source, R.id.teacher, "field 'teacher'", TextView.class);
    target.courseStartTimeOnCoursexListItem = Utils.findRequiredViewAsType(source, R.id.course_start_time_on_coursex_list_item, "field 'courseStartTimeOnCoursexListItem'", TextView.class);
    target.courseName = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'courseName'", TextView.class);
    target.taglayout = Utils.findRequiredViewAsType(source, R.id.taglayout, "field 'taglayout'", FlowMaxLineLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointCourseAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.llHomeFreeLimit = null;
    target.courseIcon = null;
    target.newCourseFlag = null;
    target.ivLiveState = null;
    target.teacher = null;
    target.courseStartTimeOnCoursexListItem = null;
    target.courseName = null;
    target.taglayout = null;
  }
}
