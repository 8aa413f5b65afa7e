/*
 * Looks up the ListView with id my_list_view in the given layout and assigns it to
 * NotUploadedFragment's myListView. unbind later sets that field back to null.
 */
package com.quatelio.artfire.aliyun.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

public class NotUploadedFragment_ViewBinding implements Unbinder {
  private NotUploadedFragment target;

  @UiThread
  public NotUploadedFragment_ViewBinding(NotUploadedFragment target, View source) {
    this.target = target;

    // Throws if the id is absent from the layout or does not hold a ListView.
    target.myListView = Utils.findRequiredViewAsType(source, R.id.my_list_view, "field 'myListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotUploadedFragment target = this.target;
    // The first unbind sets target to null, so any second call throws instead of clearing the
    // field twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myListView = null;
  }
}
