/*
 * Binds the RecyclerView and the no-data text of ExtensionOrderActivity to its fields and releases
 * both on unbind.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

/**
 * ButterKnife binding for ExtensionOrderActivity: the views its @BindView fields name.
 */
public class ExtensionOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ExtensionOrderActivity target;

  @UiThread
  public ExtensionOrderActivity_ViewBinding(ExtensionOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtensionOrderActivity_ViewBinding(ExtensionOrderActivity target, View source) {
    // super binds the fields that BaseActivity_ViewBinding handles before this class adds its own.
    super(target, source);

    this.target = target;

    // The string argument names the field in the error thrown when the id is missing or the view
    // has another type.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    ExtensionOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views, so they are not held
    // after unbind.
    target.recycle = null;
    target.tvNoData = null;

    super.unbind();
  }
}
