/*
 * Looks up the tab strip and the pager under a root view and writes them into
 * MyGraduationActivity's package-visible fields, and unbind writes null back into them. The
 * one-argument constructor uses the window's decor view as that root. findRequiredViewAsType
 * throws when an id is absent or its view has another type.
 */
package com.quatelio.artfire.home.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;
import com.androidkun.xtablayout.XTabLayout;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

/**
 * Copies views from the layout onto MyGraduationActivity's fields by id. unbind() clears them again.
 */
public class MyGraduationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyGraduationActivity activity;

  @UiThread
  public MyGraduationActivity_ViewBinding(MyGraduationActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MyGraduationActivity_ViewBinding(MyGraduationActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    activity.xTablayout = Utils.findRequiredViewAsType(source, R.id.xtab_layout, "field 'xTablayout'", XTabLayout.class);
    activity.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyGraduationActivity activity = this.activity;
    // The stored activity is set to null by the first unbind, so a second call throws here instead
    // of passing silently.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.xTablayout = null;
    activity.mViewPager = null;

    // The base class's own bindings are released only after this class's fields are cleared.
    super.unbind();
  }
}
