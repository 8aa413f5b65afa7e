/*
 * Binds the eight views of the graduate share screen to ShareGraduateActivity's fields and
 * releases them in unbind. Lookups use the decor view unless a source view is given. unbind may
 * run only once: it nulls each field and then unbinds the base class.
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

public class ShareGraduateActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShareGraduateActivity activity;

  @UiThread
  public ShareGraduateActivity_ViewBinding(ShareGraduateActivity activity) {
    // The window's root view contains the whole layout, so every bound id can be found under it.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ShareGraduateActivity_ViewBinding(ShareGraduateActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    // The order of these lookups does not matter. Each one throws if its id is missing or belongs
    // to another view class, and the message names the quoted field.
    activity.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    activity.llWechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    activity.ivGraduate = Utils.findRequiredViewAsType(source, R.id.iv_graduate, "field 'ivGraduate'", ImageView.class);
    activity.llCircleOfFriends = Utils.findRequiredViewAsType(source, R.id.ll_circle_of_friends, "field 'llCircleOfFriends'", LinearLayout.class);
    activity.llSinaBlog = Utils.findRequiredViewAsType(source, R.id.ll_sina_blog, "field 'llSinaBlog'", LinearLayout.class);
    activity.llQqFriend = Utils.findRequiredViewAsType(source, R.id.ll_qq_friend, "field 'llQqFriend'", LinearLayout.class);
    activity.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    activity.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShareGraduateActivity activity = this.activity;
    // A second call stops here, because the first call already set this.activity to null.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.scrollView = null;
    activity.llWechat = null;
    activity.ivGraduate = null;
    activity.llCircleOfFriends = null;
    activity.llSinaBlog = null;
    activity.llQqFriend = null;
    activity.tvCancel = null;
    activity.llShare = null;

    super.unbind();
  }
}
