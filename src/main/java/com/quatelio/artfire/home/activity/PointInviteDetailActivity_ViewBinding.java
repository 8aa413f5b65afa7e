/*
 * Connects PointInviteDetailActivity's list, refresh layout, empty text and three header views to
 * their ids. On unbind it clears all six fields, so the activity stops referencing the views.
 */
package com.quatelio.artfire.home.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class PointInviteDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PointInviteDetailActivity target;

  @UiThread
  public PointInviteDetailActivity_ViewBinding(PointInviteDetailActivity target) {
    // The search root is the decor view of the activity's window, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointInviteDetailActivity_ViewBinding(PointInviteDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup fails if the id is absent or the view has another type, so the layout
    // must hold all six ids.
    target.recyceView = Utils.findRequiredViewAsType(source, R.id.recyce_view, "field 'recyceView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // These are the header row and its two texts, which analysisData fills with the totals.
    target.llTopDesc = Utils.findRequiredViewAsType(source, R.id.ll_top_desc, "field 'llTopDesc'", LinearLayout.class);
    target.tvTopDesc = Utils.findRequiredViewAsType(source, R.id.tv_top_desc, "field 'tvTopDesc'", TextView.class);
    target.tvPointNum = Utils.findRequiredViewAsType(source, R.id.tv_point_num, "field 'tvPointNum'", TextView.class);
  }

  @Override
  public void unbind() {
    PointInviteDetailActivity target = this.target;
    // A second unbind throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyceView = null;
    target.mRefreshLayout = null;
    target.tvNoData = null;
    target.llTopDesc = null;
    target.tvTopDesc = null;
    target.tvPointNum = null;

    // The base class's bindings are released after these fields are cleared.
    super.unbind();
  }
}
