/*
 * Fills nine ShareVIPActivity fields from widgets under a root view and clears them in unbind(),
 * with the base binding wrapped around both steps. The fields are the scroll view, code image, VIP
 * panel, share panel, share targets and cancel text.
 */
package com.quatelio.artfire.share;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

/**
 * Copies views from the layout onto ShareVIPActivity's fields by id. unbind() clears them again.
 */
public class ShareVIPActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null between construction and unbind(); unbind() uses it to reject a second call.
   */
  private ShareVIPActivity activity;

  @UiThread
  public ShareVIPActivity_ViewBinding(ShareVIPActivity activity) {
    // Defaults the root to the window's decor view, so the layout must already be set on the
    // activity.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ShareVIPActivity_ViewBinding(ShareVIPActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    // Any id not found under source, or found with a different widget class, makes construction
    // throw.
    activity.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    activity.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    activity.llWechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    activity.llCircleOfFriends = Utils.findRequiredViewAsType(source, R.id.ll_circle_of_friends, "field 'llCircleOfFriends'", LinearLayout.class);
    activity.llSinaBlog = Utils.findRequiredViewAsType(source, R.id.ll_sina_blog, "field 'llSinaBlog'", LinearLayout.class);
    activity.llQqFriend = Utils.findRequiredViewAsType(source, R.id.ll_qq_friend, "field 'llQqFriend'", LinearLayout.class);
    activity.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    activity.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    activity.llVip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShareVIPActivity activity = this.activity;
    // Throwing here keeps a second unbind() from running super.unbind() again.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.scrollView = null;
    activity.ivCode = null;
    activity.llWechat = null;
    activity.llCircleOfFriends = null;
    activity.llSinaBlog = null;
    activity.llQqFriend = null;
    activity.tvCancel = null;
    activity.llShare = null;
    activity.llVip = null;

    // Runs after this class's own fields are nulled, matching the constructor's base-first order
    // in reverse.
    super.unbind();
  }
}
