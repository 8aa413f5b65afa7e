/*
 * Binds a downloaded-list ViewHolder to its name and count text views. The constructor finds both
 * views by id; unbind() clears them and disables further unbinding.
 */
package com.quatelio.artfire.voiceCourse.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

public class Downloaded1Adapter$ViewHolder_ViewBinding implements Unbinder {
  private Downloaded1Adapter.ViewHolder holder;

  @UiThread
  public Downloaded1Adapter$ViewHolder_ViewBinding(Downloaded1Adapter.ViewHolder holder, View source) {
    // Stored so unbind() can clear the same fields.
    this.holder = holder;

    // Throws when the id is missing or the view is not a TextView.
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    holder.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    Downloaded1Adapter.ViewHolder holder = this.holder;
    // A repeated unbind() call fails here.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tvName = null;
    holder.tvSum = null;
  }
}
