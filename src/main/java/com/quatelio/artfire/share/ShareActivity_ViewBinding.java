/*
 * Wires ShareActivity's eleven view fields to widgets under a root view and later releases them.
 * The constructor runs the base binding first, then looks up each id and casts it to the field's
 * widget type. unbind() reverses this: it nulls its own fields before handing off to the base.
 * Each instance binds one activity once and may be unbound once.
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
 * Copies views from the layout onto ShareActivity's fields by id. unbind() clears them again.
 */
public class ShareActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared at the start of unbind(); null here means the bindings are
   * already released.
   */
  private ShareActivity activity;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity activity) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set, or every required lookup below throws.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    // A missing id, or a view of another class, makes this throw; the quoted field name only
    // labels that error.
    activity.llWechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    activity.llCircleOfFriends = Utils.findRequiredViewAsType(source, R.id.ll_circle_of_friends, "field 'llCircleOfFriends'", LinearLayout.class);
    activity.llSinaBlog = Utils.findRequiredViewAsType(source, R.id.ll_sina_blog, "field 'llSinaBlog'", LinearLayout.class);
    activity.llQqFriend = Utils.findRequiredViewAsType(source, R.id.ll_qq_friend, "field 'llQqFriend'", LinearLayout.class);
    activity.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    activity.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    activity.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    activity.ivShareHeadimage = Utils.findRequiredViewAsType(source, R.id.iv_share_headimage, "field 'ivShareHeadimage'", ImageView.class);
    activity.tvShareTit = Utils.findRequiredViewAsType(source, R.id.tv_share_tit, "field 'tvShareTit'", TextView.class);
    activity.tvShareDes = Utils.findRequiredViewAsType(source, R.id.tv_share_des, "field 'tvShareDes'", TextView.class);
    activity.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShareActivity activity = this.activity;
    // Guards against a second call, which would otherwise null already-null fields and unbind the
    // base twice.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.llWechat = null;
    activity.llCircleOfFriends = null;
    activity.llSinaBlog = null;
    activity.llQqFriend = null;
    activity.tvCancel = null;
    activity.llShare = null;
    activity.scrollView = null;
    activity.ivShareHeadimage = null;
    activity.tvShareTit = null;
    activity.tvShareDes = null;
    activity.ivCode = null;

    super.unbind();
  }
}
