/*
 * Connects PointCourseActivity's list, refresh layout and empty-state text to the views with the
 * matching ids, and clears those fields again on unbind.
 */
package com.quatelio.artfire.home.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class PointCourseActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PointCourseActivity target;

  @UiThread
  public PointCourseActivity_ViewBinding(PointCourseActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointCourseActivity_ViewBinding(PointCourseActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if an id is absent or the view has another type, so the layout
    // must contain all three ids.
    target.lvBl = Utils.findRequiredViewAsType(source, R.id.lv_bl, "field 'lvBl'", ListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoFollow = Utils.findRequiredViewAsType(source, R.id.tv_no_follow, "field 'tvNoFollow'", TextView.class);
  }

  @Override
  public void unbind() {
    PointCourseActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvBl = null;
    target.mRefreshLayout = null;
    target.tvNoFollow = null;

    // The base binding is released only after this class's own fields are cleared.
    super.unbind();
  }
}
