/*
 * Binds the two views of an AddLabelAdapter.ViewHolder from an inflated row. The constructor looks
 * each view up by id and stores it on the holder, and unbind clears both fields again.
 */
package com.quatelio.artfire.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.views.flowLayoutview.TagFlowLayout;

public class AddLabelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddLabelAdapter.ViewHolder target;

  @UiThread
  public AddLabelAdapter$ViewHolder_ViewBinding(AddLabelAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitItem = Utils.findRequiredViewAsType(source, R.id.tv_tit_item, "field 'tvTitItem'", TextView.class);
    target.flowlayoutSearchItem = Utils.findRequiredViewAsType(source, R.id.flowlayout_search_item, "field 'flowlayoutSearchItem'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddLabelAdapter.ViewHolder target = this.target;
    // Target is cleared before the fields, so a second unbind finds it null and throws; each
    // binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitItem = null;
    target.flowlayoutSearchItem = null;
  }
}
