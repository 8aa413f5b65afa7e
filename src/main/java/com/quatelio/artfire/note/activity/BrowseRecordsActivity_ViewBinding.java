/*
 * Generated view binding that fills the two @BindView fields of BrowseRecordsActivity from the
 * inflated layout. It clears them again on unbind, after which the base binding runs its own
 * cleanup.
 */
package com.quatelio.artfire.note.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;

public class BrowseRecordsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BrowseRecordsActivity target;

  @UiThread
  public BrowseRecordsActivity_ViewBinding(BrowseRecordsActivity target) {
    // Searches from the window's decor view, so the binding has to be made after the activity's
    // layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrowseRecordsActivity_ViewBinding(BrowseRecordsActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type. The
    // quoted field name is used in that error.
    target.listBrowse = Utils.findRequiredViewAsType(source, R.id.list_browse, "field 'listBrowse'", MyListView.class);
    target.myPullScroll = Utils.findRequiredViewAsType(source, R.id.my_pull_scroll, "field 'myPullScroll'", MyPullToRefreshScrollView.class);
  }

  @Override
  public void unbind() {
    BrowseRecordsActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listBrowse = null;
    target.myPullScroll = null;

    super.unbind();
  }
}
