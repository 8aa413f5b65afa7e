/*
 * Binds AliveListActivity's tabLayout and viewPage from its layout by id, after the base class
 * binds the shared views; unbind clears them again.
 */
package com.quatelio.artfire.buy.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

/**
 * ButterKnife binding for AliveListActivity: the views its @BindView fields name.
 */
public class AliveListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AliveListActivity target;

  @UiThread
  public AliveListActivity_ViewBinding(AliveListActivity target) {
    // With no source given, lookups run from the window's decor view, i.e. the whole screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AliveListActivity_ViewBinding(final AliveListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AliveListActivity target = this.target;
    // A second unbind throws, because this.target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPage = null;

    super.unbind();
  }
}
