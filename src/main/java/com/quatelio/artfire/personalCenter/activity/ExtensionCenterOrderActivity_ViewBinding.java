/*
 * Connects the four view fields of ExtensionCenterOrderActivity to their views by id, and sets
 * them back to null on unbind.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class ExtensionCenterOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ExtensionCenterOrderActivity target;

  @UiThread
  public ExtensionCenterOrderActivity_ViewBinding(ExtensionCenterOrderActivity target) {
    // The one-argument form finds the views under the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtensionCenterOrderActivity_ViewBinding(ExtensionCenterOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup fails with an error naming the field if the id is missing from the
    // layout or the view has another type.
    target.recyceView = Utils.findRequiredViewAsType(source, R.id.recyce_view, "field 'recyceView'", RecyclerView.class);
    target.tvTopDesc = Utils.findRequiredViewAsType(source, R.id.tv_top_desc, "field 'tvTopDesc'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    ExtensionCenterOrderActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyceView = null;
    target.tvTopDesc = null;
    target.mRefreshLayout = null;
    target.tvNoData = null;

    // This class nulls its own fields before the base class releases its bindings.
    super.unbind();
  }
}
