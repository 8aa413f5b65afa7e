/*
 * Connects the fragment's seven view fields to views looked up by id in the inflated layout, and
 * sets them back to null on unbind.
 */
package com.quatelio.artfire.buy.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.views.MyListView;

public class PurchasedSeriesCourseFragment_ViewBinding implements Unbinder {
  private PurchasedSeriesCourseFragment target;

  /**
   * findRequiredViewAsType throws if an id is absent or a view has the wrong type, and names the
   * field in its message.
   */
  @UiThread
  public PurchasedSeriesCourseFragment_ViewBinding(PurchasedSeriesCourseFragment target,
      View source) {
    this.target = target;

    target.tvCrannouncement = Utils.findRequiredViewAsType(source, R.id.tv_crannouncement, "field 'tvCrannouncement'", TextView.class);
    target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
    target.ivAddIcon = Utils.findRequiredViewAsType(source, R.id.iv_add_icon, "field 'ivAddIcon'", ImageView.class);
    target.addCourse = Utils.findRequiredViewAsType(source, R.id.add_course, "field 'addCourse'", RelativeLayout.class);
    target.lvMylist = Utils.findRequiredViewAsType(source, R.id.lv_mylist, "field 'lvMylist'", MyListView.class);
    target.tvMiniClassname = Utils.findRequiredViewAsType(source, R.id.tv_mini_classname, "field 'tvMiniClassname'", TextView.class);
    target.rlAdd = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchasedSeriesCourseFragment target = this.target;
    // target is cleared before the fields, so a second unbind fails here instead of touching the
    // fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCrannouncement = null;
    target.llSort = null;
    target.ivAddIcon = null;
    target.addCourse = null;
    target.lvMylist = null;
    target.tvMiniClassname = null;
    target.rlAdd = null;
  }
}
