/*
 * Finds the eleven views of one series-course row inside a given root view and stores each in the
 * matching field of the holder, and unbind later clears those fields again. The constructor fills
 * the fields and unbind empties them. Because unbind nulls its holder reference on the first call,
 * a second call throws.
 */
package com.quatelio.artfire.home.adapter;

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
import com.quatelio.artfire.views.FlowLayout;

public class HomeSeriesCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields get filled. When unbind sets it to null, the binding counts as
   * released.
   */
  private HomeSeriesCourseAdapter.ViewHolder target;

  @UiThread
  public HomeSeriesCourseAdapter$ViewHolder_ViewBinding(HomeSeriesCourseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is not under source or the view is not of the stated class. The
    // quoted text names the field in that error.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.imgNewCourse = Utils.findRequiredViewAsType(source, R.id.img_new_course, "field 'imgNewCourse'", ImageView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.taglayout = Utils.findRequiredViewAsType(source, R.id.taglayout, "field 'taglayout'", FlowLayout.class);
    target.teacherName = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'teacherName'", TextView.class);
    target.tvNumberOfPeople = Utils.findRequiredViewAsType(source, R.id.tv_number_of_people, "field 'tvNumberOfPeople'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvIcon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tvIcon'", TextView.class);
    target.tvVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tvVipPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSeriesCourseAdapter.ViewHolder target = this.target;
    // The check runs before target is cleared, so a repeated unbind fails at once instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view reference lets the row's views be freed even if the holder object is
    // still referenced.
    target.llRoot = null;
    target.imgIcon = null;
    target.imgNewCourse = null;
    target.rl = null;
    target.tvName = null;
    target.taglayout = null;
    target.teacherName = null;
    target.tvNumberOfPeople = null;
    target.tvPrice = null;
    target.tvIcon = null;
    target.tvVipPrice = null;
  }
}
