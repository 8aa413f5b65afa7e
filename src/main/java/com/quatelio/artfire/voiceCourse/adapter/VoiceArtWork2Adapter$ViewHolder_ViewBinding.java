/*
 * Looks up the four view fields of VoiceArtWork2Adapter.ViewHolder by id inside an item view, and
 * nulls them again in unbind, which may succeed only once.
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

public class VoiceArtWork2Adapter$ViewHolder_ViewBinding implements Unbinder {
  private VoiceArtWork2Adapter.ViewHolder target;

  @UiThread
  public VoiceArtWork2Adapter$ViewHolder_ViewBinding(VoiceArtWork2Adapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view is not of the
    // expected class. The item layout must therefore contain all four ids.
    target.ivWorks = Utils.findRequiredViewAsType(source, R.id.iv_works, "field 'ivWorks'", ImageView.class);
    target.tvWorks = Utils.findRequiredViewAsType(source, R.id.tv_works, "field 'tvWorks'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.ivYinpin = Utils.findRequiredViewAsType(source, R.id.iv_yinpin, "field 'ivYinpin'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceArtWork2Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so a second unbind fails at the check above. The fields are then
    // nulled so the holder no longer references the views.
    this.target = null;

    target.ivWorks = null;
    target.tvWorks = null;
    target.rl = null;
    target.ivYinpin = null;
  }
}
