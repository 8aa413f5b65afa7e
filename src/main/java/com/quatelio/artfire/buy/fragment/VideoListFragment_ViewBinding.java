/*
 * Fills VideoListFragment's recyclerView and pullHome from the fragment's root view, and clears
 * them again. The constructor runs once the fragment's views exist, and unbind is called once
 * afterwards.
 */
package com.quatelio.artfire.buy.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * ButterKnife binding for VideoListFragment: the views its @BindView fields name.
 */
public class VideoListFragment_ViewBinding implements Unbinder {
  private VideoListFragment target;

  @UiThread
  public VideoListFragment_ViewBinding(final VideoListFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id and checks its class; a missing id or a wrong class makes
    // ButterKnife throw, naming the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyce_view, "field 'recyclerView'", RecyclerView.class);
    target.pullHome = Utils.findRequiredViewAsType(source, R.id.pull_home, "field 'pullHome'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListFragment target = this.target;
    // target is nulled first, so a second unbind fails at once instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.pullHome = null;
  }
}
