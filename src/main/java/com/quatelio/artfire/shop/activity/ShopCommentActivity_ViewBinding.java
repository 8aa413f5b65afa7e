/*
 * Binds the RecyclerView, the SmartRefreshLayout and the empty hint of ShopCommentActivity by id
 * through ButterKnife, and sets them back to null on unbind. The one-argument constructor looks
 * them up under the activity's decor view. A missing id, or a view of another type, makes the
 * lookup fail.
 */
package com.quatelio.artfire.shop.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class ShopCommentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShopCommentActivity target;

  @UiThread
  public ShopCommentActivity_ViewBinding(ShopCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCommentActivity_ViewBinding(ShopCommentActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rvComment = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'rvComment'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoFollow = Utils.findRequiredViewAsType(source, R.id.tv_no_follow, "field 'tvNoFollow'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopCommentActivity target = this.target;
    // A repeated unbind throws because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvComment = null;
    target.mRefreshLayout = null;
    target.tvNoFollow = null;

    super.unbind();
  }
}
