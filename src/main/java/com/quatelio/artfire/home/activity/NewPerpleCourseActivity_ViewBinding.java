/*
 * Resolves four views of NewPerpleCourseActivity under a root view and stores them in its fields:
 * a banner, a pager, a sliding tab strip and a coordinator layout. The one-argument constructor
 * takes the window's decor view as that root. The superclass constructor runs first, so its
 * bindings are in place before these. unbind reverses the work by writing null into each of the
 * four fields.
 */
package com.quatelio.artfire.home.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import com.flyco.tablayout.SlidingTabLayout;
import com.youth.banner.Banner;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

/**
 * ButterKnife binding for NewPerpleCourseActivity: the views its @BindView fields name.
 */
public class NewPerpleCourseActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only between construction and unbind; a null value marks the bindings as already cleared.
   */
  private NewPerpleCourseActivity target;

  @UiThread
  public NewPerpleCourseActivity_ViewBinding(NewPerpleCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPerpleCourseActivity_ViewBinding(NewPerpleCourseActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent under source or the view found is not of the named
    // class, so a layout missing any of these views fails on construction.
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", Banner.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.m_view_pager, "field 'mViewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    NewPerpleCourseActivity target = this.target;
    // The first unbind sets target to null, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerHome = null;
    target.mViewPager = null;
    target.tabLayout = null;
    target.coordinator = null;

    super.unbind();
  }
}
