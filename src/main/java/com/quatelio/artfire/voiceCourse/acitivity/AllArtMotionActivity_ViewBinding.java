/*
 * Butterknife view binding for AllArtMotionActivity. The constructor finds the list and pull views
 * by id under the given root, which defaults to the window's decor view, and stores them in the
 * activity's fields. unbind nulls those fields and the stored target before calling the base
 * unbind.
 */
package com.quatelio.artfire.voiceCourse.acitivity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;

public class AllArtMotionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AllArtMotionActivity target;

  @UiThread
  public AllArtMotionActivity_ViewBinding(AllArtMotionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllArtMotionActivity_ViewBinding(AllArtMotionActivity target, View source) {
    super(target, source);

    this.target = target;

    target.listArtMotion = Utils.findRequiredViewAsType(source, R.id.list_art_motion, "field 'listArtMotion'", MyListView.class);
    target.pullAllMotion = Utils.findRequiredViewAsType(source, R.id.pull_all_motion, "field 'pullAllMotion'", MyPullToRefreshScrollView.class);
  }

  @Override
  public void unbind() {
    AllArtMotionActivity target = this.target;
    // A second unbind call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listArtMotion = null;
    target.pullAllMotion = null;

    super.unbind();
  }
}
