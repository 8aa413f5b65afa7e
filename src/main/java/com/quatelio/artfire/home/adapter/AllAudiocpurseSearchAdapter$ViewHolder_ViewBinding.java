/*
 * Binds the fourteen views of an AllAudiocpurseSearchAdapter.ViewHolder for one course row. The
 * constructor finds each view by id and casts it to the field's type, and unbind sets every field
 * back to null.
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
import com.quatelio.artfire.views.FlowLayout;

public class AllAudiocpurseSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllAudiocpurseSearchAdapter.ViewHolder target;

  @UiThread
  public AllAudiocpurseSearchAdapter$ViewHolder_ViewBinding(
      AllAudiocpurseSearchAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class fails at bind time, with
    // the field name in the message.
    target.courseIcon = Utils.findRequiredViewAsType(source, R.id.course_icon, "field 'courseIcon'", ImageView.class);
    target.newCourseFlag = Utils.findRequiredViewAsType(source, R.id.new_course_flag, "field 'newCourseFlag'", ImageView.class);
    target.rlImage = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rlImage'", RelativeLayout.class);
    target.courseName = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'courseName'", TextView.class);
    // taglayout is the FlowLayout from the views package, not the flowLayoutview one used by the
    // label adapters.
    target.taglayout = Utils.findRequiredViewAsType(source, R.id.taglayout, "field 'taglayout'", FlowLayout.class);
    target.rk = Utils.findRequiredViewAsType(source, R.id.rk, "field 'rk'", RelativeLayout.class);
    target.teacher = Utils.findRequiredViewAsType(source, R.id.teacher, "field 'teacher'", TextView.class);
    // tvPrice and tvCdbarginprice are separate views; the adapter writes the displayed price only
    // into tvCdbarginprice.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.courseStartTimeOnCoursexListItem = Utils.findRequiredViewAsType(source, R.id.course_start_time_on_coursex_list_item, "field 'courseStartTimeOnCoursexListItem'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvCdbarginprice = Utils.findRequiredViewAsType(source, R.id.tv_cdbarginprice, "field 'tvCdbarginprice'", TextView.class);
    target.llOnclick = Utils.findRequiredViewAsType(source, R.id.ll_onclick, "field 'llOnclick'", LinearLayout.class);
    target.llHomeFreeLimit = Utils.findRequiredViewAsType(source, R.id.ll_home_free_limit, "field 'llHomeFreeLimit'", LinearLayout.class);
    target.tvIcon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tvIcon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllAudiocpurseSearchAdapter.ViewHolder target = this.target;
    // Target is cleared before the fields, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.courseIcon = null;
    target.newCourseFlag = null;
    target.rlImage = null;
    target.courseName = null;
    target.taglayout = null;
    target.rk = null;
    target.teacher = null;
    target.tvPrice = null;
    target.courseStartTimeOnCoursexListItem = null;
    target.tv = null;
    target.tvCdbarginprice = null;
    target.llOnclick = null;
    target.llHomeFreeLimit = null;
    target.tvIcon = null;
  }
}
