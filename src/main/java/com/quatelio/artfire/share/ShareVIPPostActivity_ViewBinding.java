/*
 * Connects the view fields of ShareVIPPostActivity to views in its layout by id, and clears them
 * again. Each field is looked up with findRequiredViewAsType, which needs the view to exist with
 * the given type. unbind nulls every field and then lets the base binding clear its own; it can
 * run only once for each binding.
 */
package com.quatelio.artfire.share;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class ShareVIPPostActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ShareVIPPostActivity target;

    @UiThread
    public ShareVIPPostActivity_ViewBinding(ShareVIPPostActivity target) {
        // With no root given, the lookups search the decor view of the activity window, which
        // holds the whole content layout.
        this(target, (target).getWindow().getDecorView());
    }

    @UiThread
    public ShareVIPPostActivity_ViewBinding(ShareVIPPostActivity target, View source) {
        // The base binding runs first, before this class stores target and fills its own fields.
        super(target, source);
        this.target = target;
        target.ivShareImg = Utils.findRequiredViewAsType(source, R.id.iv_share_img, "field 'ivShareImg'", ImageView.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
        target.llWechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
        target.llCircleOfFriends = Utils.findRequiredViewAsType(source, R.id.ll_circle_of_friends, "field 'llCircleOfFriends'", LinearLayout.class);
        target.llSinaBlog = Utils.findRequiredViewAsType(source, R.id.ll_sina_blog, "field 'llSinaBlog'", LinearLayout.class);
        target.llQqFriend = Utils.findRequiredViewAsType(source, R.id.ll_qq_friend, "field 'llQqFriend'", LinearLayout.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ShareVIPPostActivity target = this.target;
        // A second call finds target already null and throws, rather than clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops this activity's hold on the views after unbinding; the fields
        // must not be used after this.
        target.ivShareImg = null;
        target.linearLayout = null;
        target.llWechat = null;
        target.llCircleOfFriends = null;
        target.llSinaBlog = null;
        target.llQqFriend = null;
        target.tvCancel = null;
        target.llShare = null;

        super.unbind();
    }
}
