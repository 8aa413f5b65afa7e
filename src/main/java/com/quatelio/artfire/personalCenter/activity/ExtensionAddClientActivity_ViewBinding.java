/*
 * Looks up the add-client screen's tab layout and pager by view id, assigns them to the activity's
 * fields, and clears them again on unbind.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class ExtensionAddClientActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ExtensionAddClientActivity target;

  @UiThread
  public ExtensionAddClientActivity_ViewBinding(ExtensionAddClientActivity target) {
    // When no root view is given, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtensionAddClientActivity_ViewBinding(ExtensionAddClientActivity target, View source) {
    super(target, source);

    this.target = target;

    // The lookup fails with an error naming the field when the id is missing or the view has
    // another type.
    target.xtabLayout = Utils.findRequiredViewAsType(source, R.id.xtab_layout, "field 'xtabLayout'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.m_view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ExtensionAddClientActivity target = this.target;
    // A second unbind throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xtabLayout = null;
    target.mViewPager = null;

    super.unbind();
  }
}
