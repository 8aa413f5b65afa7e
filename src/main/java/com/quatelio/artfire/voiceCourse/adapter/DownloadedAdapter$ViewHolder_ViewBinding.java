/*
 * Binds the six views of a downloaded-course row into a DownloadedAdapter.ViewHolder and later
 * releases them. The constructor finds each id in the row view and casts it to the expected type.
 * The unbind method nulls the holder's fields and may run only once, because it clears the stored
 * target first and a second call then throws.
 */
package com.quatelio.artfire.voiceCourse.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

public class DownloadedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DownloadedAdapter.ViewHolder target;

  @UiThread
  public DownloadedAdapter$ViewHolder_ViewBinding(DownloadedAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and the quoted field
    // name appears in that error message.
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imgPlay'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.tvFilesize = Utils.findRequiredViewAsType(source, R.id.tv_filesize, "field 'tvFilesize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadedAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPlay = null;
    target.tvName = null;
    target.tvDuration = null;
    target.imgMore = null;
    target.tvProgress = null;
    target.tvFilesize = null;
  }
}
