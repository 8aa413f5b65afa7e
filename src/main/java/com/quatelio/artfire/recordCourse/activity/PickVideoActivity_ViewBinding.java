/*
 * Binds PickVideoActivity's recycler field to the R.id.recycler view when constructed and clears
 * it on unbind, on top of what BaseActivity_ViewBinding binds and clears.
 */
package com.quatelio.artfire.recordCourse.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

/**
 * ButterKnife binding for PickVideoActivity: the views its @BindView fields name.
 */
public class PickVideoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PickVideoActivity target;

  @UiThread
  public PickVideoActivity_ViewBinding(PickVideoActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickVideoActivity_ViewBinding(PickVideoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PickVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of clearing twice.
    this.target = null;

    target.recycler = null;

    super.unbind();
  }
}
