/*
 * Fills the six fields of RelevantPeriodAdapter.ViewHolder from a row view and releases them on
 * unbind. ButterKnife.bind, called in the holder's constructor, finds this class by its name.
 * Because CharaterRelevantPeriodAdapter builds that same holder, these lookups run against both
 * adapters' row layouts.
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

public class RelevantPeriodAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RelevantPeriodAdapter.ViewHolder target;

  @UiThread
  public RelevantPeriodAdapter$ViewHolder_ViewBinding(RelevantPeriodAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, when the id is absent or the view has
    // another type, so both row layouts must provide all six ids.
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
    RelevantPeriodAdapter.ViewHolder target = this.target;
    // Nulling target first makes repeated unbind calls throw; each view reference is then dropped.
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
