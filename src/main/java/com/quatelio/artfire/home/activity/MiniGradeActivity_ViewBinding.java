/*
 * Binds nine views of MiniGradeActivity to its fields and clears them again. The constructor looks
 * each view up by id under a root view with Butterknife's Utils.findRequiredViewAsType, which
 * throws an exception naming the field if the id is absent or the view has another type. The
 * one-argument form uses the window's decor view as that root. unbind nulls the same fields and
 * then hands over to the base binding.
 */
package com.quatelio.artfire.home.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;

public class MiniGradeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MiniGradeActivity target;

  /**
   * Takes the root from the target's window, so the activity's content view must already be set
   * when this runs, or the lookups below will not find their ids.
   */
  @UiThread
  public MiniGradeActivity_ViewBinding(MiniGradeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MiniGradeActivity_ViewBinding(MiniGradeActivity target, View source) {
    super(target, source);

    // Kept so unbind can reach the fields; nulling it later marks the binding as released.
    this.target = target;

    target.pullToFoot = Utils.findRequiredViewAsType(source, R.id.tv_nomore, "field 'pullToFoot'", TextView.class);
    target.pullToSl = Utils.findRequiredViewAsType(source, R.id.pull_to_sl, "field 'pullToSl'", MyPullToRefreshScrollView.class);
    target.pullToLvSl = Utils.findRequiredViewAsType(source, R.id.pull_to_lv_sl, "field 'pullToLvSl'", MyListView.class);
    target.tvBlComprehensive = Utils.findRequiredViewAsType(source, R.id.tv_bl_comprehensive, "field 'tvBlComprehensive'", TextView.class);
    target.tvBlHot = Utils.findRequiredViewAsType(source, R.id.tv_bl_hot, "field 'tvBlHot'", TextView.class);
    target.tvNewAdd = Utils.findRequiredViewAsType(source, R.id.tv_new_add, "field 'tvNewAdd'", TextView.class);
    target.imgBlNew = Utils.findRequiredViewAsType(source, R.id.img_bl_new, "field 'imgBlNew'", ImageView.class);
    target.rlBlNew = Utils.findRequiredViewAsType(source, R.id.rl_bl_new, "field 'rlBlNew'", RelativeLayout.class);
    target.llBlTitle = Utils.findRequiredViewAsType(source, R.id.ll_bl_title, "field 'llBlTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MiniGradeActivity target = this.target;
    // A second unbind call fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullToFoot = null;
    target.pullToSl = null;
    target.pullToLvSl = null;
    target.tvBlComprehensive = null;
    target.tvBlHot = null;
    target.tvNewAdd = null;
    target.imgBlNew = null;
    target.rlBlNew = null;
    target.llBlTitle = null;

    super.unbind();
  }
}
