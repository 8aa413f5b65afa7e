/*
 * Connects HomeActivity2's fields to views in its layout and sends taps on the four tab rows and
 * the update-center image to the activity's one onClick method. The constructor finds each view by
 * id and assigns it to the matching target field. For the five clickable views it also keeps its
 * own reference, so unbind can detach their listeners later. unbind must run exactly once;
 * afterwards the target's fields are null and no listener on these views points back to the
 * activity.
 */
package com.quatelio.artfire.home.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.home.adapter.ControlViewPager;

public class HomeActivity2_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses its null value to detect a second call.
   */
  private HomeActivity2 target;

  /**
   * Kept separately from the target fields because unbind nulls those first and still needs these
   * references to remove the click listeners.
   */
  private View llHomePagerView;
  private View llHomeCoursesView;
  private View llHomeArtAreaView;
  private View llHomeMyView;
  private View ivUpdateCenterView;

  @UiThread
  public HomeActivity2_ViewBinding(HomeActivity2 target) {
    // Searches from the window's decor view, so each id may sit anywhere in the activity's view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity2_ViewBinding(final HomeActivity2 target, View source) {
    // The base binding runs first, so base-class views are bound before this subclass's own
    // lookups.
    super(target, source);

    this.target = target;

    // Reused for each clickable view. That view is needed both as a typed field and as the raw
    // View that receives the listener.
    View view;
    // A required lookup: if the id is absent or the view is not a ControlViewPager, Butter Knife
    // throws and the message names the field.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ControlViewPager.class);
    target.ivHomePager = Utils.findRequiredViewAsType(source, R.id.iv_home_pager, "field 'ivHomePager'", ImageView.class);
    target.tvHomePager = Utils.findRequiredViewAsType(source, R.id.tv_home_pager, "field 'tvHomePager'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_home_pager, "field 'llHomePager' and method 'onClick'");
    target.llHomePager = Utils.castView(view, R.id.ll_home_pager, "field 'llHomePager'", LinearLayout.class);
    llHomePagerView = view;
    // The debouncing listener drops a click that arrives before Butter Knife re-enables clicks on
    // the main thread, so a quick double tap runs onClick once. Each handler passes the tapped
    // view, so onClick has to tell the five sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivHomeCourses = Utils.findRequiredViewAsType(source, R.id.iv_home_courses, "field 'ivHomeCourses'", ImageView.class);
    target.tvHomeCourses = Utils.findRequiredViewAsType(source, R.id.tv_home_courses, "field 'tvHomeCourses'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_home_courses, "field 'llHomeCourses' and method 'onClick'");
    target.llHomeCourses = Utils.castView(view, R.id.ll_home_courses, "field 'llHomeCourses'", LinearLayout.class);
    llHomeCoursesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivHomeArtArea = Utils.findRequiredViewAsType(source, R.id.iv_home_art_area, "field 'ivHomeArtArea'", ImageView.class);
    target.tvHomeArtArea = Utils.findRequiredViewAsType(source, R.id.tv_home_art_area, "field 'tvHomeArtArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_home_art_area, "field 'llHomeArtArea' and method 'onClick'");
    target.llHomeArtArea = Utils.castView(view, R.id.ll_home_art_area, "field 'llHomeArtArea'", LinearLayout.class);
    llHomeArtAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivHomeMy = Utils.findRequiredViewAsType(source, R.id.iv_home_my, "field 'ivHomeMy'", ImageView.class);
    target.tvHomeMy = Utils.findRequiredViewAsType(source, R.id.tv_home_my, "field 'tvHomeMy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_home_my, "field 'llHomeMy' and method 'onClick'");
    target.llHomeMy = Utils.castView(view, R.id.ll_home_my, "field 'llHomeMy'", LinearLayout.class);
    llHomeMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Unlike the tab rows, this clickable view is an ImageView with no paired icon and text
    // fields.
    view = Utils.findRequiredView(source, R.id.iv_update_center, "field 'ivUpdateCenter' and method 'onClick'");
    target.ivUpdateCenter = Utils.castView(view, R.id.iv_update_center, "field 'ivUpdateCenter'", ImageView.class);
    ivUpdateCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity2 target = this.target;
    // A second unbind fails here instead of going on to dereference the listener views, which were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding already reads as unbound when the clearing below
    // runs.
    this.target = null;

    target.mViewPager = null;
    target.ivHomePager = null;
    target.tvHomePager = null;
    target.llHomePager = null;
    target.ivHomeCourses = null;
    target.tvHomeCourses = null;
    target.llHomeCourses = null;
    target.ivHomeArtArea = null;
    target.tvHomeArtArea = null;
    target.llHomeArtArea = null;
    target.ivHomeMy = null;
    target.tvHomeMy = null;
    target.llHomeMy = null;
    target.ivUpdateCenter = null;

    // Removing the listeners stops each view from holding the activity through the anonymous
    // listener, which captures target.
    llHomePagerView.setOnClickListener(null);
    llHomePagerView = null;
    llHomeCoursesView.setOnClickListener(null);
    llHomeCoursesView = null;
    llHomeArtAreaView.setOnClickListener(null);
    llHomeArtAreaView = null;
    llHomeMyView.setOnClickListener(null);
    llHomeMyView = null;
    ivUpdateCenterView.setOnClickListener(null);
    ivUpdateCenterView = null;

    // Runs last, mirroring the constructor, so the base class clears its bindings after this
    // subclass has finished.
    super.unbind();
  }
}
