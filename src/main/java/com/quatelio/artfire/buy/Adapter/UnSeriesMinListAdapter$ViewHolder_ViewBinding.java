/*
 * Looks up each view id of an UnSeriesMinListAdapter.ViewHolder in a row view and stores it in the
 * holder's fields. The required lookups fail, naming the field, when the row layout lacks an id.
 * unbind nulls the same nine fields and may run only once per binding.
 */
package com.quatelio.artfire.buy.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

public class UnSeriesMinListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UnSeriesMinListAdapter.ViewHolder target;

  @UiThread
  public UnSeriesMinListAdapter$ViewHolder_ViewBinding(UnSeriesMinListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // isRead is bound as a plain View, so no type is checked.
    target.isRead = Utils.findRequiredView(source, R.id.is_read, "field 'isRead'");
    target.tvPeriods = Utils.findRequiredViewAsType(source, R.id.tv_periods, "field 'tvPeriods'", TextView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    target.imgHeadimage = Utils.findRequiredViewAsType(source, R.id.img_headimage, "field 'imgHeadimage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivLiveState = Utils.findRequiredViewAsType(source, R.id.iv_live_state, "field 'ivLiveState'", ImageView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnSeriesMinListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row views.
    target.isRead = null;
    target.tvPeriods = null;
    target.tvRole = null;
    target.tvUpdate = null;
    target.imgHeadimage = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.ivLiveState = null;
    target.item = null;
  }
}
