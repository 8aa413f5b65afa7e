/*
 * Wires the six view fields of AllArtMotionAdapter's row holder to views found by id in an
 * inflated row, and clears them again in unbind. The constructor needs a row that holds every
 * listed id. unbind works once per instance, because it drops the target reference before nulling
 * the fields.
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

public class AllArtMotionAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set only until unbind runs; a null value here is how a second unbind call is detected.
   */
  private AllArtMotionAdapter.ViewHolder target;

  @UiThread
  public AllArtMotionAdapter$ViewHolder_ViewBinding(AllArtMotionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view is not of
    // the given class. A layout edit that removes or retypes one of these ids therefore breaks row
    // creation.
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
    AllArtMotionAdapter.ViewHolder target = this.target;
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
