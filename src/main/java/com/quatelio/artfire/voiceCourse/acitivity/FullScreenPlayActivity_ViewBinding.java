/*
 * Binds eight views of FullScreenPlayActivity (image buttons, a SeekBar, text views and a download
 * row) by id after the base binding has run. unbind() sets the same eight fields back to null
 * before the base clears its own. Every lookup is required, so a missing id or a view of another
 * type stops construction with an error.
 */
package com.quatelio.artfire.voiceCourse.acitivity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

/**
 * Copies views from the layout onto FullScreenPlayActivity's fields by id. unbind() clears them again.
 */
public class FullScreenPlayActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FullScreenPlayActivity activity;

  @UiThread
  public FullScreenPlayActivity_ViewBinding(FullScreenPlayActivity activity) {
    // Searches the whole window through its decor view, which only finds the views once the
    // activity's content has been set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public FullScreenPlayActivity_ViewBinding(FullScreenPlayActivity activity, View source) {
    // Base bindings are made before these eight fields.
    super(activity, source);

    this.activity = activity;

    // The description string is used only in the error message when the view is missing or of
    // another type.
    activity.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    activity.imgFullScreen = Utils.findRequiredViewAsType(source, R.id.img_full_screen, "field 'imgFullScreen'", ImageView.class);
    activity.imgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imgPlay'", ImageView.class);
    activity.sbr = Utils.findRequiredViewAsType(source, R.id.sbr, "field 'sbr'", SeekBar.class);
    activity.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    activity.tvFeedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
    activity.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    activity.llDownload = Utils.findRequiredViewAsType(source, R.id.ll_download, "field 'llDownload'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FullScreenPlayActivity activity = this.activity;
    // Throws on a repeated unbind, so the fields are cleared exactly once per binding.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first makes any later unbind() take the throwing branch.
    this.activity = null;

    activity.imgClose = null;
    activity.imgFullScreen = null;
    activity.imgPlay = null;
    activity.sbr = null;
    activity.tvDuration = null;
    activity.tvFeedback = null;
    activity.tvState = null;
    activity.llDownload = null;

    // The base cleanup runs after these fields are nulled, mirroring the constructor's order.
    super.unbind();
  }
}
