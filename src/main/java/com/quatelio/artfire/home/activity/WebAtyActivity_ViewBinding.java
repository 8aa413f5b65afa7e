/*
 * Finds four views of WebAtyActivity under a root view and stores them in its fields: a frame for
 * video, the web view, a progress bar and the parent frame. The constructor without a root uses
 * the window's decor view. unbind writes null back into all four fields.
 */
package com.quatelio.artfire.home.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

/**
 * ButterKnife binding for WebAtyActivity: the views its @BindView fields name.
 */
public class WebAtyActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept until unbind; once unbind sets it to null, any later unbind throws.
   */
  private WebAtyActivity target;

  @UiThread
  public WebAtyActivity_ViewBinding(WebAtyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebAtyActivity_ViewBinding(WebAtyActivity target, View source) {
    super(target, source);

    this.target = target;

    // Lookups throw when an id is missing under source or its view is not of the named class, so a
    // layout lacking any of the four views fails at construction.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.fl_video_view, "field 'videoView'", FrameLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", ProgressBar.class);
    target.flParent = Utils.findRequiredViewAsType(source, R.id.fl_parent, "field 'flParent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    WebAtyActivity target = this.target;
    // Guards against a second unbind after the first has cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.webview = null;
    target.progressBar1 = null;
    target.flParent = null;

    super.unbind();
  }
}
