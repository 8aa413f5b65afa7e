/*
 * Looks up four views in the given layout and assigns them to UploadedFragment's fields: the list,
 * the no-more text, the footer, and the pull-to-refresh scroll view. unbind sets each field back
 * to null and drops the fragment reference, so the fragment holds no views after its view is
 * destroyed.
 */
package com.quatelio.artfire.aliyun.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;

public class UploadedFragment_ViewBinding implements Unbinder {
  private UploadedFragment target;

  @UiThread
  public UploadedFragment_ViewBinding(UploadedFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or holds a view of another type. The
    // requested classes match the fragment's field declarations.
    target.myListView = Utils.findRequiredViewAsType(source, R.id.my_list_view, "field 'myListView'", MyListView.class);
    target.tvNomore = Utils.findRequiredViewAsType(source, R.id.tv_nomore, "field 'tvNomore'", TextView.class);
    target.pullToFoot = Utils.findRequiredViewAsType(source, R.id.pull_to_foot, "field 'pullToFoot'", LinearLayout.class);
    target.pullToSl = Utils.findRequiredViewAsType(source, R.id.pull_to_sl, "field 'pullToSl'", MyPullToRefreshScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadedFragment target = this.target;
    // The first unbind sets target to null, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myListView = null;
    target.tvNomore = null;
    target.pullToFoot = null;
    target.pullToSl = null;
  }
}
