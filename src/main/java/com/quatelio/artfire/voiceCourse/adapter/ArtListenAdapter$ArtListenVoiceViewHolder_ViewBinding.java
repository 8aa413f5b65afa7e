/*
 * Fills the seven view fields of ArtListenAdapter's voice-item holder from an item view by id, and
 * clears them in unbind. Each lookup checks that the id exists in source and that the view matches
 * the stated class, and otherwise throws an exception naming the field. unbind works only once:
 * the target is dropped first, so a second call throws IllegalStateException.
 */
package com.quatelio.artfire.voiceCourse.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

public class ArtListenAdapter$ArtListenVoiceViewHolder_ViewBinding implements Unbinder {
  private ArtListenAdapter.ArtListenVoiceViewHolder target;

  @UiThread
  public ArtListenAdapter$ArtListenVoiceViewHolder_ViewBinding(
      ArtListenAdapter.ArtListenVoiceViewHolder target, View source) {
    this.target = target;

    // Each field is assigned directly on target, so the holder's fields must stay visible within
    // this package.
    target.ivVoicePlay = Utils.findRequiredViewAsType(source, R.id.iv_voice_play, "field 'ivVoicePlay'", ImageView.class);
    target.tvVoiceName = Utils.findRequiredViewAsType(source, R.id.tv_voice_name, "field 'tvVoiceName'", TextView.class);
    target.tvVoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'tvVoiceTime'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtListenAdapter.ArtListenVoiceViewHolder target = this.target;
    // Throws when called after the bindings have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVoicePlay = null;
    target.tvVoiceName = null;
    target.tvVoiceTime = null;
    target.tvDuration = null;
    target.imgMore = null;
    target.tvProgress = null;
    target.rlRoot = null;
  }
}
