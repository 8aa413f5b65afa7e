/*
 * Binds the nine view fields of ArtHistoryAdapter's row holder to views looked up by id in the
 * row, and nulls them in unbind. Six lookups also check the view's class; viewTop, viewBottom and
 * viewBottom2 are taken as plain View, so any widget type under those ids is accepted. A second
 * unbind throws, because the target is cleared first.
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

public class ArtHistoryAdapter$ArtHistoryViewHolder_ViewBinding implements Unbinder {
  private ArtHistoryAdapter.ArtHistoryViewHolder target;

  @UiThread
  public ArtHistoryAdapter$ArtHistoryViewHolder_ViewBinding(
      ArtHistoryAdapter.ArtHistoryViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, when the id is missing from source.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivBg2 = Utils.findRequiredViewAsType(source, R.id.iv_bg2, "field 'ivBg2'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvArtHistoryTimeData = Utils.findRequiredViewAsType(source, R.id.tv_art_history_time_data, "field 'tvArtHistoryTimeData'", TextView.class);
    target.ivArtHistoryTimeicn = Utils.findRequiredViewAsType(source, R.id.iv_art_history_timeicn, "field 'ivArtHistoryTimeicn'", ImageView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.viewBottom2 = Utils.findRequiredView(source, R.id.view_bottom2, "field 'viewBottom2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtHistoryAdapter.ArtHistoryViewHolder target = this.target;
    // The target is cleared before the fields are nulled, so this guard triggers on any later
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.ivBg2 = null;
    target.tvTitle = null;
    target.tvArtHistoryTimeData = null;
    target.ivArtHistoryTimeicn = null;
    target.item = null;
    target.viewTop = null;
    target.viewBottom = null;
    target.viewBottom2 = null;
  }
}
