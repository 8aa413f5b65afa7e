/*
 * Wires the views of VoiceDownloadedActivity_back in Butter Knife style. The one-argument
 * constructor uses the window's decor view as the root. The two-argument constructor looks up the
 * list view and root layout by id and keeps the target. unbind nulls those fields.
 */
package com.quatelio.artfire.voiceCourse.acitivity;

import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class VoiceDownloadedActivity_back_ViewBinding extends BaseActivity_ViewBinding {
  private VoiceDownloadedActivity_back target;

  @UiThread
  public VoiceDownloadedActivity_back_ViewBinding(VoiceDownloadedActivity_back target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoiceDownloadedActivity_back_ViewBinding(VoiceDownloadedActivity_back target,
      View source) {
    super(target, source);

    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.m_list_view, "field 'mListView'", ListView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    VoiceDownloadedActivity_back target = this.target;
    // A second unbind call throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.llRoot = null;

    super.unbind();
  }
}
