/*
 * Binds the ten views of an other-client uploading row into an OtherUploadingAdapter.ViewHolder
 * and releases them. The constructor finds each view by id in the source row, casts it to the
 * field's type and stores it. unbind clears the holder reference and nulls every field it set. It
 * runs only once per binding; calling it again throws IllegalStateException.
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

public class OtherUploadingAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which marks the binding as released.
   */
  private OtherUploadingAdapter.ViewHolder target;

  @UiThread
  public OtherUploadingAdapter$ViewHolder_ViewBinding(OtherUploadingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to be present with the stated type; otherwise ButterKnife throws
    // and names the quoted field.
    target.cpEditProgress = Utils.findRequiredViewAsType(source, R.id.cp_edit_progress, "field 'cpEditProgress'", CircleProgress.class);
    target.ivVoicePlay = Utils.findRequiredViewAsType(source, R.id.iv_voice_play, "field 'ivVoicePlay'", ImageView.class);
    target.rlSelect = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'rlSelect'", RelativeLayout.class);
    target.tvVideoName = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'tvVideoName'", TextView.class);
    target.tvVoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'tvVoiceTime'", TextView.class);
    target.tvVideoSize = Utils.findRequiredViewAsType(source, R.id.tv_video_size, "field 'tvVideoSize'", TextView.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    target.tvVideoProgress = Utils.findRequiredViewAsType(source, R.id.tv_video_progress, "field 'tvVideoProgress'", TextView.class);
    target.tvVideoEstimatedState = Utils.findRequiredViewAsType(source, R.id.tv_video_estimated_state, "field 'tvVideoEstimatedState'", TextView.class);
    // Here rl_root must be a RelativeLayout, unlike the not-uploaded row, which binds the same id
    // as a LinearLayoutCompat.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherUploadingAdapter.ViewHolder target = this.target;
    // A repeated unbind finds target already cleared and throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // boundVideo is not a bound view, so unbind leaves it untouched.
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
  }
}
