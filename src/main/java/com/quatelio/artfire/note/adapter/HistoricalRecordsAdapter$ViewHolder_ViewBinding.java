/*
 * Attaches the date, duration and join-icon views of one history row to the holder's fields, then
 * clears them on unbind. The lookups run against the row's own view, so ids resolve only inside
 * that row.
 */
package com.quatelio.artfire.note.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

public class HistoricalRecordsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; until then it keeps the holder reachable from this binding.
   */
  private HistoricalRecordsAdapter.ViewHolder target;

  @UiThread
  public HistoricalRecordsAdapter$ViewHolder_ViewBinding(HistoricalRecordsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvNoteHistoryData = Utils.findRequiredViewAsType(source, R.id.tv_note_history_data, "field 'tvNoteHistoryData'", TextView.class);
    target.tvNoteHistoryTime = Utils.findRequiredViewAsType(source, R.id.tv_note_history_time, "field 'tvNoteHistoryTime'", TextView.class);
    target.ivNoteJoin = Utils.findRequiredViewAsType(source, R.id.iv_note_join, "field 'ivNoteJoin'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoricalRecordsAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoteHistoryData = null;
    target.tvNoteHistoryTime = null;
    target.ivNoteJoin = null;
  }
}
