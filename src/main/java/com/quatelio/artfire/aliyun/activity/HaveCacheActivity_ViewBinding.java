/*
 * Connects HaveCacheActivity's list view and root layout to views in the inflated hierarchy, and
 * clears them again on unbind. The parent binding handles the base screen's fields, so the
 * constructor calls it first and unbind calls it last.
 */
package com.quatelio.artfire.aliyun.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

/**
 * Binds the finished-cache screen's list and root layout (what ButterKnife generates for its @BindView fields).
 */
public class HaveCacheActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HaveCacheActivity target;

  @UiThread
  public HaveCacheActivity_ViewBinding(HaveCacheActivity target) {
    // With no explicit source, lookups run against the window's decor view, so the content layout
    // must already be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HaveCacheActivity_ViewBinding(HaveCacheActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws if the id is absent or the view has another type, and the quoted
    // field name appears in that error.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.m_list_view, "field 'mListView'", ListView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HaveCacheActivity target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.llRoot = null;

    super.unbind();
  }
}
