/*
 * Binds the nine view fields of BoutiqueListAdapter.ViewHolder to the children of an inflated row,
 * including the live-state icon and a tag layout limited by line count. The constructor resolves
 * each view by id and type, and a missing id fails at that point. unbind clears the target and
 * then every field, and it throws if called again.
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

public class BoutiqueListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the binding is already released.
   */
  private BoutiqueListAdapter.ViewHolder target;

  @UiThread
  public BoutiqueListAdapter$ViewHolder_ViewBinding(BoutiqueListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.courseIcon = Utils.findRequiredViewAsType(source, R.id.course_icon, "field 'courseIcon'", ImageView.class);
    target.newCourseFlag = Utils.findRequiredViewAsType(source, R.id.new_course_flag, "field 'newCourseFlag'", ImageView.class);
    target.courseName = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'courseName'", TextView.class);
    // The tag container must be a FlowMaxLineLayout, because getView calls setMaxLine on it.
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
    BoutiqueListAdapter.ViewHolder target = this.target;
    // A repeated unbind throws here instead of nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops each of the nine view references held by the holder.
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
