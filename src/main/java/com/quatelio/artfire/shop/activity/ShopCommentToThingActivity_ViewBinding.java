/*
 * Assigns the activity's bound view fields from the views with matching ids under a root view, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as that
 * root. Each lookup goes through ButterKnife's findRequiredViewAsType, which fails when a required
 * view is missing or has another type.
 */
package com.quatelio.artfire.shop.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.views.RatingBar;

public class ShopCommentToThingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShopCommentToThingActivity target;

  @UiThread
  public ShopCommentToThingActivity_ViewBinding(ShopCommentToThingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCommentToThingActivity_ViewBinding(ShopCommentToThingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rbComment = Utils.findRequiredViewAsType(source, R.id.rb_comment, "field 'rbComment'", RatingBar.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.recyclerStd = Utils.findRequiredViewAsType(source, R.id.recycler_std, "field 'recyclerStd'", RecyclerView.class);
    target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llOnclick = Utils.findRequiredViewAsType(source, R.id.ll_onclick, "field 'llOnclick'", LinearLayout.class);
  }

  /**
   * A second call throws, because the first call nulls target; the activity's fields are cleared
   * before the superclass releases its own bindings.
   */
  @Override
  public void unbind() {
    ShopCommentToThingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbComment = null;
    target.edtContent = null;
    target.recyclerStd = null;
    target.ivShop = null;
    target.tvName = null;
    target.llOnclick = null;

    super.unbind();
  }
}
