/*
 * Fills each view field of SeriesMinListAdapter.ViewHolder from one inflated row view, and later
 * clears those fields again. The constructor looks up every id in the source view through Butter
 * Knife's Utils helpers, which throw if a required view is absent or has the wrong type. unbind
 * gives up the holder reference before nulling the fields, so each binding can be cleared only
 * once.
 */
package com.quatelio.artfire.buy.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

/**
 * ButterKnife.bind in the holder's constructor creates one instance per row view, and it is not
 * kept.
 */
public class SeriesMinListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value marks bindings that are already
   * cleared.
   */
  private SeriesMinListAdapter.ViewHolder target;

  @UiThread
  public SeriesMinListAdapter$ViewHolder_ViewBinding(SeriesMinListAdapter.ViewHolder target, View source) {
    this.target = target;

    // isRead, viewLine and viewLine1 are plain View fields, so they use findRequiredView with no
    // cast. The other fields are checked against their declared widget class.
    target.isRead = Utils.findRequiredView(source, R.id.is_read, "field 'isRead'");
    target.tvPeriods = Utils.findRequiredViewAsType(source, R.id.tv_periods, "field 'tvPeriods'", TextView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.imgHeadimage = Utils.findRequiredViewAsType(source, R.id.img_headimage, "field 'imgHeadimage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivPass = Utils.findRequiredViewAsType(source, R.id.iv_pass, "field 'ivPass'", ImageView.class);
    target.editMinData = Utils.findRequiredViewAsType(source, R.id.edit_min_data, "field 'editMinData'", TextView.class);
    target.tvGoToRecordCourse = Utils.findRequiredViewAsType(source, R.id.tv_go_to_record_course, "field 'tvGoToRecordCourse'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.ivLiveState = Utils.findRequiredViewAsType(source, R.id.iv_live_state, "field 'ivLiveState'", ImageView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line1, "field 'viewLine1'");
    target.tvGoToNote = Utils.findRequiredViewAsType(source, R.id.tv_go_to_note, "field 'tvGoToNote'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeriesMinListAdapter.ViewHolder target = this.target;
    // A second call lands here and throws, because the first call already cleared the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.isRead = null;
    target.tvPeriods = null;
    target.tvRole = null;
    target.tvUpdate = null;
    target.viewLine = null;
    target.imgHeadimage = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.ivPass = null;
    target.editMinData = null;
    target.tvGoToRecordCourse = null;
    target.llBottom = null;
    target.ivLiveState = null;
    target.item = null;
    target.viewLine1 = null;
    target.tvGoToNote = null;
  }
}
