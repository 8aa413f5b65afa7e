/*
 * Binds the two lists and the header text of ShopClassActivity by id through ButterKnife and sets
 * those fields back to null on unbind. The one-argument constructor looks the views up under the
 * activity's decor view, and each lookup fails if its id is missing or the view is not of the
 * expected type.
 */
package com.quatelio.artfire.shop.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class ShopClassActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShopClassActivity target;

  @UiThread
  public ShopClassActivity_ViewBinding(ShopClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopClassActivity_ViewBinding(ShopClassActivity target, View source) {
    super(target, source);

    this.target = target;

    target.lvMenu = Utils.findRequiredViewAsType(source, R.id.lv_menu, "field 'lvMenu'", ListView.class);
    target.lvHome = Utils.findRequiredViewAsType(source, R.id.lv_home, "field 'lvHome'", ListView.class);
    target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopClassActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMenu = null;
    target.lvHome = null;
    target.tvTitile = null;

    super.unbind();
  }
}
