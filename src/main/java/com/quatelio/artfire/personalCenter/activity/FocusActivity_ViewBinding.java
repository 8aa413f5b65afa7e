/*
 * ButterKnife view binding for FocusActivity: the constructor finds the required RecyclerView in
 * the given source view (by default the window's decor view) and stores it on the activity, and
 * unbind clears it before running the base binding's unbind.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class FocusActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FocusActivity target;

  @UiThread
  public FocusActivity_ViewBinding(FocusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FocusActivity_ViewBinding(FocusActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerViewFocus = Utils.findRequiredViewAsType(source, R.id.recycler_view_focus, "field 'recyclerViewFocus'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FocusActivity target = this.target;
    // A second unbind call throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewFocus = null;

    super.unbind();
  }
}
