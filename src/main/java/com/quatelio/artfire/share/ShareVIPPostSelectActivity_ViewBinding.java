/*
 * Binds the views of ShareVIPPostSelectActivity's layout into the activity's fields, and clears
 * them again on unbind. The constructor looks up each view by resource id under a root view and
 * assigns it to a field of the target activity. unbind() undoes this once and then hands control
 * to the base binding. Construction must come first; a second unbind() throws.
 */
package com.quatelio.artfire.share;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.yarolegovich.discretescrollview.DiscreteScrollView1;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class ShareVIPPostSelectActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only between construction and unbind(); null afterwards marks the bindings as cleared.
   */
  private ShareVIPPostSelectActivity target;

  @UiThread
  public ShareVIPPostSelectActivity_ViewBinding(ShareVIPPostSelectActivity target) {
    // With no explicit root, lookups search the whole window's decor view, so every id must exist
    // somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareVIPPostSelectActivity_ViewBinding(ShareVIPPostSelectActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with an exception naming this field if the id is absent or the
    // view is of another type, so a layout change breaks binding here and not later.
    target.picker = Utils.findRequiredViewAsType(source, R.id.item_picker, "field 'picker'", DiscreteScrollView1.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.llWechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    target.llCircleOfFriends = Utils.findRequiredViewAsType(source, R.id.ll_circle_of_friends, "field 'llCircleOfFriends'", LinearLayout.class);
    target.llDownload = Utils.findRequiredViewAsType(source, R.id.ll_download, "field 'llDownload'", LinearLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShareVIPPostSelectActivity target = this.target;
    // Clearing this.target before nulling the fields makes a repeated unbind() fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picker = null;
    target.linearLayout = null;
    target.llWechat = null;
    target.llCircleOfFriends = null;
    target.llDownload = null;
    target.tvCancel = null;
    target.llShare = null;

    // The base binding releases its own fields after this class's fields are cleared.
    super.unbind();
  }
}
