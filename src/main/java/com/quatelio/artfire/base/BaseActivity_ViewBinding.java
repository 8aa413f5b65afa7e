/*
 * Binds the base activity's content frame, title-bar views and progress bars into the activity's
 * fields, and clears them again on unbind. The one-argument constructor searches under the
 * window's decor view, and the two-argument one searches under any root it is given. Each lookup
 * throws if the id is missing or the view is of another class. unbind clears its own target
 * reference first, so a second call throws instead of silently nulling the fields again.
 */
package com.quatelio.artfire.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

public class BaseActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards is what marks the bindings as cleared.
   */
  private BaseActivity target;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    // The decor view is the top of the window's view tree, so these required lookups only succeed
    // once the layout holding these ids has been placed in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    // Each call finds the view by id under source and casts it to the given class; the quoted text
    // names the field in the exception thrown when the view is absent or of the wrong type.
    target.flBaseContent = Utils.findRequiredViewAsType(source, R.id.fl_base_content, "field 'flBaseContent'", FrameLayout.class);
    target.imgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'imgTitleBack'", ImageView.class);
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    target.tvTitleSave = Utils.findRequiredViewAsType(source, R.id.tv_title_save, "field 'tvTitleSave'", TextView.class);
    target.tvTitleClose = Utils.findRequiredViewAsType(source, R.id.tv_title_close, "field 'tvTitleClose'", TextView.class);
    target.imgTitleQuatelio = Utils.findRequiredViewAsType(source, R.id.img_title_quatelio, "field 'imgTitleQuatelio'", ImageView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleLeft1 = Utils.findRequiredViewAsType(source, R.id.title_left1, "field 'titleLeft1'", FrameLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.tvTitleRight2 = Utils.findRequiredViewAsType(source, R.id.tv_title_right2, "field 'tvTitleRight2'", TextView.class);
    target.imgTitleLeft2 = Utils.findRequiredViewAsType(source, R.id.img_title_left2, "field 'imgTitleLeft2'", ImageView.class);
    target.rlTitleRight = Utils.findRequiredViewAsType(source, R.id.rl_title_right, "field 'rlTitleRight'", RelativeLayout.class);
    target.imgTitleRight2 = Utils.findRequiredViewAsType(source, R.id.img_title_right2, "field 'imgTitleRight2'", ImageView.class);
    target.rlTitleRight2 = Utils.findRequiredViewAsType(source, R.id.rl_title_right2, "field 'rlTitleRight2'", RelativeLayout.class);
    // Bound as a ProgressBar, so the view with this id in the layout must be a ProgressBar or this
    // lookup throws.
    target.imgPopupwindow = Utils.findRequiredViewAsType(source, R.id.img_popupwindow, "field 'imgPopupwindow'", ProgressBar.class);
    target.rootBaseactivity = Utils.findRequiredViewAsType(source, R.id.root_baseactivity, "field 'rootBaseactivity'", RelativeLayout.class);
    target.progressBarBase = Utils.findRequiredViewAsType(source, R.id.progress_bar_base, "field 'progressBarBase'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    // Guards against a double unbind, which would otherwise pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every bound field is null, so activity code that runs later must not touch
    // these views without a null check.
    target.flBaseContent = null;
    target.imgTitleBack = null;
    target.tvTitleText = null;
    target.tvTitleSave = null;
    target.tvTitleClose = null;
    target.imgTitleQuatelio = null;
    target.imgTitleRight = null;
    target.titleLeft1 = null;
    target.rlTitle = null;
    target.tvTitleRight = null;
    target.tvTitleRight2 = null;
    target.imgTitleLeft2 = null;
    target.rlTitleRight = null;
    target.imgTitleRight2 = null;
    target.rlTitleRight2 = null;
    target.imgPopupwindow = null;
    target.rootBaseactivity = null;
    target.progressBarBase = null;
  }
}
