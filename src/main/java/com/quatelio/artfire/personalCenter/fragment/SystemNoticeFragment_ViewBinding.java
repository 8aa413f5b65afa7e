/*
 * Fills and clears the four view fields of SystemNoticeFragment. The constructor finds each id in
 * the inflated view and checks its type, failing if a view is missing or of another type. unbind
 * nulls the fields.
 */
package com.quatelio.artfire.personalCenter.fragment;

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

public class SystemNoticeFragment_ViewBinding implements Unbinder {
  private SystemNoticeFragment target;

  @UiThread
  public SystemNoticeFragment_ViewBinding(SystemNoticeFragment target, View source) {
    this.target = target;

    target.listSystemNotice = Utils.findRequiredViewAsType(source, R.id.list_system_notice, "field 'listSystemNotice'", MyListView.class);
    target.tvNomore = Utils.findRequiredViewAsType(source, R.id.tv_nomore, "field 'tvNomore'", TextView.class);
    target.pullToFoot = Utils.findRequiredViewAsType(source, R.id.pull_to_foot, "field 'pullToFoot'", LinearLayout.class);
    target.pullToSlSyetemNotice = Utils.findRequiredViewAsType(source, R.id.pull_to_sl_syetem_notice, "field 'pullToSlSyetemNotice'", MyPullToRefreshScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemNoticeFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listSystemNotice = null;
    target.tvNomore = null;
    target.pullToFoot = null;
    target.pullToSlSyetemNotice = null;
  }
}
