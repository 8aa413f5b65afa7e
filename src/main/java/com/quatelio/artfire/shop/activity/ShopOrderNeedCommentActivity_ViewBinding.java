/*
 * Binds the single RecyclerView of the order review-list screen into the activity's recycleView
 * field and nulls it on unbind. When given only the activity, it searches the window's decor view.
 */
package com.quatelio.artfire.shop.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class ShopOrderNeedCommentActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  private ShopOrderNeedCommentActivity target;

  @UiThread
  public ShopOrderNeedCommentActivity_ViewBinding(ShopOrderNeedCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopOrderNeedCommentActivity_ViewBinding(ShopOrderNeedCommentActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Throws at bind time if recycle_view is missing or is not a RecyclerView.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopOrderNeedCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;

    super.unbind();
  }
}
