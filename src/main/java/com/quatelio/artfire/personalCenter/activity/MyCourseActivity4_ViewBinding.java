/*
 * Copies the tab layout and view pager of MyCourseActivity4 into its fields, failing at bind time
 * if either view is missing or has the wrong type. On unbind it clears both before the base
 * binding clears its own.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class MyCourseActivity4_ViewBinding extends BaseActivity_ViewBinding {
  private MyCourseActivity4 target;

  @UiThread
  public MyCourseActivity4_ViewBinding(MyCourseActivity4 target) {
    // Looks the views up under the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCourseActivity4_ViewBinding(MyCourseActivity4 target, View source) {
    super(target, source);
    this.target = target;

    target.tabLayoutMyCourse = Utils.findRequiredViewAsType(source, R.id.tab_layout_my_course, "field 'tabLayoutMyCourse'", TabLayout.class);
    target.viewPagerMyCourse = Utils.findRequiredViewAsType(source, R.id.view_pager_my_course, "field 'viewPagerMyCourse'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyCourseActivity4 target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayoutMyCourse = null;
    target.viewPagerMyCourse = null;

    super.unbind();
  }
}
