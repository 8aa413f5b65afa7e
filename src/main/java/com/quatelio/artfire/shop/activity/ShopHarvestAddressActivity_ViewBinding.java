/*
 * Connects ShopHarvestAddressActivity's recycleView and tvAddress to their views when constructed,
 * and nulls them in unbind, in addition to what BaseActivity_ViewBinding binds.
 */
package com.quatelio.artfire.shop.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class ShopHarvestAddressActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShopHarvestAddressActivity target;

  @UiThread
  public ShopHarvestAddressActivity_ViewBinding(ShopHarvestAddressActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopHarvestAddressActivity_ViewBinding(ShopHarvestAddressActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if either id is missing or names a view of another type.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopHarvestAddressActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.tvAddress = null;

    super.unbind();
  }
}
