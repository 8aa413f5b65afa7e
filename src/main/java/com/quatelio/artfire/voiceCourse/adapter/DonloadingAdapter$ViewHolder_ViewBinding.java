/*
 * Binds a downloading-row ViewHolder to its name, duration, progress and file-size text views. The
 * constructor looks up each required view by id. unbind() clears all four fields and marks the
 * binding as spent.
 */
package com.quatelio.artfire.voiceCourse.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

public class DonloadingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DonloadingAdapter.ViewHolder holder;

  @UiThread
  public DonloadingAdapter$ViewHolder_ViewBinding(DonloadingAdapter.ViewHolder holder, View source) {
    // Keeping the holder lets unbind() find the fields it must clear.
    this.holder = holder;

    // These lookups throw if an id is missing from donloading_item or the view is not a TextView.
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    holder.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    holder.tvProgres = Utils.findRequiredViewAsType(source, R.id.tv_progres, "field 'tvProgres'", TextView.class);
    holder.tvFilesize = Utils.findRequiredViewAsType(source, R.id.tv_filesize, "field 'tvFilesize'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    DonloadingAdapter.ViewHolder holder = this.holder;
    // Calling unbind() twice throws here instead of silently doing nothing.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tvName = null;
    holder.tvDuration = null;
    holder.tvProgres = null;
    holder.tvFilesize = null;
  }
}
