/*
 * Looks up the invite screen's six views by id and assigns them to the activity's fields: list,
 * header text and its container, no-data text, right-hand title text and refresh layout. unbind
 * clears them again.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class ExtensionAddInviteActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ExtensionAddInviteActivity target;

  @UiThread
  public ExtensionAddInviteActivity_ViewBinding(ExtensionAddInviteActivity target) {
    // With no explicit root, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtensionAddInviteActivity_ViewBinding(ExtensionAddInviteActivity target, View source) {
    // The base class binds its own views first.
    super(target, source);

    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing or the view has
    // another type.
    target.recyceView = Utils.findRequiredViewAsType(source, R.id.recyce_view, "field 'recyceView'", RecyclerView.class);
    target.tvTopDesc = Utils.findRequiredViewAsType(source, R.id.tv_top_desc, "field 'tvTopDesc'", TextView.class);
    target.rlTopDesc = Utils.findRequiredViewAsType(source, R.id.rl_top_desc, "field 'rlTopDesc'", RelativeLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ExtensionAddInviteActivity target = this.target;
    // A second unbind throws, since the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyceView = null;
    target.tvTopDesc = null;
    target.rlTopDesc = null;
    target.tvNoData = null;
    target.tvRight = null;
    target.mRefreshLayout = null;

    // This class's fields are cleared first, and then the base class clears its own.
    super.unbind();
  }
}
