/*
 * Binds the tab strip and the view pager of DetailedActivity to its fields, clears both on unbind,
 * and then unbinds the base binding.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

/**
 * ButterKnife binding for DetailedActivity: the views its @BindView fields name.
 */
public class DetailedActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DetailedActivity target;

  @UiThread
  public DetailedActivity_ViewBinding(DetailedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailedActivity_ViewBinding(DetailedActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the named type, so
    // the layout must contain both views.
    target.tabLayoutDetailed = Utils.findRequiredViewAsType(source, R.id.tab_layout_detailed, "field 'tabLayoutDetailed'", TabLayout.class);
    target.viewPagerDetailed = Utils.findRequiredViewAsType(source, R.id.view_pager_detailed, "field 'viewPagerDetailed'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DetailedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any repeat unbind hits the null check and throws.
    this.target = null;

    target.tabLayoutDetailed = null;
    target.viewPagerDetailed = null;

    super.unbind();
  }
}
