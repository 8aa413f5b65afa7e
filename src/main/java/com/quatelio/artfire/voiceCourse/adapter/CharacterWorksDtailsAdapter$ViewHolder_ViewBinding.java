/*
 * Connects a works-grid ViewHolder to its image view and container layout. The constructor looks
 * up both views by id, and unbind() sets both fields to null.
 */
package com.quatelio.artfire.voiceCourse.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

public class CharacterWorksDtailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CharacterWorksDtailsAdapter.ViewHolder holder;

  @UiThread
  public CharacterWorksDtailsAdapter$ViewHolder_ViewBinding(CharacterWorksDtailsAdapter.ViewHolder holder, View source) {
    // The stored holder lets unbind() reach the same fields later.
    this.holder = holder;

    // Throws if the id is absent or the view is not of the requested type.
    holder.ivWorks = Utils.findRequiredViewAsType(source, R.id.iv_works, "field 'ivWorks'", ImageView.class);
    holder.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    CharacterWorksDtailsAdapter.ViewHolder holder = this.holder;
    // Guards against a second unbind on the same binding.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.ivWorks = null;
    holder.rl = null;
  }
}
