/*
 * Binds the tab layout and the ViewPager of ShopCommentCenterActivity by id through ButterKnife
 * and sets both back to null on unbind. The one-argument constructor searches the activity's decor
 * view, and each lookup fails if the id is absent or the view has another type.
 */
package com.quatelio.artfire.shop.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class ShopCommentCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShopCommentCenterActivity target;

  @UiThread
  public ShopCommentCenterActivity_ViewBinding(ShopCommentCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCommentCenterActivity_ViewBinding(ShopCommentCenterActivity target, View source) {
    super(target, source);

    this.target = target;

    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xtab_layout, "field 'xTablayout'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ShopCommentCenterActivity target = this.target;
    // Calling unbind a second time throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xTablayout = null;
    target.mViewPager = null;

    super.unbind();
  }
}
