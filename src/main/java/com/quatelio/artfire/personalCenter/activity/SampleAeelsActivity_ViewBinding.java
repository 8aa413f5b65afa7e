/*
 * Binds the four layout views of the works screen to the fields of SampleAeelsActivity on top of
 * the base activity bindings and clears them again in unbind(), which may run only once.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;

/**
 * The target reference is non-null until unbind(); a null value marks the bindings as already
 * cleared.
 */
public class SampleAeelsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SampleAeelsActivity target;

  @UiThread
  public SampleAeelsActivity_ViewBinding(SampleAeelsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SampleAeelsActivity_ViewBinding(SampleAeelsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvNomore = Utils.findRequiredViewAsType(source, R.id.tv_nomore, "field 'tvNomore'", TextView.class);
    target.pullToFoot = Utils.findRequiredViewAsType(source, R.id.pull_to_foot, "field 'pullToFoot'", LinearLayout.class);
    target.pullToScrollSample = Utils.findRequiredViewAsType(source, R.id.pull_to_scroll_sample, "field 'pullToScrollSample'", MyPullToRefreshScrollView.class);
  }

  @Override
  public void unbind() {
    SampleAeelsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.tvNomore = null;
    target.pullToFoot = null;
    target.pullToScrollSample = null;

    super.unbind();
  }
}
