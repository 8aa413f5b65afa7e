/*
 * Links each view field of a course-row holder to the matching view inside an inflated row, and
 * later clears those links. The constructor looks up fifteen ids in the source view and stores
 * each typed result in the holder's field of the same name. unbind sets those same fields back to
 * null. Construction must come first. unbind can succeed only once, because a second call finds
 * target already null and throws.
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

public class BoutiqueListAdapter2$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private BoutiqueListAdapter2.ViewHolder target;

  @UiThread
  public BoutiqueListAdapter2$ViewHolder_ViewBinding(BoutiqueListAdapter2.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view is not of the
    // given class. The quoted text names the field in that error, so a layout without one of these
    // fifteen ids fails at construction rather than on first use.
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

  @Override
  @CallSuper
  public void unbind() {
    BoutiqueListAdapter2.ViewHolder target = this.target;
    // A second unbind on the same binding ends here with an exception instead of silently nulling
    // an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields marks this binding as used up.
    this.target = null;

    // After this, every view field of the holder reads null, so the holder no longer keeps the
    // row's views reachable.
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
