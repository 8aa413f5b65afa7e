/*
 * Binds the views of one row of the boutique search list to the fields of its view holder. The
 * constructor looks up each view by id in the inflated row and stores it on the holder. unbind()
 * clears the same fields later. It can run only once for each binding.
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

/**
 * Holds the one holder it filled, so that unbind() can clear that holder's fields and so that a
 * second unbind() call can be detected.
 */
public class BoutiqueSearchListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by the first unbind(). A null value is what marks the
   * bindings as already cleared.
   */
  private BoutiqueSearchListAdapter.ViewHolder target;

  /**
   * Every lookup uses the Butter Knife helper that requires the view. A layout without one of
   * these ids, or with a view of another type under that id, makes construction fail instead of
   * leaving a field null.
   */
  @UiThread
  public BoutiqueSearchListAdapter$ViewHolder_ViewBinding(BoutiqueSearchListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the lookup fails.
    target.courseIcon = Utils.findRequiredViewAsType(source, R.id.course_icon, "field 'courseIcon'", ImageView.class);
    target.newCourseFlag = Utils.findRequiredViewAsType(source, R.id.new_course_flag, "field 'newCourseFlag'", ImageView.class);
    target.rlImage = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rlImage'", RelativeLayout.class);
    target.courseName = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'courseName'", TextView.class);
    target.taglayout = Utils.findRequiredViewAsType(source, R.id.taglayout, "field 'taglayout'", FlowLayout.class);
    target.rk = Utils.findRequiredViewAsType(source, R.id.rk, "field 'rk'", RelativeLayout.class);
    target.teacher = Utils.findRequiredViewAsType(source, R.id.teacher, "field 'teacher'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.courseStartTimeOnCoursexListItem = Utils.findRequiredViewAsType(source, R.id.course_start_time_on_coursex_list_item, "field 'courseStartTimeOnCoursexListItem'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvCdbarginprice = Utils.findRequiredViewAsType(source, R.id.tv_cdbarginprice, "field 'tvCdbarginprice'", TextView.class);
    target.llOnclick = Utils.findRequiredViewAsType(source, R.id.ll_onclick, "field 'llOnclick'", LinearLayout.class);
    target.llHomeFreeLimit = Utils.findRequiredViewAsType(source, R.id.ll_home_free_limit, "field 'llHomeFreeLimit'", LinearLayout.class);
    target.tvIcon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tvIcon'", TextView.class);
    target.ivLiveState = Utils.findRequiredViewAsType(source, R.id.iv_live_state, "field 'ivLiveState'", ImageView.class);
  }

  /**
   * Sets every view field of the holder back to null so the row's views can be collected. The
   * first call succeeds and any later call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    BoutiqueSearchListAdapter.ViewHolder target = this.target;
    // A second call finds the target already null and throws here, before it touches any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are cleared, so an exception partway through
    // still leaves the binding in the cleared state.
    this.target = null;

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
    target.ivLiveState = null;
  }
}
