/*
 * Binds the activity's RecyclerView, SmartRefreshLayout and no-data TextView fields from a root
 * view, after the base class has done its own binding; unbind clears all three and may run only
 * once.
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

public class CommunityPunchCardRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CommunityPunchCardRecordActivity target;

  @UiThread
  public CommunityPunchCardRecordActivity_ViewBinding(CommunityPunchCardRecordActivity target) {
    // Uses the window's decor view as the root, so the ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityPunchCardRecordActivity_ViewBinding(CommunityPunchCardRecordActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each required lookup fails at once if its id is missing or the view has another type, so the
    // layout must contain all three ids.
    target.mRecylerview = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecylerview'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    CommunityPunchCardRecordActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecylerview = null;
    target.mRefreshLayout = null;
    target.tvNoData = null;

    // The base class is unbound only after this class's three fields are cleared.
    super.unbind();
  }
}
