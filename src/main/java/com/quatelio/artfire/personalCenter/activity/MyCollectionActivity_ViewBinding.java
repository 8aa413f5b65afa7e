/*
 * Copies two views from the activity's layout into its fields and clears them again on unbind. The
 * base binding runs first on bind and last on unbind.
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
 * Binds the pager and tab layout of MyCollectionActivity. A missing view or a wrong view type
 * throws at bind time.
 */
public class MyCollectionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyCollectionActivity target;

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    // Looks the views up under the window's decor view, so the activity's content view must
    // already be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target, View source) {
    super(target, source);
    this.target = target;

    target.viewPagerMyCourse = Utils.findRequiredViewAsType(source, R.id.view_pager_my_course, "field 'viewPagerMyCourse'", ViewPager.class);
    target.tabLayoutMyCourse = Utils.findRequiredViewAsType(source, R.id.tab_layout_my_course, "field 'tabLayoutMyCourse'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MyCollectionActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPagerMyCourse = null;
    target.tabLayoutMyCourse = null;

    super.unbind();
  }
}
