/*
 * Binds the activity's view fields to views found by id in its layout, and clears them again on
 * unbind. The one-argument constructor searches the window's decor view and hands off to the
 * two-argument one. That constructor lets the base binding do its own lookups first and then fills
 * twelve fields. unbind nulls the same twelve fields and then calls the base class, and it can
 * succeed only once per binding.
 */
package com.quatelio.artfire.home.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class BoutiqueListActivity2_ViewBinding extends BaseActivity_ViewBinding {
  private BoutiqueListActivity2 target;

  @UiThread
  public BoutiqueListActivity2_ViewBinding(BoutiqueListActivity2 target) {
    // The decor view is the root of the whole window, so an id anywhere in the activity's content
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoutiqueListActivity2_ViewBinding(BoutiqueListActivity2 target, View source) {
    // The base binding runs first, so fields declared by the base activity are set before these
    // subclass fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if no view has this id or the view is not of the given class;
    // the quoted text names the field in that error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.tvBlComprehensive = Utils.findRequiredViewAsType(source, R.id.tv_bl_comprehensive, "field 'tvBlComprehensive'", TextView.class);
    target.tvBlHot = Utils.findRequiredViewAsType(source, R.id.tv_bl_hot, "field 'tvBlHot'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.imgPrice = Utils.findRequiredViewAsType(source, R.id.img_price, "field 'imgPrice'", ImageView.class);
    target.rlPrice = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
    target.tvNewAdd = Utils.findRequiredViewAsType(source, R.id.tv_new_add, "field 'tvNewAdd'", TextView.class);
    target.imgBlNew = Utils.findRequiredViewAsType(source, R.id.img_bl_new, "field 'imgBlNew'", ImageView.class);
    target.rlBlNew = Utils.findRequiredViewAsType(source, R.id.rl_bl_new, "field 'rlBlNew'", RelativeLayout.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.llBlTitle = Utils.findRequiredViewAsType(source, R.id.ll_bl_title, "field 'llBlTitle'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.m_view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BoutiqueListActivity2 target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer holds the activity even
    // if a later step throws.
    this.target = null;

    target.tabLayout = null;
    target.tvBlComprehensive = null;
    target.tvBlHot = null;
    target.tvPrice = null;
    target.imgPrice = null;
    target.rlPrice = null;
    target.tvNewAdd = null;
    target.imgBlNew = null;
    target.rlBlNew = null;
    target.llParent = null;
    target.llBlTitle = null;
    target.mViewPager = null;

    // The base class clears its own fields last, mirroring the constructor, where it bound them
    // first.
    super.unbind();
  }
}
