/*
 * Binds AllArtistActivity's recycler view and pull-to-refresh scroll view to views found in a
 * given root, on top of the base activity's bindings, and unbind clears them again.
 */
package com.quatelio.artfire.voiceCourse.acitivity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;

public class AllArtistActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AllArtistActivity target;

  @UiThread
  public AllArtistActivity_ViewBinding(AllArtistActivity target) {
    // With no root given, the activity window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllArtistActivity_ViewBinding(AllArtistActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rvAllArtistRecyclerview = Utils.findRequiredViewAsType(source, R.id.rv_all_artist_recyclerview, "field 'rvAllArtistRecyclerview'", RecyclerView.class);
    target.pullAllArtist = Utils.findRequiredViewAsType(source, R.id.pull_all_artist, "field 'pullAllArtist'", MyPullToRefreshScrollView.class);
  }

  @Override
  public void unbind() {
    AllArtistActivity target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAllArtistRecyclerview = null;
    target.pullAllArtist = null;

    super.unbind();
  }
}
