/*
 * Fills the fragment's view fields from the inflated layout when ButterKnife.bind runs, and clears
 * them again on unbind. The constructor looks up each id with findRequiredViewAsType, which fails
 * when a view is missing or has another type. unbind sets every field back to null, which lets the
 * fragment's null check on pullToDiscuss detect a response that arrives after its view is gone.
 */
package com.quatelio.artfire.goToClass.fragment;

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

public class WorkNoteFragment_ViewBinding implements Unbinder {
  private WorkNoteFragment target;

  @UiThread
  public WorkNoteFragment_ViewBinding(WorkNoteFragment target, View source) {
    this.target = target;

    target.lvDiscuss = Utils.findRequiredViewAsType(source, R.id.lv_discuss, "field 'lvDiscuss'", MyListView.class);
    target.tvNomore = Utils.findRequiredViewAsType(source, R.id.tv_nomore, "field 'tvNomore'", TextView.class);
    target.pullToFoot = Utils.findRequiredViewAsType(source, R.id.pull_to_foot, "field 'pullToFoot'", LinearLayout.class);
    target.pullToDiscuss = Utils.findRequiredViewAsType(source, R.id.pull_to_discuss, "field 'pullToDiscuss'", MyPullToRefreshScrollView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkNoteFragment target = this.target;
    // A second unbind throws, because the first one has already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvDiscuss = null;
    target.tvNomore = null;
    target.pullToFoot = null;
    target.pullToDiscuss = null;
    target.tvNoData = null;
  }
}
