/*
 * Finds the six view fields of VoiceArtWorkAdapter.ViewHolder by id in a row view, and clears them
 * in unbind, which may succeed only once.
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

public class VoiceArtWorkAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VoiceArtWorkAdapter.ViewHolder target;

  @UiThread
  public VoiceArtWorkAdapter$ViewHolder_ViewBinding(VoiceArtWorkAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws at once, with the quoted field name in the
    // message.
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
    VoiceArtWorkAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran. Nulling this.target next makes any further call end
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.ivMotionHeading = null;
    target.rlImage = null;
    target.tvMotionName = null;
    target.tvMotionInfo = null;
    target.llOnclick = null;
    target.llHomeFreeLimit = null;
  }
}
