/*
 * Binds one RecyclerView, id recycle_view, to the activity's recycleView field after the base
 * bindings and clears it on unbind.
 */
package com.quatelio.artfire.home.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

/**
 * ButterKnife binding for ChineseCultureActivity: the views its @BindView fields name.
 */
public class ChineseCultureActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChineseCultureActivity target;

  @UiThread
  public ChineseCultureActivity_ViewBinding(ChineseCultureActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChineseCultureActivity_ViewBinding(ChineseCultureActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws IllegalStateException if the layout lacks recycle_view or that view is not a
    // RecyclerView.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChineseCultureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;

    super.unbind();
  }
}
