/*
 * Binds the track screen's record list, two labels and copy label into the activity's fields and
 * clears them on unbind. When given only the activity, it searches the window's decor view.
 */
package com.quatelio.artfire.shop.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class ShopOrderTrackActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind, which makes a second call throw.
   */
  private ShopOrderTrackActivity target;

  @UiThread
  public ShopOrderTrackActivity_ViewBinding(ShopOrderTrackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopOrderTrackActivity_ViewBinding(ShopOrderTrackActivity target, View source) {
    super(target, source);

    this.target = target;

    // All four lookups are required: a missing id or a wrong view class fails binding, and the
    // error names the quoted field.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.tvTrackNumber = Utils.findRequiredViewAsType(source, R.id.tv_track_number, "field 'tvTrackNumber'", TextView.class);
    target.tvTracker = Utils.findRequiredViewAsType(source, R.id.tv_tracker, "field 'tvTracker'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopOrderTrackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.tvTrackNumber = null;
    target.tvTracker = null;
    target.tvCopy = null;

    // The base binding is released last, mirroring the constructor.
    super.unbind();
  }
}
