/*
 * Looks up the view pager and sliding tab strip of MyGroupDetailActivity1 by id, stores them in
 * its fields, and clears them on unbind. Each lookup goes through Utils.findRequiredViewAsType, so
 * a layout without either id, or with a view of another class there, fails when the binding is
 * built rather than at first use.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import com.flyco.tablayout.SlidingTabLayout;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

/**
 * ButterKnife binding for MyGroupDetailActivity1: the views its @BindView fields name.
 */
public class MyGroupDetailActivity1_ViewBinding extends BaseActivity_ViewBinding {
  private MyGroupDetailActivity1 target;

  @UiThread
  public MyGroupDetailActivity1_ViewBinding(MyGroupDetailActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGroupDetailActivity1_ViewBinding(MyGroupDetailActivity1 target, View source) {
    // The base class binds its shared views first; this constructor only adds the two subclass
    // fields.
    super(target, source);

    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.m_view_pager, "field 'mViewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
  }

  @Override
  public void unbind() {
    MyGroupDetailActivity1 target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.tabLayout = null;

    super.unbind();
  }
}
