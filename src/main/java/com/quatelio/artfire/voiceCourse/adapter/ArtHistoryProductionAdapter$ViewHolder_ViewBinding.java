/*
 * Binds thirteen of ArtHistoryProductionAdapter.ViewHolder's fields to the views with matching ids
 * in a production row, and nulls the same thirteen again on unbind.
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
import com.quatelio.artfire.views.FlowLayout;

public class ArtHistoryProductionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ArtHistoryProductionAdapter.ViewHolder target;

  @UiThread
  public ArtHistoryProductionAdapter$ViewHolder_ViewBinding(
      ArtHistoryProductionAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivHistoryProductionImage = Utils.findRequiredViewAsType(source, R.id.iv_history_production_image, "field 'ivHistoryProductionImage'", ImageView.class);
    target.ivHistoryProductionFlag = Utils.findRequiredViewAsType(source, R.id.iv_history_production_flag, "field 'ivHistoryProductionFlag'", ImageView.class);
    target.tvHistoryProductionName = Utils.findRequiredViewAsType(source, R.id.tv_history_production_name, "field 'tvHistoryProductionName'", TextView.class);
    // taglayout is typed as the app's FlowLayout, so the row layout must use that class for this
    // id or the type check throws.
    target.taglayout = Utils.findRequiredViewAsType(source, R.id.taglayout, "field 'taglayout'", FlowLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tvArtHistoryNum = Utils.findRequiredViewAsType(source, R.id.tv_art_history_num, "field 'tvArtHistoryNum'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvArtHistoryPrice = Utils.findRequiredViewAsType(source, R.id.tv_art_history_price, "field 'tvArtHistoryPrice'", TextView.class);
    target.rlPrice = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.rlPlay = Utils.findRequiredViewAsType(source, R.id.rl_play, "field 'rlPlay'", RelativeLayout.class);
    target.lyVoice = Utils.findRequiredViewAsType(source, R.id.ly_voice, "field 'lyVoice'", LinearLayout.class);
    // Unlike the other lookups, this one uses findRequiredView and keeps the result as a plain
    // View, matching the field's declared type. It still throws if the id is missing.
    target.viewArtHistoryImageBg = Utils.findRequiredView(source, R.id.view_art_history_image_bg, "field 'viewArtHistoryImageBg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtHistoryProductionAdapter.ViewHolder target = this.target;
    // Clearing target first turns a repeated unbind into an IllegalStateException. Overrides must
    // call this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHistoryProductionImage = null;
    target.ivHistoryProductionFlag = null;
    target.tvHistoryProductionName = null;
    target.taglayout = null;
    target.rl = null;
    target.tvArtHistoryNum = null;
    target.tv = null;
    target.tvArtHistoryPrice = null;
    target.rlPrice = null;
    target.iv = null;
    target.rlPlay = null;
    target.lyVoice = null;
    target.viewArtHistoryImageBg = null;
  }
}
