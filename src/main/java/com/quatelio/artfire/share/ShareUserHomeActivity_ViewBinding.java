/*
 * Attaches thirteen ShareUserHomeActivity fields to widgets found under a root view and detaches
 * them in unbind(); they cover the profile head image, name, job, specialty, code image and share
 * panel. The base binding is set up before these lookups and torn down after these fields are
 * cleared. An instance supports one unbind().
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
 * Copies views from the layout onto ShareUserHomeActivity's fields by id. unbind() clears them again.
 */
public class ShareUserHomeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind(); a null value marks the bindings as released.
   */
  private ShareUserHomeActivity activity;

  @UiThread
  public ShareUserHomeActivity_ViewBinding(ShareUserHomeActivity activity) {
    // With no root given, the lookups search the window's decor view, which holds views only once
    // the content view is set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ShareUserHomeActivity_ViewBinding(ShareUserHomeActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    // Throws if R.id.iv_share_headimage is absent or not an ImageView; every line below fails the
    // same way for its own id and class.
    activity.ivShareHeadimage = Utils.findRequiredViewAsType(source, R.id.iv_share_headimage, "field 'ivShareHeadimage'", ImageView.class);
    activity.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    activity.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    activity.tvSpecialty = Utils.findRequiredViewAsType(source, R.id.tv_specialty, "field 'tvSpecialty'", TextView.class);
    activity.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    activity.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    activity.llWechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    activity.llCircleOfFriends = Utils.findRequiredViewAsType(source, R.id.ll_circle_of_friends, "field 'llCircleOfFriends'", LinearLayout.class);
    activity.llSinaBlog = Utils.findRequiredViewAsType(source, R.id.ll_sina_blog, "field 'llSinaBlog'", LinearLayout.class);
    activity.llQqFriend = Utils.findRequiredViewAsType(source, R.id.ll_qq_friend, "field 'llQqFriend'", LinearLayout.class);
    activity.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    activity.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    activity.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    ShareUserHomeActivity activity = this.activity;
    // A repeat call fails loudly here instead of clearing the fields twice.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.ivShareHeadimage = null;
    activity.tvName = null;
    activity.tvJob = null;
    activity.tvSpecialty = null;
    activity.ivCode = null;
    activity.llShare = null;
    activity.llWechat = null;
    activity.llCircleOfFriends = null;
    activity.llSinaBlog = null;
    activity.llQqFriend = null;
    activity.llBottom = null;
    activity.tvCancel = null;
    activity.scrollView = null;

    // Base fields go last, the reverse of the constructor, where super ran first.
    super.unbind();
  }
}
