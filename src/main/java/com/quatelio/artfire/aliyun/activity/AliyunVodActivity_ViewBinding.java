/*
 * Binds the six views AliyunVodActivity uses for its surface container and progress row, and nulls
 * them on unbind. The base binding runs first on construction and last on unbind, and the target
 * field guards against unbinding twice.
 */
package com.quatelio.artfire.aliyun.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class AliyunVodActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null only between construction and unbind; its null state is the already-released check.
   */
  private AliyunVodActivity target;

  @UiThread
  public AliyunVodActivity_ViewBinding(AliyunVodActivity target) {
    // Uses the window's decor view as root, so the activity's content must already be inflated
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AliyunVodActivity_ViewBinding(AliyunVodActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a view that is not a FrameLayout throws with the field name in the message,
    // rather than leaving the field null.
    target.mSurfaceContainer = Utils.findRequiredViewAsType(source, R.id.m_surface_container, "field 'mSurfaceContainer'", FrameLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.tvCurrentPosition = Utils.findRequiredViewAsType(source, R.id.tv_current_position, "field 'tvCurrentPosition'", TextView.class);
    target.seekbarProgress = Utils.findRequiredViewAsType(source, R.id.seekbar_progress, "field 'seekbarProgress'", SeekBar.class);
    target.tvTotalDuration = Utils.findRequiredViewAsType(source, R.id.tv_total_duration, "field 'tvTotalDuration'", TextView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The field is taken and nulled before clearing, so a repeated unbind throws at the check
    // below.
    AliyunVodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSurfaceContainer = null;
    target.rlRoot = null;
    target.tvCurrentPosition = null;
    target.seekbarProgress = null;
    target.tvTotalDuration = null;
    target.progressLayout = null;

    super.unbind();
  }
}
