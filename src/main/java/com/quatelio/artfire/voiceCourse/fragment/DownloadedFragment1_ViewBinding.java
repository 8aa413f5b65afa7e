/*
 * Binds and releases the fragment's six view fields. The constructor finds each one by id in the
 * inflated view and assigns it, and unbind sets them back to null. A view that is missing or of
 * the wrong type makes findRequiredViewAsType throw, with the field named in the message.
 */
package com.quatelio.artfire.voiceCourse.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

public class DownloadedFragment1_ViewBinding implements Unbinder {
  private DownloadedFragment1 target;

  @UiThread
  public DownloadedFragment1_ViewBinding(DownloadedFragment1 target, View source) {
    this.target = target;

    target.tvColumn = Utils.findRequiredViewAsType(source, R.id.tv_column, "field 'tvColumn'", TextView.class);
    target.tvColumnSum = Utils.findRequiredViewAsType(source, R.id.tv_column_sum, "field 'tvColumnSum'", TextView.class);
    target.llColumn = Utils.findRequiredViewAsType(source, R.id.ll_column, "field 'llColumn'", LinearLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.m_list_view, "field 'mListView'", ListView.class);
    target.lvArt = Utils.findRequiredViewAsType(source, R.id.lv_art, "field 'lvArt'", ListView.class);
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", LinearLayoutCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadedFragment1 target = this.target;
    // A second call throws, because the first call cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this binding keeps no hold on the fragment.
    this.target = null;

    target.tvColumn = null;
    target.tvColumnSum = null;
    target.llColumn = null;
    target.mListView = null;
    target.lvArt = null;
    target.flRoot = null;
  }
}
