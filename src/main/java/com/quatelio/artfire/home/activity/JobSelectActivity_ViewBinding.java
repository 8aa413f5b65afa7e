/*
 * Butter Knife binding that finds the required GridView gv_job in the activity's views and stores
 * it in JobSelectActivity.gvJob, then clears that field on unbind before the base binding releases
 * its own views.
 */
package com.quatelio.artfire.home.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class JobSelectActivity_ViewBinding extends BaseActivity_ViewBinding {
  private JobSelectActivity target;

  @UiThread
  public JobSelectActivity_ViewBinding(JobSelectActivity target) {
    // The one-argument form uses the window's decor view as the search root, so the whole activity
    // layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobSelectActivity_ViewBinding(JobSelectActivity target, View source) {
    super(target, source);

    this.target = target;

    target.gvJob = Utils.findRequiredViewAsType(source, R.id.gv_job, "field 'gvJob'", GridView.class);
  }

  @Override
  public void unbind() {
    JobSelectActivity target = this.target;
    // unbind works once per binding: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvJob = null;

    super.unbind();
  }
}
