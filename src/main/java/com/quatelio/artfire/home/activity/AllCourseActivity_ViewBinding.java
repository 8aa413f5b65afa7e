/*
 * Connects AllCourseActivity's @BindView fields to views looked up by id in a source view, and
 * clears them again on unbind. The one-argument constructor uses the activity window's decor view
 * as the source. Each lookup goes through findRequiredViewAsType, which throws if the view is
 * missing or has another type.
 */
package com.quatelio.artfire.home.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class AllCourseActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AllCourseActivity target;

  @UiThread
  public AllCourseActivity_ViewBinding(AllCourseActivity target) {
    // The decor view spans the whole window, so ids from both the base layout and this activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllCourseActivity_ViewBinding(AllCourseActivity target, View source) {
    // The base class binds its own fields first, before this class's fields are set.
    super(target, source);

    this.target = target;

    target.tabLayoutMyCourse = Utils.findRequiredViewAsType(source, R.id.tab_layout_my_course, "field 'tabLayoutMyCourse'", TabLayout.class);
    target.viewPagerMyCourse = Utils.findRequiredViewAsType(source, R.id.view_pager_my_course, "field 'viewPagerMyCourse'", ViewPager.class);
    target.tvBlComprehensive = Utils.findRequiredViewAsType(source, R.id.tv_bl_comprehensive, "field 'tvBlComprehensive'", TextView.class);
    target.tvBlHot = Utils.findRequiredViewAsType(source, R.id.tv_bl_hot, "field 'tvBlHot'", TextView.class);
    target.tvNewAdd = Utils.findRequiredViewAsType(source, R.id.tv_new_add, "field 'tvNewAdd'", TextView.class);
    target.imgBlNew = Utils.findRequiredViewAsType(source, R.id.img_bl_new, "field 'imgBlNew'", ImageView.class);
    target.rlBlNew = Utils.findRequiredViewAsType(source, R.id.rl_bl_new, "field 'rlBlNew'", RelativeLayout.class);
    target.llBlTitle = Utils.findRequiredViewAsType(source, R.id.ll_bl_title, "field 'llBlTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AllCourseActivity target = this.target;
    // A second call to unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayoutMyCourse = null;
    target.viewPagerMyCourse = null;
    target.tvBlComprehensive = null;
    target.tvBlHot = null;
    target.tvNewAdd = null;
    target.imgBlNew = null;
    target.rlBlNew = null;
    target.llBlTitle = null;

    // Base-class bindings are cleared after this class's fields.
    super.unbind();
  }
}
