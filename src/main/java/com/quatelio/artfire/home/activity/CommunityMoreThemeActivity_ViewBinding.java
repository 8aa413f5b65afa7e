/*
 * Binds the activity's RecyclerView and SmartRefreshLayout fields from a root view, after the base
 * class has done its own binding; unbind clears them and may run only once.
 */
package com.quatelio.artfire.home.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class CommunityMoreThemeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CommunityMoreThemeActivity target;

  @UiThread
  public CommunityMoreThemeActivity_ViewBinding(CommunityMoreThemeActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityMoreThemeActivity_ViewBinding(CommunityMoreThemeActivity target, View source) {
    super(target, source);

    this.target = target;

    // Butter Knife's required lookup fails at once if the id is missing or the view is of another
    // type.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CommunityMoreThemeActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.mRefreshLayout = null;

    // The base bindings are released after this class clears its own fields.
    super.unbind();
  }
}
