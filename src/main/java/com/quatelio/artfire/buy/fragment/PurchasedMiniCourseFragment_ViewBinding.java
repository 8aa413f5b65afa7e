/*
 * Butter Knife view binding for PurchasedMiniCourseFragment. The constructor looks up six views by
 * id in the inflated layout and stores them in the fragment's fields. unbind clears those fields
 * again, and the fragment calls it in onDestroyView.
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

public class PurchasedMiniCourseFragment_ViewBinding implements Unbinder {
  private PurchasedMiniCourseFragment target;

  @UiThread
  public PurchasedMiniCourseFragment_ViewBinding(PurchasedMiniCourseFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or the view has a
    // different type, so binding fails at once rather than leaving a null field.
    target.tvCrannouncement=Utils.findRequiredViewAsType(source,R.id.tv_crannouncement,"field 'tvCrannouncement'",TextView.class);
    target.llSort=Utils.findRequiredViewAsType(source,R.id.ll_sort,"field 'llSort'",LinearLayout.class);
    target.ivAddIcon=Utils.findRequiredViewAsType(source,R.id.iv_add_icon,"field 'ivAddIcon'",ImageView.class);
    target.addCourse=Utils.findRequiredViewAsType(source,R.id.add_course,"field 'addCourse'",RelativeLayout.class);
    target.lvMylist=Utils.findRequiredViewAsType(source,R.id.lv_mylist,"field 'lvMylist'",MyListView.class);
    target.rlAdd=Utils.findRequiredViewAsType(source,R.id.rl_add,"field 'rlAdd'",RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchasedMiniCourseFragment target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target.tvCrannouncement = null;
    target.llSort = null;
    target.ivAddIcon = null;
    target.addCourse = null;
    target.lvMylist = null;
    target.rlAdd = null;

  }
}
