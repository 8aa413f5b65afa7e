/*
 * Binds DiscussActivity's tab strip and pager to views found by id, and nulls them again in
 * unbind; the one-argument constructor searches the activity's whole window through its decor
 * view.
 */
package com.quatelio.artfire.goToClass.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class DiscussActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DiscussActivity target;

  @UiThread
  public DiscussActivity_ViewBinding(DiscussActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscussActivity_ViewBinding(DiscussActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view has another
    // type.
    target.tabLayoutDiscuss = Utils.findRequiredViewAsType(source, R.id.tab_layout_discuss, "field 'tabLayoutDiscuss'", TabLayout.class);
    target.viewPagerDiscuss = Utils.findRequiredViewAsType(source, R.id.view_pager_discuss, "field 'viewPagerDiscuss'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DiscussActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayoutDiscuss = null;
    target.viewPagerDiscuss = null;

    super.unbind();
  }
}
