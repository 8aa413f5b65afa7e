/*
 * Connects the eleven view fields of an ArtHistoryCharacterAdapter row holder to the views of its
 * row layout, and lets them be released. ButterKnife.bind in the holder's constructor creates this
 * object, whose constructor fills each field from the row by id, covering the image, the text
 * views and the layout containers. unbind drops every reference to the views and to the holder,
 * and may run only once.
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

public class ArtHistoryCharacterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ArtHistoryCharacterAdapter.ViewHolder target;

  @UiThread
  public ArtHistoryCharacterAdapter$ViewHolder_ViewBinding(ArtHistoryCharacterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // All eleven lookups are required: if the row layout lacks any of these ids, or has a view of
    // another type there, binding fails with an exception naming that field, so the layout and the
    // fields must change together.
    target.ivCharacterHeading = Utils.findRequiredViewAsType(source, R.id.iv_character_heading, "field 'ivCharacterHeading'", ImageView.class);
    target.rlImage = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rlImage'", RelativeLayout.class);
    target.tvArtHistoryCharacterN = Utils.findRequiredViewAsType(source, R.id.tv_art_history_character_n, "field 'tvArtHistoryCharacterN'", TextView.class);
    target.tvCharacterOname = Utils.findRequiredViewAsType(source, R.id.tv_character_oname, "field 'tvCharacterOname'", TextView.class);
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv_1, "field 'rv1'", RelativeLayout.class);
    target.tvArtHistoryCharacterN2 = Utils.findRequiredViewAsType(source, R.id.tv_art_history_character_n2, "field 'tvArtHistoryCharacterN2'", TextView.class);
    target.tvCharacterCname = Utils.findRequiredViewAsType(source, R.id.tv_character_cname, "field 'tvCharacterCname'", TextView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv_2, "field 'rv2'", RelativeLayout.class);
    target.tvCharacterInfo = Utils.findRequiredViewAsType(source, R.id.tv_character_info, "field 'tvCharacterInfo'", TextView.class);
    target.llOnclick = Utils.findRequiredViewAsType(source, R.id.ll_onclick, "field 'llOnclick'", LinearLayout.class);
    target.llHomeFreeLimit = Utils.findRequiredViewAsType(source, R.id.ll_home_free_limit, "field 'llHomeFreeLimit'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtHistoryCharacterAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the holder no longer keeps the row's views alive once its bindings
    // are released.
    target.ivCharacterHeading = null;
    target.rlImage = null;
    target.tvArtHistoryCharacterN = null;
    target.tvCharacterOname = null;
    target.rv1 = null;
    target.tvArtHistoryCharacterN2 = null;
    target.tvCharacterCname = null;
    target.rv2 = null;
    target.tvCharacterInfo = null;
    target.llOnclick = null;
    target.llHomeFreeLimit = null;
  }
}
