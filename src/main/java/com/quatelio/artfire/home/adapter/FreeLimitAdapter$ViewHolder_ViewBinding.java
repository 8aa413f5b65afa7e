/*
 * Wires each view field of a FreeLimitAdapter.ViewHolder to its child in an inflated item view,
 * and later clears those fields. The constructor looks up every id under source with Butter
 * Knife's helper, which throws when a view is absent or of the wrong type; the description string
 * names the field in that error. unbind nulls the stored holder first and then each field. It must
 * follow the constructor and can succeed only once per binding.
 */
package com.quatelio.artfire.home.adapter;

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
import com.quatelio.artfire.views.flowLayoutview.FlowMaxLineLayout;

public class FreeLimitAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, and that is how a repeat unbind is detected.
   */
  private FreeLimitAdapter.ViewHolder target;

  @UiThread
  public FreeLimitAdapter$ViewHolder_ViewBinding(FreeLimitAdapter.ViewHolder target, View source) {
    this.target = target;

    target.courseIcon = Utils.findRequiredViewAsType(source, R.id.course_icon, "field 'courseIcon'", ImageView.class);
    target.newCourseFlag = Utils.findRequiredViewAsType(source, R.id.new_course_flag, "field 'newCourseFlag'", ImageView.class);
    target.courseName = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'courseName'", TextView.class);
    target.taglayout = Utils.findRequiredViewAsType(source, R.id.taglayout, "field 'taglayout'", FlowMaxLineLayout.class);
    target.rk = Utils.findRequiredViewAsType(source, R.id.rk, "field 'rk'", RelativeLayout.class);
    target.teacher = Utils.findRequiredViewAsType(source, R.id.teacher, "field 'teacher'", TextView.class);
    target.courseStartTimeOnCoursexListItem = Utils.findRequiredViewAsType(source, R.id.course_start_time_on_coursex_list_item, "field 'courseStartTimeOnCoursexListItem'", TextView.class);
    target.llHomeFreeLimit = Utils.findRequiredViewAsType(source, R.id.ll_home_free_limit, "field 'llHomeFreeLimit'", LinearLayout.class);
    target.ivLiveState = Utils.findRequiredViewAsType(source, R.id.iv_live_state, "field 'ivLiveState'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeLimitAdapter.ViewHolder target = this.target;
    // A second unbind finds the holder already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference means the holder no longer keeps these views reachable.
    target.courseIcon = null;
    target.newCourseFlag = null;
    target.courseName = null;
    target.taglayout = null;
    target.rk = null;
    target.teacher = null;
    target.courseStartTimeOnCoursexListItem = null;
    target.llHomeFreeLimit = null;
    target.ivLiveState = null;
  }
}
