/*
 * Connects each UploadingAdapter.ViewHolder field to its view in an inflated row, and clears those
 * fields again on unbind. The constructor resolves every view id against the source view and
 * stores the result in the matching holder field. unbind nulls the same fields and drops the
 * holder reference, so an instance can be unbound only once.
 */
package com.quatelio.artfire.aliyun.adapter;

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
import com.quatelio.artfire.views.CircleProgress;

public class UploadingAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. It is null once unbind has run, and that null is how a
   * second unbind is detected.
   */
  private UploadingAdapter.ViewHolder target;

  @UiThread
  public UploadingAdapter$ViewHolder_ViewBinding(UploadingAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: if the id is absent or the view is not of the named type,
    // findRequiredViewAsType throws, and the quoted field name appears in that error.
    target.cpEditProgress = Utils.findRequiredViewAsType(source, R.id.cp_edit_progress, "field 'cpEditProgress'", CircleProgress.class);
    target.ivVoicePlay = Utils.findRequiredViewAsType(source, R.id.iv_voice_play, "field 'ivVoicePlay'", ImageView.class);
    target.rlSelect = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'rlSelect'", RelativeLayout.class);
    target.tvVideoName = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'tvVideoName'", TextView.class);
    target.tvVoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'tvVoiceTime'", TextView.class);
    target.tvVideoSize = Utils.findRequiredViewAsType(source, R.id.tv_video_size, "field 'tvVideoSize'", TextView.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    target.tvVideoProgress = Utils.findRequiredViewAsType(source, R.id.tv_video_progress, "field 'tvVideoProgress'", TextView.class);
    target.tvVideoEstimatedState = Utils.findRequiredViewAsType(source, R.id.tv_video_estimated_state, "field 'tvVideoEstimatedState'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.tvVideoError = Utils.findRequiredViewAsType(source, R.id.tv_video_error, "field 'tvVideoError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadingAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped before its fields are nulled, so this binding stops keeping
    // the holder reachable.
    this.target = null;

    target.cpEditProgress = null;
    target.ivVoicePlay = null;
    target.rlSelect = null;
    target.tvVideoName = null;
    target.tvVoiceTime = null;
    target.tvVideoSize = null;
    target.llVideo = null;
    target.tvVideoProgress = null;
    target.tvVideoEstimatedState = null;
    target.rlRoot = null;
    target.tvVideoError = null;
  }
}
