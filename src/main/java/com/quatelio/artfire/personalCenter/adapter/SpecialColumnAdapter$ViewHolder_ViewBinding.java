/*
 * Connects a SpecialColumnAdapter.ViewHolder to the views of one list row, and later releases
 * them. The constructor resolves eight views by id from the row into the holder's fields, and
 * unbind nulls the same fields. ButterKnife.bind, called from the holder's constructor, finds this
 * class from the holder's binary name plus "_ViewBinding", so the two names must stay in step.
 */
package com.quatelio.artfire.personalCenter.adapter;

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

public class SpecialColumnAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpecialColumnAdapter.ViewHolder target;

  @UiThread
  public SpecialColumnAdapter$ViewHolder_ViewBinding(SpecialColumnAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has another
    // type; the quoted text names the field in that error. All eight views must resolve, including
    // those that getView never touches.
    target.courseIcon = Utils.findRequiredViewAsType(source, R.id.course_icon, "field 'courseIcon'", ImageView.class);
    target.newCourseFlag = Utils.findRequiredViewAsType(source, R.id.new_course_flag, "field 'newCourseFlag'", ImageView.class);
    target.rlImage = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rlImage'", RelativeLayout.class);
    target.courseName = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'courseName'", TextView.class);
    target.teacher = Utils.findRequiredViewAsType(source, R.id.teacher, "field 'teacher'", TextView.class);
    target.courseStartTimeOnCoursexListItem = Utils.findRequiredViewAsType(source, R.id.course_start_time_on_coursex_list_item, "field 'courseStartTimeOnCoursexListItem'", TextView.class);
    target.llOnclick = Utils.findRequiredViewAsType(source, R.id.ll_onclick, "field 'llOnclick'", LinearLayout.class);
    target.llHomeFreeLimit = Utils.findRequiredViewAsType(source, R.id.ll_home_free_limit, "field 'llHomeFreeLimit'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialColumnAdapter.ViewHolder target = this.target;
    // Nulling target before the fields means a repeated unbind throws, rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseIcon = null;
    target.newCourseFlag = null;
    target.rlImage = null;
    target.courseName = null;
    target.teacher = null;
    target.courseStartTimeOnCoursexListItem = null;
    target.llOnclick = null;
    target.llHomeFreeLimit = null;
  }
}
