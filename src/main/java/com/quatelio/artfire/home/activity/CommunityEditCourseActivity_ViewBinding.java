/*
 * Connects the course activity's annotated view fields to views in its window and releases them
 * later. The one-argument constructor searches the activity's decor view. The two-argument one
 * first lets the base binding run, then looks up each id in source and assigns it to the matching
 * field. ButterKnife's findRequiredViewAsType fails if a view is missing or is of another type.
 * unbind nulls target first, so a second call throws.
 */
package com.quatelio.artfire.home.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class CommunityEditCourseActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CommunityEditCourseActivity target;

  @UiThread
  public CommunityEditCourseActivity_ViewBinding(CommunityEditCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityEditCourseActivity_ViewBinding(CommunityEditCourseActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'tvCommission'", TextView.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.imgBlNew = Utils.findRequiredViewAsType(source, R.id.img_bl_new, "field 'imgBlNew'", ImageView.class);
    target.rlPrice = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvEarnMoney = Utils.findRequiredViewAsType(source, R.id.tv_earn_money, "field 'tvEarnMoney'", TextView.class);
    target.rlVip = Utils.findRequiredViewAsType(source, R.id.rl_vip, "field 'rlVip'", RelativeLayout.class);
    target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'rvCourse'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    CommunityEditCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These fields are cleared before super.unbind(), so the activity stops holding its views and
    // the base class then clears its own bindings.
    target.tvCommission = null;
    target.tvSale = null;
    target.tvPrice = null;
    target.imgBlNew = null;
    target.rlPrice = null;
    target.ivVip = null;
    target.tvEarnMoney = null;
    target.rlVip = null;
    target.rvCourse = null;
    target.mRefreshLayout = null;
    target.checkBox = null;

    super.unbind();
  }
}
