/*
 * Binds FansActivity's one RecyclerView field to R.id.recycler_view_fans, taken from the decor
 * view or a given source, and clears it on unbind. Binding throws if that id is missing or is not
 * a RecyclerView.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class FansActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FansActivity target;

  @UiThread
  public FansActivity_ViewBinding(FansActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FansActivity_ViewBinding(FansActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerViewFans = Utils.findRequiredViewAsType(source, R.id.recycler_view_fans, "field 'recyclerViewFans'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FansActivity target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewFans = null;

    super.unbind();
  }
}
