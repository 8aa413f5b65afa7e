/*
 * Binds seven PreviewCourseActivity fields to their views by id when constructed, and sets them
 * back to null on unbind. The base binding runs first in both directions: its views are bound
 * before these, and on unbind it is cleared after them.
 */
package com.quatelio.artfire.recordCourse.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

/**
 * ButterKnife binding for PreviewCourseActivity: the views its @BindView fields name.
 */
public class PreviewCourseActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PreviewCourseActivity target;

  @UiThread
  public PreviewCourseActivity_ViewBinding(PreviewCourseActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewCourseActivity_ViewBinding(PreviewCourseActivity target, View source) {
    // Runs first so the base class's views are bound before this class's lookups, and a failure
    // there stops construction before any field here is set.
    super(target, source);

    this.target = target;

    // Each lookup throws an exception that names the field if the id is missing or the view is
    // another type. A layout edit that drops or retypes any of these seven views therefore breaks
    // the screen as soon as it is constructed.
    target.ivIv = Utils.findRequiredViewAsType(source, R.id.iv_iv, "field 'ivIv'", ImageView.class);
    target.llClass = Utils.findRequiredViewAsType(source, R.id.ll_class, "field 'llClass'", LinearLayout.class);
    target.lvPreview = Utils.findRequiredViewAsType(source, R.id.lv_preview, "field 'lvPreview'", MyListView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    target.pullToScrollPreview = Utils.findRequiredViewAsType(source, R.id.pull_to_scroll_preview, "field 'pullToScrollPreview'", MyPullToRefreshScrollView.class);
    target.rlClassVideoList = Utils.findRequiredViewAsType(source, R.id.rl_class_video_list, "field 'rlClassVideoList'", RelativeLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PreviewCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeat unbind throw. super.unbind runs last, so
    // the base bindings are released only after these.
    this.target = null;

    target.ivIv = null;
    target.llClass = null;
    target.lvPreview = null;
    target.parent = null;
    target.pullToScrollPreview = null;
    target.rlClassVideoList = null;
    target.rlTitle = null;

    super.unbind();
  }
}
