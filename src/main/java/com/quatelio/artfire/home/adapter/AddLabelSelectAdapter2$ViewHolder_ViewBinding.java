/*
 * Binds the single TagFlowLayout of an AddLabelSelectAdapter2.ViewHolder by id when built, and
 * clears it on unbind; a second unbind throws because target is already null.
 */
package com.quatelio.artfire.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.views.flowLayoutview.TagFlowLayout;

public class AddLabelSelectAdapter2$ViewHolder_ViewBinding implements Unbinder {
  private AddLabelSelectAdapter2.ViewHolder target;

  @UiThread
  public AddLabelSelectAdapter2$ViewHolder_ViewBinding(AddLabelSelectAdapter2.ViewHolder target,
      View source) {
    this.target = target;

    // A required lookup fails at bind time if the layout has no view with this id.
    target.flowlayoutSearchItem = Utils.findRequiredViewAsType(source, R.id.flowlayout_search_item, "field 'flowlayoutSearchItem'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddLabelSelectAdapter2.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowlayoutSearchItem = null;
  }
}
