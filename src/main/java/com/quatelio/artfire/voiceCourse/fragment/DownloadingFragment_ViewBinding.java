/*
 * Binds the fragment's download-screen views by looking each required id up in the given root view
 * and casting it to its declared widget type, then storing it in the matching fragment field.
 * unbind releases those references once, so the fragment no longer holds its views after teardown.
 */
package com.quatelio.artfire.voiceCourse.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

public class DownloadingFragment_ViewBinding implements Unbinder {
  private DownloadingFragment target;

  @UiThread
  public DownloadingFragment_ViewBinding(DownloadingFragment target, View source) {
    // The target is kept so that unbind can clear the same fragment's fields later.
    this.target = target;

    // Each lookup fails at once if the id is absent or its view has another type, naming the field
    // in the error.
    target.tvDownloadAll = Utils.findRequiredViewAsType(source, R.id.tv_download_all, "field 'tvDownloadAll'", TextView.class);
    target.tvClearAll = Utils.findRequiredViewAsType(source, R.id.tv_clear_all, "field 'tvClearAll'", TextView.class);
    target.tvColumn = Utils.findRequiredViewAsType(source, R.id.tv_column, "field 'tvColumn'", TextView.class);
    target.tvColumnSum = Utils.findRequiredViewAsType(source, R.id.tv_column_sum, "field 'tvColumnSum'", TextView.class);
    target.llColumn = Utils.findRequiredViewAsType(source, R.id.ll_column, "field 'llColumn'", LinearLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.m_list_view, "field 'mListView'", ListView.class);
    target.lvArt = Utils.findRequiredViewAsType(source, R.id.art_list, "field 'lvArt'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadingFragment target = this.target;
    // A second unbind call fails here instead of silently nulling an already cleared fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDownloadAll = null;
    target.tvClearAll = null;
    target.tvColumn = null;
    target.tvColumnSum = null;
    target.llColumn = null;
    target.mListView = null;
    target.lvArt = null;
  }
}
