/*
 * Looks up the four view fields of VoiceArtWorksAdapter.ViewHolder by id in a tile view, and nulls
 * them in unbind, which may succeed only once.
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

public class VoiceArtWorksAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VoiceArtWorksAdapter.ViewHolder target;

  @UiThread
  public VoiceArtWorksAdapter$ViewHolder_ViewBinding(VoiceArtWorksAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is absent from the tile or the view
    // has another class.
    target.ivAllCharaterWorksImage = Utils.findRequiredViewAsType(source, R.id.iv_all_charater_works_image, "field 'ivAllCharaterWorksImage'", ImageView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
    target.tvAllCharaterWorks = Utils.findRequiredViewAsType(source, R.id.tv_all_charater_works, "field 'tvAllCharaterWorks'", TextView.class);
    target.ivYinpin = Utils.findRequiredViewAsType(source, R.id.iv_yinpin, "field 'ivYinpin'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceArtWorksAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second unbind hits the null check above instead of running
    // twice.
    this.target = null;

    target.ivAllCharaterWorksImage = null;
    target.item = null;
    target.tvAllCharaterWorks = null;
    target.ivYinpin = null;
  }
}
