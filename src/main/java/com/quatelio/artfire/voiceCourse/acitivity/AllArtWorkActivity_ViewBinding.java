/*
 * Butterknife view binding for AllArtWorkActivity. The constructor looks up the RecyclerView and
 * pull view by id under the given root, which defaults to the decor view, and assigns them to the
 * activity. unbind clears both fields and the target, then calls the base unbind.
 */
package com.quatelio.artfire.voiceCourse.acitivity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;

public class AllArtWorkActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AllArtWorkActivity target;

  @UiThread
  public AllArtWorkActivity_ViewBinding(AllArtWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllArtWorkActivity_ViewBinding(AllArtWorkActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rvAllArtwork = Utils.findRequiredViewAsType(source, R.id.rv_all_artwork, "field 'rvAllArtwork'", RecyclerView.class);
    target.pullAllArtwork = Utils.findRequiredViewAsType(source, R.id.pull_all_artwork, "field 'pullAllArtwork'", MyPullToRefreshScrollView.class);
  }

  @Override
  public void unbind() {
    AllArtWorkActivity target = this.target;
    // Calling unbind twice throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAllArtwork = null;
    target.pullAllArtwork = null;

    super.unbind();
  }
}
