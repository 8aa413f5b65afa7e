/*
 * Binds the player activity's four control buttons and its surface container from the view tree
 * onto the activity's fields, and clears them again on unbind. The base binding handles whatever
 * the parent activity declares.
 */
package com.quatelio.artfire.aliyun.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class AliyunVodPlayerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AliyunVodPlayerActivity target;

  @UiThread
  public AliyunVodPlayerActivity_ViewBinding(AliyunVodPlayerActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AliyunVodPlayerActivity_ViewBinding(AliyunVodPlayerActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, so a
    // mismatched layout fails when binding.
    target.paly = Utils.findRequiredViewAsType(source, R.id.paly, "field 'paly'", Button.class);
    target.pause = Utils.findRequiredViewAsType(source, R.id.pause, "field 'pause'", Button.class);
    target.replay = Utils.findRequiredViewAsType(source, R.id.replay, "field 'replay'", Button.class);
    target.stop = Utils.findRequiredViewAsType(source, R.id.stop, "field 'stop'", Button.class);
    target.mSurfaceContainer = Utils.findRequiredViewAsType(source, R.id.m_surface_container, "field 'mSurfaceContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AliyunVodPlayerActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paly = null;
    target.pause = null;
    target.replay = null;
    target.stop = null;
    target.mSurfaceContainer = null;

    // This class clears its own fields before the parent binding releases its views.
    super.unbind();
  }
}
