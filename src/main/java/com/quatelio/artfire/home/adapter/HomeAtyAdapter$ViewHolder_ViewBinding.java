/*
 * Connects a HomeAtyAdapter.ViewHolder to its layout. The constructor finds each view by id,
 * checks its type and stores it in the holder's field, failing at once if a required view is
 * missing, and unbind later clears those fields. unbind may run only once per binding, since it
 * drops its target first and a second call finds none.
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

public class HomeAtyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeAtyAdapter.ViewHolder target;

  @UiThread
  public HomeAtyAdapter$ViewHolder_ViewBinding(HomeAtyAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted description names the field in the error raised when the view is missing or has
    // the wrong type.
    target.boutiqueCourseItem2 = Utils.findRequiredViewAsType(source, R.id.boutique_course_item2, "field 'boutiqueCourseItem2'", ImageView.class);
    target.tvAtyName = Utils.findRequiredViewAsType(source, R.id.tv_aty_name, "field 'tvAtyName'", TextView.class);
    target.tvAtyDesc = Utils.findRequiredViewAsType(source, R.id.tv_aty_desc, "field 'tvAtyDesc'", TextView.class);
    target.tvAtyNum = Utils.findRequiredViewAsType(source, R.id.tv_aty_num, "field 'tvAtyNum'", TextView.class);
    target.rlAty = Utils.findRequiredViewAsType(source, R.id.rl_aty, "field 'rlAty'", RelativeLayout.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAtyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boutiqueCourseItem2 = null;
    target.tvAtyName = null;
    target.tvAtyDesc = null;
    target.tvAtyNum = null;
    target.rlAty = null;
    target.item = null;
  }
}
