/*
 * Attaches the job grid to an OccupationSelectActivity's gvJob field and clears it again; the base
 * binding runs first on construction and last on unbind.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class OccupationSelectActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OccupationSelectActivity target;

  @UiThread
  public OccupationSelectActivity_ViewBinding(OccupationSelectActivity target) {
    // Searches the window's decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OccupationSelectActivity_ViewBinding(OccupationSelectActivity target, View source) {
    super(target, source);

    this.target = target;

    target.gvJob = Utils.findRequiredViewAsType(source, R.id.gv_job, "field 'gvJob'", GridView.class);
  }

  @Override
  public void unbind() {
    OccupationSelectActivity target = this.target;
    // Unbind can run once; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvJob = null;

    super.unbind();
  }
}
