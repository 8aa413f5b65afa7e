/*
 * Binds the tab layout and view pager of a GiftCardListActivity to its fields, searching from the
 * decor view when no source is given. unbind clears the target first, so a second call throws,
 * then nulls both fields and calls the superclass.
 */
package com.quatelio.artfire.home.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class GiftCardListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GiftCardListActivity target;

  @UiThread
  public GiftCardListActivity_ViewBinding(GiftCardListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftCardListActivity_ViewBinding(GiftCardListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws with the quoted field name if the id is missing or the view has another type.
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xtab_layout, "field 'xTablayout'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GiftCardListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xTablayout = null;
    target.mViewPager = null;

    super.unbind();
  }
}
