/*
 * Binds the eleven views of the share-edit screen onto the activity's fields and releases them
 * again. The two-argument constructor finds each view under the source by id and assigns it, and
 * the one-argument form uses the window's decor view as the source. unbind may be called at most
 * once. It drops the activity reference, sets each field to null, and then unbinds the base class.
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
import com.quatelio.artfire.utils.RoundedBottomImageView;

public class ShareEditWorkActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShareEditWorkActivity activity;

  @UiThread
  public ShareEditWorkActivity_ViewBinding(ShareEditWorkActivity activity) {
    // The decor view is the window's root, so any id in the activity's layout can be found under
    // it.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ShareEditWorkActivity_ViewBinding(ShareEditWorkActivity activity, View source) {
    // The base binding runs first, so its own fields are bound before this class's fields.
    super(activity, source);

    this.activity = activity;

    // Each lookup throws if the id is missing or the view is not of the requested class, and the
    // message names the quoted field. The view for ivImg must be a RoundedBottomImageView, not
    // just any ImageView.
    activity.llWechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    activity.llCircleOfFriends = Utils.findRequiredViewAsType(source, R.id.ll_circle_of_friends, "field 'llCircleOfFriends'", LinearLayout.class);
    activity.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    activity.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", RoundedBottomImageView.class);
    activity.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    activity.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    activity.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    activity.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    activity.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    activity.llDownload = Utils.findRequiredViewAsType(source, R.id.ll_download, "field 'llDownload'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShareEditWorkActivity activity = this.activity;
    // A null reference means unbind has already run. Clearing the reference before nulling the
    // fields makes a second call fail here instead of touching the activity again.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.llWechat = null;
    activity.llCircleOfFriends = null;
    activity.ivBackground = null;
    activity.ivImg = null;
    activity.scrollView = null;
    activity.tvName = null;
    activity.tvTitle = null;
    activity.ivScan = null;
    activity.ivIcon = null;
    activity.tvCancel = null;
    activity.llDownload = null;

    // The base class is unbound last, after all of this class's fields are cleared.
    super.unbind();
  }
}
