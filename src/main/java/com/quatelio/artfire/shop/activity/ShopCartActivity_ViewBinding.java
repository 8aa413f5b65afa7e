/*
 * Looks up the eight view fields of ShopCartActivity by id in a root view and assigns them, on top
 * of the base class bindings, then nulls them again on unbind.
 */
package com.quatelio.artfire.shop.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class ShopCartActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShopCartActivity target;

  @UiThread
  public ShopCartActivity_ViewBinding(ShopCartActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCartActivity_ViewBinding(ShopCartActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    target.checkboxAll = Utils.findRequiredViewAsType(source, R.id.checkbox_all, "field 'checkboxAll'", CheckBox.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
    target.tvGoBuy = Utils.findRequiredViewAsType(source, R.id.tv_go_buy, "field 'tvGoBuy'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvCartNull = Utils.findRequiredViewAsType(source, R.id.tv_cart_null, "field 'tvCartNull'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopCartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.checkboxAll = null;
    target.tvPrice = null;
    target.rvRecommend = null;
    target.tvGoBuy = null;
    target.llPrice = null;
    target.llBottom = null;
    target.tvCartNull = null;

    super.unbind();
  }
}
