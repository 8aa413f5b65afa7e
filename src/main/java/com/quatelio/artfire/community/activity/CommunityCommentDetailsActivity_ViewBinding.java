/*
 * Binds a comment-details activity's root layout, list, refresh container and animation image to
 * the views with matching ids, then releases them on unbind. The one-argument constructor searches
 * the window's decor view; unbind may run once, nulls the four fields and then calls the base
 * binding.
 */
package com.quatelio.artfire.community.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class CommunityCommentDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CommunityCommentDetailsActivity target;

  @UiThread
  public CommunityCommentDetailsActivity_ViewBinding(CommunityCommentDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityCommentDetailsActivity_ViewBinding(CommunityCommentDetailsActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // rlRoot is filled from the ll_parent id; if that id is missing or its view is not a
    // RelativeLayout, an exception is thrown here.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'rlRoot'", RelativeLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.ivAnim = Utils.findRequiredViewAsType(source, R.id.iv_anim, "field 'ivAnim'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommunityCommentDetailsActivity target = this.target;
    // A second unbind throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRoot = null;
    target.recycle = null;
    target.mRefreshLayout = null;
    target.ivAnim = null;

    super.unbind();
  }
}
