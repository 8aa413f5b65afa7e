/*
 * Looks up the activity's six bound views in the inflated layout, failing when a required id is
 * missing. unbind clears those fields. The one-argument constructor uses the window's decor view
 * as the lookup root.
 */
package com.quatelio.artfire.home.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class AddPictureFrameActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddPictureFrameActivity target;

  @UiThread
  public AddPictureFrameActivity_ViewBinding(AddPictureFrameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPictureFrameActivity_ViewBinding(AddPictureFrameActivity target, View source) {
    super(target, source);

    this.target = target;

    target.xtabLayout = Utils.findRequiredViewAsType(source, R.id.xtab_layout, "field 'xtabLayout'", XTabLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.tvNextStep = Utils.findRequiredViewAsType(source, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
    target.rlVpParent = Utils.findRequiredViewAsType(source, R.id.rl_vp_parent, "field 'rlVpParent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AddPictureFrameActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xtabLayout = null;
    target.recycleView = null;
    target.viewPager = null;
    target.rlRoot = null;
    target.tvNextStep = null;
    target.rlVpParent = null;

    super.unbind();
  }
}
