/*
 * Binds EnergyPlanActivity's tvGoAnswer field to the tv_go_answer view, on top of the base
 * activity's bindings, and clears it on unbind.
 */
package com.quatelio.artfire.home.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class EnergyPlanActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EnergyPlanActivity target;

  @UiThread
  public EnergyPlanActivity_ViewBinding(EnergyPlanActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnergyPlanActivity_ViewBinding(EnergyPlanActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvGoAnswer = Utils.findRequiredViewAsType(source, R.id.tv_go_answer, "field 'tvGoAnswer'", TextView.class);
  }

  @Override
  public void unbind() {
    EnergyPlanActivity target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoAnswer = null;

    super.unbind();
  }
}
