/*
 * Finds ArtHistoryActivity's list, no-more text and pull scroll view in a root view, assigns them
 * to its fields after the base class binds its own, and unbind clears them.
 */
package com.quatelio.artfire.voiceCourse.acitivity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;

public class ArtHistoryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ArtHistoryActivity target;

  @UiThread
  public ArtHistoryActivity_ViewBinding(ArtHistoryActivity target) {
    // The one-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtHistoryActivity_ViewBinding(ArtHistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a view of another type makes this lookup fail, naming the field.
    target.rvArtHistory = Utils.findRequiredViewAsType(source, R.id.rv_art_history, "field 'rvArtHistory'", RecyclerView.class);
    target.tvNomore = Utils.findRequiredViewAsType(source, R.id.tv_nomore, "field 'tvNomore'", TextView.class);
    target.pullArtHitory = Utils.findRequiredViewAsType(source, R.id.pull_art_hitory, "field 'pullArtHitory'", MyPullToRefreshScrollView.class);
  }

  @Override
  public void unbind() {
    ArtHistoryActivity target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvArtHistory = null;
    target.tvNomore = null;
    target.pullArtHitory = null;

    super.unbind();
  }
}
