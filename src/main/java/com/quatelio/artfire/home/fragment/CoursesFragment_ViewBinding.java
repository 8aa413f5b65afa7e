/*
 * Binds the views of a course screen onto the fields of a CoursesFragment and clears them again.
 * The constructor looks up each view by id in the inflated layout and stores it on the fragment.
 * unbind() later nulls every field it set, and it can be called only once.
 */
package com.quatelio.artfire.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

public class CoursesFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields were filled. It is set to null on the first unbind, which is
   * how a second unbind is detected.
   */
  private CoursesFragment target;

  @UiThread
  public CoursesFragment_ViewBinding(CoursesFragment target, View source) {
    this.target = target;

    target.tabLayoutMyCourse = Utils.findRequiredViewAsType(source, R.id.tab_layout_my_course, "field 'tabLayoutMyCourse'", TabLayout.class);
    target.tvBlComprehensive = Utils.findRequiredViewAsType(source, R.id.tv_bl_comprehensive, "field 'tvBlComprehensive'", TextView.class);
    target.tvBlHot = Utils.findRequiredViewAsType(source, R.id.tv_bl_hot, "field 'tvBlHot'", TextView.class);
    target.tvNewAdd = Utils.findRequiredViewAsType(source, R.id.tv_new_add, "field 'tvNewAdd'", TextView.class);
    target.imgBlNew = Utils.findRequiredViewAsType(source, R.id.img_bl_new, "field 'imgBlNew'", ImageView.class);
    target.rlBlNew = Utils.findRequiredViewAsType(source, R.id.rl_bl_new, "field 'rlBlNew'", RelativeLayout.class);
    target.llBlTitle = Utils.findRequiredViewAsType(source, R.id.ll_bl_title, "field 'llBlTitle'", LinearLayout.class);
    target.viewPagerMyCourse = Utils.findRequiredViewAsType(source, R.id.view_pager_my_course, "field 'viewPagerMyCourse'", ViewPager.class);
    target.imgTitleRight2 = Utils.findRequiredViewAsType(source, R.id.img_title_right2, "field 'imgTitleRight2'", ImageView.class);
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursesFragment target = this.target;
    // A second call finds target already null and fails fast rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the stored reference before touching the fields, so this binding object is spent even
    // though the local copy is still used below.
    this.target = null;

    target.tabLayoutMyCourse = null;
    target.tvBlComprehensive = null;
    target.tvBlHot = null;
    target.tvNewAdd = null;
    target.imgBlNew = null;
    target.rlBlNew = null;
    target.llBlTitle = null;
    target.viewPagerMyCourse = null;
    target.imgTitleRight2 = null;
    target.tvTitleText = null;
  }
}
