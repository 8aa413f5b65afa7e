/*
 * Connects each view field of SharePointInviteActivty to its view in the layout by id, and clears
 * those fields again on unbind.
 */
package com.quatelio.artfire.share;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.yarolegovich.discretescrollview.DiscreteScrollView1;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class SharePointInviteActivty_ViewBinding extends BaseActivity_ViewBinding {
  private SharePointInviteActivty target;

  @UiThread
  public SharePointInviteActivty_ViewBinding(SharePointInviteActivty target) {
    // Without an explicit root, lookups start from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SharePointInviteActivty_ViewBinding(SharePointInviteActivty target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup checks the view's type and fails with the quoted field name if the id is missing
    // or the type does not match.
    target.tvRegisterDes = Utils.findRequiredViewAsType(source, R.id.tv_register_des, "field 'tvRegisterDes'", TextView.class);
    target.tvVipDes = Utils.findRequiredViewAsType(source, R.id.tv_vip_des, "field 'tvVipDes'", TextView.class);
    target.picker = Utils.findRequiredViewAsType(source, R.id.item_picker, "field 'picker'", DiscreteScrollView1.class);
    target.llDownload = Utils.findRequiredViewAsType(source, R.id.ll_download, "field 'llDownload'", LinearLayout.class);
    target.llCircleOfFriends = Utils.findRequiredViewAsType(source, R.id.ll_circle_of_friends, "field 'llCircleOfFriends'", LinearLayout.class);
    target.llWechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    target.ivHelp = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'ivHelp'", ImageView.class);
  }

  @Override
  public void unbind() {
    SharePointInviteActivty target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, its view fields are nulled next, and then the base class
    // unbinds its own views.
    this.target = null;

    target.tvRegisterDes = null;
    target.tvVipDes = null;
    target.picker = null;
    target.llDownload = null;
    target.llCircleOfFriends = null;
    target.llWechat = null;
    target.ivHelp = null;

    super.unbind();
  }
}
