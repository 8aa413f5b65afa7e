/*
 * Binds the eight views of a not-uploaded row into a NotUploadAdapter.ViewHolder and releases them
 * again. The constructor finds each view by id inside the source row and stores it in the matching
 * holder field. unbind drops the holder and nulls those same fields. It works only once per
 * binding; a second call throws.
 */
package com.quatelio.artfire.aliyun.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

public class NotUploadAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It is set to null by unbind, and that null is how a repeated
   * unbind is detected.
   */
  private NotUploadAdapter.ViewHolder target;

  @UiThread
  public NotUploadAdapter$ViewHolder_ViewBinding(NotUploadAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup needs the id to exist in the row with the stated view type, or ButterKnife
    // throws; the quoted field name appears in that error.
    target.imgThumb = Utils.findRequiredViewAsType(source, R.id.img_thumb, "field 'imgThumb'", ImageView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvRecodeTime = Utils.findRequiredViewAsType(source, R.id.tv_recode_time, "field 'tvRecodeTime'", TextView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    target.tvUploadNow = Utils.findRequiredViewAsType(source, R.id.tv_upload_now, "field 'tvUploadNow'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", LinearLayoutCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotUploadAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder stop referencing the row's views once the binding is
    // released.
    target.imgThumb = null;
    target.tvVideoTitle = null;
    target.tvDuration = null;
    target.tvSize = null;
    target.tvRecodeTime = null;
    target.imgMore = null;
    target.tvUploadNow = null;
    target.rlRoot = null;
  }
}
