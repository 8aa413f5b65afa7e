/*
 * Finds the cache list and the root layout in the view tree and assigns them to the activity's
 * fields. Unbind nulls them and then lets the base binding release its own.
 */
package com.quatelio.artfire.aliyun.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class CacheActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CacheActivity target;

  @UiThread
  public CacheActivity_ViewBinding(CacheActivity target) {
    // The decor view is the root for the lookups. A lookup throws when an id is absent or has the
    // wrong type.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CacheActivity_ViewBinding(CacheActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.m_list_view, "field 'mListView'", ListView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    CacheActivity target = this.target;
    // Guards against unbinding twice, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.llRoot = null;

    super.unbind();
  }
}
