/*
 * Binds the views of a VipActivity's layout onto its fields and later clears them. The constructor
 * lets the base binding run first, then looks up each id under the source view and assigns the
 * typed view to the matching field of the activity. unbind reverses this by nulling every field it
 * set, then hands off to the base unbind. The binding holds the activity only until unbind, and
 * unbind may run just once.
 */
package com.quatelio.artfire.home.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.utils.CircleImageView;
import com.quatelio.artfire.utils.ObservableScrollView;

public class VipActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only until unbind. A null value marks this binding as already cleared, which is how a
   * second unbind call is detected.
   */
  private VipActivity target;

  @UiThread
  public VipActivity_ViewBinding(VipActivity target) {
    // Uses the window's decor view as the search root, so every id below can sit anywhere in the
    // activity's window, including views the base layout contributes.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipActivity_ViewBinding(VipActivity target, View source) {
    // Runs first so the base class binds its own fields before the ones below.
    super(target, source);

    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. A missing id
    // or a view of another class makes Butter Knife throw, with the quoted field name in the
    // message. One failure stops the constructor, so the fields after it stay unset.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.rvVip = Utils.findRequiredViewAsType(source, R.id.rv_vip, "field 'rvVip'", RecyclerView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvIsVip = Utils.findRequiredViewAsType(source, R.id.tv_is_vip, "field 'tvIsVip'", TextView.class);
    // The field name differs from the id it is bound to, and the cast is to LinearLayout, so the
    // layout must declare ll_title as a LinearLayout or a subclass of it.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'rlTitle'", LinearLayout.class);
    target.tvTile = Utils.findRequiredViewAsType(source, R.id.tv_tile, "field 'tvTile'", TextView.class);
    target.tvGoPay = Utils.findRequiredViewAsType(source, R.id.tv_go_pay, "field 'tvGoPay'", TextView.class);
    // The view under m_scrollview must be the project's ObservableScrollView, not a plain
    // ScrollView, or the cast fails.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.m_scrollview, "field 'scrollView'", ObservableScrollView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    target.tvVipRemarkUrl = Utils.findRequiredViewAsType(source, R.id.tv_vip_remark_url, "field 'tvVipRemarkUrl'", TextView.class);
    target.tvVipTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_vip_title1, "field 'tvVipTitle1'", TextView.class);
    target.tvVipTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_vip_title2, "field 'tvVipTitle2'", TextView.class);
    target.tvVipTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_vip_title3, "field 'tvVipTitle3'", TextView.class);
    target.tvVipTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_vip_title4, "field 'tvVipTitle4'", TextView.class);
    target.tvVipTitle5 = Utils.findRequiredViewAsType(source, R.id.tv_vip_title5, "field 'tvVipTitle5'", TextView.class);
    target.tvVipTitle6 = Utils.findRequiredViewAsType(source, R.id.tv_vip_title6, "field 'tvVipTitle6'", TextView.class);
    target.tvVipTitle7 = Utils.findRequiredViewAsType(source, R.id.tv_vip_title7, "field 'tvVipTitle7'", TextView.class);
    target.tvVipDes1 = Utils.findRequiredViewAsType(source, R.id.tv_vip_des1, "field 'tvVipDes1'", TextView.class);
    target.tvVipDes2 = Utils.findRequiredViewAsType(source, R.id.tv_vip_des2, "field 'tvVipDes2'", TextView.class);
    target.tvVipDes3 = Utils.findRequiredViewAsType(source, R.id.tv_vip_des3, "field 'tvVipDes3'", TextView.class);
    target.tvVipDes4 = Utils.findRequiredViewAsType(source, R.id.tv_vip_des4, "field 'tvVipDes4'", TextView.class);
    target.tvVipDes5 = Utils.findRequiredViewAsType(source, R.id.tv_vip_des5, "field 'tvVipDes5'", TextView.class);
    target.tvVipDes6 = Utils.findRequiredViewAsType(source, R.id.tv_vip_des6, "field 'tvVipDes6'", TextView.class);
    target.tvVipDes7 = Utils.findRequiredViewAsType(source, R.id.tv_vip_des7, "field 'tvVipDes7'", TextView.class);
    target.rlMessage = Utils.findRequiredViewAsType(source, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    target.tvVipRemark = Utils.findRequiredViewAsType(source, R.id.tv_vip_remark, "field 'tvVipRemark'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.ivExtensionEarn = Utils.findRequiredViewAsType(source, R.id.iv_extension_earn, "field 'ivExtensionEarn'", ImageView.class);
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VipActivity target = this.target;
    // The first call nulls this.target, so any later call throws here instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field the constructor assigned, in the same order, so the activity no longer
    // keeps these views alive. Activity code that reads these fields after unbind sees null.
    target.ivHead = null;
    target.rvVip = null;
    target.ivRight = null;
    target.ivLeft = null;
    target.tvIsVip = null;
    target.rlTitle = null;
    target.tvTile = null;
    target.tvGoPay = null;
    target.scrollView = null;
    target.tvUserName = null;
    target.imgShare = null;
    target.tvVipRemarkUrl = null;
    target.tvVipTitle1 = null;
    target.tvVipTitle2 = null;
    target.tvVipTitle3 = null;
    target.tvVipTitle4 = null;
    target.tvVipTitle5 = null;
    target.tvVipTitle6 = null;
    target.tvVipTitle7 = null;
    target.tvVipDes1 = null;
    target.tvVipDes2 = null;
    target.tvVipDes3 = null;
    target.tvVipDes4 = null;
    target.tvVipDes5 = null;
    target.tvVipDes6 = null;
    target.tvVipDes7 = null;
    target.rlMessage = null;
    target.tvVipRemark = null;
    target.llRight = null;
    target.llLeft = null;
    target.imgBack = null;
    target.ivExtensionEarn = null;
    target.rlParent = null;

    // The base unbind runs last, mirroring the constructor, so the base class clears its fields
    // after this subclass's.
    super.unbind();
  }
}
