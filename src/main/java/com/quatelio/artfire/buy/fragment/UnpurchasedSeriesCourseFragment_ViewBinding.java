/*
 * Binds four views of UnpurchasedSeriesCourseFragment: the constructor looks each one up in the
 * root view by id and casts it into the fragment's field, and unbind nulls those same fields and
 * drops the target, so each binding can be cleared only once.
 */
package com.quatelio.artfire.buy.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.views.MyListView;

public class UnpurchasedSeriesCourseFragment_ViewBinding implements Unbinder {
  private UnpurchasedSeriesCourseFragment target;

  @UiThread
  public UnpurchasedSeriesCourseFragment_ViewBinding(UnpurchasedSeriesCourseFragment target,
      View source) {
    this.target = target;

    // A missing id or a view of another class stops the bind with an exception; the quoted field
    // name is used only in that message.
    target.tvCrannouncement = Utils.findRequiredViewAsType(source, R.id.tv_crannouncement, "field 'tvCrannouncement'", TextView.class);
    target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
    target.lvMylist = Utils.findRequiredViewAsType(source, R.id.lv_mylist, "field 'lvMylist'", MyListView.class);
    target.tvMiniClassname = Utils.findRequiredViewAsType(source, R.id.tv_mini_classname, "field 'tvMiniClassname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnpurchasedSeriesCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target here is what makes any later unbind fail the check above.
    this.target = null;

    target.tvCrannouncement = null;
    target.llSort = null;
    target.lvMylist = null;
    target.tvMiniClassname = null;
  }
}
