/*
 * Binds WebActivity's webview and progressBar1 fields to their views by id when constructed, and
 * sets both back to null on unbind before the base binding clears its own.
 */
package com.quatelio.artfire.recordCourse.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

/**
 * ButterKnife binding for WebActivity: the views its @BindView fields name.
 */
public class WebActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WebActivity target;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(WebActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both lookups are required, so the layout must hold a WebView with id webview and a
    // ProgressBar with id progressBar1, or construction throws.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind throws rather than nulling fields twice.
    this.target = null;

    target.webview = null;
    target.progressBar1 = null;

    super.unbind();
  }
}
