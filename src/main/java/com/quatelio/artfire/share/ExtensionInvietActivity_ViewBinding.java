/*
 * Binds ExtensionInvietActivity's ten annotated views. The constructor looks each one up by id
 * under a root view and stores it in the activity's package-private field, and unbind sets those
 * fields back to null. The superclass binding runs first when binding and last when unbinding.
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

public class ExtensionInvietActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held so unbind can clear the fields; setting it to null marks the binding as used up.
   */
  private ExtensionInvietActivity target;

  @UiThread
  public ExtensionInvietActivity_ViewBinding(ExtensionInvietActivity target) {
    // Searches from the window's decor view, so the content view must already be in place, or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtensionInvietActivity_ViewBinding(ExtensionInvietActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class; the quoted field name is used in that error.
    target.llWechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    target.llCircleOfFriends = Utils.findRequiredViewAsType(source, R.id.ll_circle_of_friends, "field 'llCircleOfFriends'", LinearLayout.class);
    target.llSinaBlog = Utils.findRequiredViewAsType(source, R.id.ll_sina_blog, "field 'llSinaBlog'", LinearLayout.class);
    target.llQqFriend = Utils.findRequiredViewAsType(source, R.id.ll_qq_friend, "field 'llQqFriend'", LinearLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExtensionInvietActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWechat = null;
    target.llCircleOfFriends = null;
    target.llSinaBlog = null;
    target.llQqFriend = null;
    target.tvCancel = null;
    target.llShare = null;
    target.scrollView = null;
    target.ivHead = null;
    target.tvName = null;
    target.ivCode = null;

    // The base binding is released only after this class's fields are cleared.
    super.unbind();
  }
}
