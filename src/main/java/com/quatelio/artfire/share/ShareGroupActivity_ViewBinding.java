/*
 * Binds fifteen ShareGroupActivity fields to widgets under a root view and releases them on
 * unbind(); the fields run from the top image and prices to the four share targets and the cancel
 * text. Lookups run only after the base binding's constructor, and the base is released only after
 * these fields are nulled, so base and subclass work nest. Binding and unbinding each happen once
 * per instance.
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
 * Copies views from the layout onto ShareGroupActivity's fields by id. unbind() clears them again.
 */
public class ShareGroupActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null only between construction and unbind(); unbind() reads it to detect a repeated call.
   */
  private ShareGroupActivity activity;

  @UiThread
  public ShareGroupActivity_ViewBinding(ShareGroupActivity activity) {
    // Falls back to the decor view of the activity's window, so setContentView must have run
    // first.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ShareGroupActivity_ViewBinding(ShareGroupActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    // Each call throws if the id is not found under source or the widget is not of the requested
    // class.
    activity.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    activity.ivTopImg = Utils.findRequiredViewAsType(source, R.id.iv_top_img, "field 'ivTopImg'", ImageView.class);
    activity.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    activity.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    activity.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    activity.tvNewPrice = Utils.findRequiredViewAsType(source, R.id.tv_new_price, "field 'tvNewPrice'", TextView.class);
    // Unlike the sibling share bindings, ivCode here comes from iv_share_voice_code, not iv_code;
    // renaming either the layout id or the field means editing this line.
    activity.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_share_voice_code, "field 'ivCode'", ImageView.class);
    activity.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
    activity.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    activity.llWechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    activity.llCircleOfFriends = Utils.findRequiredViewAsType(source, R.id.ll_circle_of_friends, "field 'llCircleOfFriends'", LinearLayout.class);
    activity.llSinaBlog = Utils.findRequiredViewAsType(source, R.id.ll_sina_blog, "field 'llSinaBlog'", LinearLayout.class);
    activity.llQqFriend = Utils.findRequiredViewAsType(source, R.id.ll_qq_friend, "field 'llQqFriend'", LinearLayout.class);
    activity.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareGroupActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call hits the check above.
    this.activity = null;

    activity.scrollView = null;
    activity.ivTopImg = null;
    activity.ivHead = null;
    activity.tvName = null;
    activity.tvTitle = null;
    activity.tvOldPrice = null;
    activity.tvNewPrice = null;
    activity.ivCode = null;
    activity.tvSum = null;
    activity.llBottom = null;
    activity.llWechat = null;
    activity.llCircleOfFriends = null;
    activity.llSinaBlog = null;
    activity.llQqFriend = null;
    activity.tvCancel = null;

    // Released last, mirroring the constructor, where the base was bound first.
    super.unbind();
  }
}
