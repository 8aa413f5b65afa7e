/*
 * Binds each view field of the chat-row holder to its child view by resource id when constructed,
 * and sets those fields back to null in unbind. The constructor keeps the holder so that unbind
 * can clear it along with its fields. A second unbind call throws, because the stored holder is
 * already null by then.
 */
package com.quatelio.artfire.aliyun.adapter;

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
import com.quatelio.artfire.alishort.gradient.DrawableTextView;

import pl.droidsonroids.gif.GifImageView;

public class AlivePlayAdapter_New$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind sets it to null, which is how a repeated unbind call is
   * detected.
   */
  private AlivePlayAdapter_New.ViewHolder target;

  @UiThread
  public AlivePlayAdapter_New$ViewHolder_ViewBinding(AlivePlayAdapter_New.ViewHolder target, View source) {
    this.target = target;
    // Each lookup searches the row view for the id and casts the result to the given class. The
    // quoted field name labels the error raised when the view is absent or of another type.
    target.tvDrawableMessage = Utils.findRequiredViewAsType(source, R.id.tv_drawable_message, "field 'tvDrawableMessage'", DrawableTextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.ivSvip = Utils.findRequiredViewAsType(source, R.id.iv_svip, "field 'ivSvip'", GifImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.rlMessage = Utils.findRequiredViewAsType(source, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlivePlayAdapter_New.ViewHolder target = this.target;
    if (target != null) {
      // Clearing the holder reference first marks the binding as released, so any later call
      // reaches the else branch.
      this.target = null;
      target.tvDrawableMessage = null;
      target.tvMessage = null;
      target.ivSvip = null;
      target.tvName = null;
      target.tvStatus = null;
      target.llLeft = null;
      target.ivHead = null;
      target.rlMessage = null;
    } else {
      throw new IllegalStateException("Bindings already cleared.");
    }
  }
}
