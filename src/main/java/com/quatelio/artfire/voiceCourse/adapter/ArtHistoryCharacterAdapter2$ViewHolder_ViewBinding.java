/*
 * Looks up each of the eleven views that ArtHistoryCharacterAdapter2.ViewHolder declares in an
 * inflated character row and stores them in the holder's fields, then releases them again on
 * unbind. ButterKnife.bind in the holder's constructor creates one of these per holder, so the
 * lookups run only when a row is first inflated, not on every getView call.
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

public class ArtHistoryCharacterAdapter2$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private ArtHistoryCharacterAdapter2.ViewHolder target;

  @UiThread
  public ArtHistoryCharacterAdapter2$ViewHolder_ViewBinding(ArtHistoryCharacterAdapter2.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the source view's hierarchy by id and checks the view's class. If the
    // id is absent or the type differs, ButterKnife throws and uses the quoted text to name the
    // field in the error. The row layout must therefore contain every one of these ids with the
    // matching widget type.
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
    // Reading and clearing target before nulling the views makes unbind one-shot, so a repeat call
    // throws instead of passing silently. @CallSuper requires any override to call this method.
    ArtHistoryCharacterAdapter2.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
