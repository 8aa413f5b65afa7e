/*
 * Binds WorkActivity's tab strip, view pager and update image to its fields and releases them on
 * unbind. The base binding handles the inherited views before these three are looked up, and it is
 * released after they are cleared.
 */
package com.quatelio.artfire.goToClass.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

/**
 * ButterKnife binding for WorkActivity: the views its @BindView fields name.
 */
public class WorkActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WorkActivity target;

  @UiThread
  public WorkActivity_ViewBinding(WorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkActivity_ViewBinding(WorkActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    // The view under view_page must be a support ViewPager or a subclass of it for the type check
    // to pass.
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ViewPager.class);
    target.updateWork = Utils.findRequiredViewAsType(source, R.id.update_work, "field 'updateWork'", ImageView.class);
  }

  @Override
  public void unbind() {
    WorkActivity target = this.target;
    // A second unbind ends here with an exception instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPage = null;
    target.updateWork = null;

    super.unbind();
  }
}
