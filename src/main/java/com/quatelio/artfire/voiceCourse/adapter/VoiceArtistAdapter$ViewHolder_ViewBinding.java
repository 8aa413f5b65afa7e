/*
 * Binds the three views of an artist row (container, avatar and name) into a
 * VoiceArtistAdapter.ViewHolder by id, and releases them again. A lookup fails at construction if
 * an id is missing or has the wrong type. The unbind method clears the stored target before the
 * fields, so a second call hits the null check and throws.
 */
package com.quatelio.artfire.voiceCourse.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

public class VoiceArtistAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VoiceArtistAdapter.ViewHolder target;

  @UiThread
  public VoiceArtistAdapter$ViewHolder_ViewBinding(VoiceArtistAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.imgHeadimage = Utils.findRequiredViewAsType(source, R.id.img_headimage, "field 'imgHeadimage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceArtistAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll = null;
    target.imgHeadimage = null;
    target.tvName = null;
  }
}
