/*
 * Connects the activity's annotated view fields to views found by id, and clears them again when
 * unbinding. The one-argument constructor searches the window's decor view; the two-argument one
 * searches the given view after the base binding does its own work. Each lookup is required and
 * also checks the view's type. unbind can run only once: it drops the target and sets every bound
 * field to null before handing off to the base unbind, and a second call throws
 * IllegalStateException. bannerHome is not bound here because the activity looks it up itself.
 */
package com.quatelio.artfire.home.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;

public class ArtFireHeadlineActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ArtFireHeadlineActivity target;

  @UiThread
  public ArtFireHeadlineActivity_ViewBinding(ArtFireHeadlineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtFireHeadlineActivity_ViewBinding(ArtFireHeadlineActivity target, View source) {
    super(target, source);
    this.target = target;

    // The description string names the field in the error raised when the view is missing or of
    // the wrong type.
    target.pullHome = Utils.findRequiredViewAsType(source, R.id.pull_home, "field 'pullHome'", MyPullToRefreshScrollView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.pullToFoot = Utils.findRequiredViewAsType(source, R.id.pull_to_foot, "field 'pullToFoot'", LinearLayout.class);
    target.ivBack1 = Utils.findRequiredViewAsType(source, R.id.iv_back1, "field 'ivBack1'", ImageView.class);
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
    target.llBackParent = Utils.findRequiredViewAsType(source, R.id.ll_back_parent, "field 'llBackParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ArtFireHeadlineActivity target = this.target;
    // The target reference is cleared on the first unbind, which is how a repeated call is
    // detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullHome = null;
    target.recycleView = null;
    target.llTitle = null;
    target.imgBack = null;
    target.pullToFoot = null;
    target.ivBack1 = null;
    target.tvShow = null;
    target.llBackParent = null;

    super.unbind();
  }
}
