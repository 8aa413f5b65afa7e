/*
 * Connects an AlivePlayAdapter.ViewHolder to the views of one inflated chat row. The constructor
 * looks up six views by id in the source view and stores them in the holder's fields, and unbind
 * clears those fields again. The binding keeps its holder until unbind runs, so unbind can succeed
 * only once.
 */
package com.quatelio.artfire.aliyun.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.alishort.gradient.DrawableTextView;

import pl.droidsonroids.gif.GifImageView;

public class AlivePlayAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is how a second unbind call is detected.
   */
  private AlivePlayAdapter.ViewHolder target;

  @UiThread
  public AlivePlayAdapter$ViewHolder_ViewBinding(AlivePlayAdapter.ViewHolder target,
                                                 View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type, so
    // the row layout must contain all six ids.
    target.tvDrawableMessage = Utils.findRequiredViewAsType(source, R.id.tv_drawable_message, "field 'tvDrawableMessage'", DrawableTextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.ivSvip = Utils.findRequiredViewAsType(source, R.id.iv_svip, "field 'ivSvip'", GifImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlivePlayAdapter.ViewHolder target = this.target;
    // A repeated unbind fails here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDrawableMessage = null;
    target.tvMessage = null;
    target.ivSvip = null;
    target.tvName = null;
    target.tvStatus = null;
    target.llLeft = null;
  }
}
