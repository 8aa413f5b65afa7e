/*
 * Butter Knife view binding for the activity: the constructor finds the three annotated views
 * under a root view, the window's decor view by default, and assigns them to the target, and
 * unbind sets them to null before the base binding is unbound.
 */
package com.quatelio.artfire.community.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class CommunityCommentDetailsActivity_old_ViewBinding extends BaseActivity_ViewBinding {
  private CommunityCommentDetailsActivity_old target;

  @UiThread
  public CommunityCommentDetailsActivity_old_ViewBinding(CommunityCommentDetailsActivity_old target) {
    // Views are searched under the decor view, so the activity's layout must already be set for
    // them to be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityCommentDetailsActivity_old_ViewBinding(CommunityCommentDetailsActivity_old target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the text
    // names the field in that error.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'rlRoot'", RelativeLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CommunityCommentDetailsActivity_old target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRoot = null;
    target.recycle = null;
    target.mRefreshLayout = null;

    super.unbind();
  }
}
