/*
 * Looks up the ListView with id my_list_view in the given layout and stores it in
 * DownloadFragment's myListView. unbind later sets that field back to null and drops the fragment
 * reference.
 */
package com.quatelio.artfire.aliyun.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

public class DownloadFragment_ViewBinding implements Unbinder {
  private DownloadFragment target;

  @UiThread
  public DownloadFragment_ViewBinding(DownloadFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view under this id or the view is not a ListView.
    target.myListView = Utils.findRequiredViewAsType(source, R.id.my_list_view, "field 'myListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadFragment target = this.target;
    // The first unbind sets target to null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myListView = null;
  }
}
