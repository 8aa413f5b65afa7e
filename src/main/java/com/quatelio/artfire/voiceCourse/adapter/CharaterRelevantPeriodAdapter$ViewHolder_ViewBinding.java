/*
 * Connects the six views of a period row to the fields of CharaterRelevantPeriodAdapter.ViewHolder
 * and clears them on unbind. These are an image, its container, a name, an info text and two
 * layouts. ButterKnife.bind in that holder's constructor finds this class by name to run the
 * lookups.
 */
package com.quatelio.artfire.voiceCourse.adapter;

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

public class CharaterRelevantPeriodAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CharaterRelevantPeriodAdapter.ViewHolder target;

  @UiThread
  public CharaterRelevantPeriodAdapter$ViewHolder_ViewBinding(
      CharaterRelevantPeriodAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw with the quoted field name, so
    // binding fails at once rather than leaving a field null.
    target.ivMotionHeading = Utils.findRequiredViewAsType(source, R.id.iv_motion_heading, "field 'ivMotionHeading'", ImageView.class);
    target.rlImage = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rlImage'", RelativeLayout.class);
    target.tvMotionName = Utils.findRequiredViewAsType(source, R.id.tv_motion_name, "field 'tvMotionName'", TextView.class);
    target.tvMotionInfo = Utils.findRequiredViewAsType(source, R.id.tv_motion_info, "field 'tvMotionInfo'", TextView.class);
    target.llOnclick = Utils.findRequiredViewAsType(source, R.id.ll_onclick, "field 'llOnclick'", LinearLayout.class);
    target.llHomeFreeLimit = Utils.findRequiredViewAsType(source, R.id.ll_home_free_limit, "field 'llHomeFreeLimit'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CharaterRelevantPeriodAdapter.ViewHolder target = this.target;
    // Once target is null, a second unbind throws. The field resets let the holder drop its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMotionHeading = null;
    target.rlImage = null;
    target.tvMotionName = null;
    target.tvMotionInfo = null;
    target.llOnclick = null;
    target.llHomeFreeLimit = null;
  }
}
