/*
 * Connects DownloadedFragment_back's two @BindView fields to their views by id and type, and
 * unbind nulls them and its target. A second unbind throws IllegalStateException because the
 * target is already null.
 */
package com.quatelio.artfire.voiceCourse.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

public class DownloadedFragment_back_ViewBinding implements Unbinder {
  private DownloadedFragment_back target;

  @UiThread
  public DownloadedFragment_back_ViewBinding(DownloadedFragment_back target, View source) {
    this.target = target;

    // Throws if the list id is missing from the inflated layout or is not a ListView.
    target.listDownloading = Utils.findRequiredViewAsType(source, R.id.list_downloading, "field 'listDownloading'", ListView.class);
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadedFragment_back target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listDownloading = null;
    target.flRoot = null;
  }
}
