/*
 * Connects DownloadedFragment's @BindView fields to views in an inflated layout and clears them
 * again. The constructor looks up each id in the source view, checks its type and assigns the
 * field. unbind sets every field and its own target to null, so it can run only once per binding.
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

public class DownloadedFragment_ViewBinding implements Unbinder {
  private DownloadedFragment target;

  @UiThread
  public DownloadedFragment_ViewBinding(DownloadedFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent from the layout or the
    // view has another type.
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
    DownloadedFragment target = this.target;
    // A second unbind call reaches here with a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvColumn = null;
    target.tvColumnSum = null;
    target.llColumn = null;
    target.mListView = null;
    target.lvArt = null;
    target.flRoot = null;
  }
}
