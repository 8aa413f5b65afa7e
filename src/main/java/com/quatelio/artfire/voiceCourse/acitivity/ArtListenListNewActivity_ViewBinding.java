/*
 * Connects the activity's three bound fields to the list view, the empty-state text and the
 * refresh layout, each found by id in the source view, and sets them back to null on unbind. The
 * one-argument constructor uses the activity window's decor view as the source.
 */
package com.quatelio.artfire.voiceCourse.acitivity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class ArtListenListNewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ArtListenListNewActivity target;

  @UiThread
  public ArtListenListNewActivity_ViewBinding(ArtListenListNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtListenListNewActivity_ViewBinding(ArtListenListNewActivity target, View source) {
    super(target, source);

    this.target = target;

    target.lvBl = Utils.findRequiredViewAsType(source, R.id.lv_bl, "field 'lvBl'", ListView.class);
    target.tvNoFollow = Utils.findRequiredViewAsType(source, R.id.tv_no_follow, "field 'tvNoFollow'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ArtListenListNewActivity target = this.target;
    // The target is set to null before the fields are cleared, so a second unbind call fails here
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvBl = null;
    target.tvNoFollow = null;
    target.mRefreshLayout = null;

    super.unbind();
  }
}
