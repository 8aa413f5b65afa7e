/*
 * Connects a VoicePeriodAdapter.ViewHolder to its row view. The constructor looks up six views by
 * id, checks their types and stores them in the holder's fields; unbind clears the same fields.
 * findRequiredViewAsType names the field in its message, so a missing or mistyped view is reported
 * by field name. unbind may run only once; a second call throws IllegalStateException.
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

public class VoicePeriodAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VoicePeriodAdapter.ViewHolder target;

  @UiThread
  public VoicePeriodAdapter$ViewHolder_ViewBinding(VoicePeriodAdapter.ViewHolder target,
      View source) {
    this.target = target;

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
    VoicePeriodAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the holder is released and a repeated unbind
    // finds null and throws.
    this.target = null;

    target.ivMotionHeading = null;
    target.rlImage = null;
    target.tvMotionName = null;
    target.tvMotionInfo = null;
    target.llOnclick = null;
    target.llHomeFreeLimit = null;
  }
}
