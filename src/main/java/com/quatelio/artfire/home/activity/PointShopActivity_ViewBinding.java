/*
 * Assigns the three view fields of PointShopActivity from its layout after the base bindings, and
 * sets them back to null on unbind.
 */
package com.quatelio.artfire.home.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class PointShopActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PointShopActivity target;

  @UiThread
  public PointShopActivity_ViewBinding(PointShopActivity target) {
    // This constructor looks the views up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointShopActivity_ViewBinding(PointShopActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is absent or the view has another type, naming the field in the message.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_follow, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    PointShopActivity target = this.target;
    // Because target is nulled below, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.mRefreshLayout = null;
    target.tvNoData = null;

    // Base bindings are cleared only after this class's own fields.
    super.unbind();
  }
}
