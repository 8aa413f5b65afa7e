/*
 * Connects the twenty-four view fields of ArtListenAdapter's header holder to views found by id in
 * the header view, and clears them in unbind. The constructor expects a source view that contains
 * every listed id. A missing id, or a view of the wrong class, makes construction fail with an
 * exception that names the field. unbind drops the target reference and then nulls each field, so
 * it can succeed only once.
 */
package com.quatelio.artfire.voiceCourse.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

public class ArtListenAdapter$ArtListenHeadViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private ArtListenAdapter.ArtListenHeadViewHolder target;

  /**
   * Marked for the UI thread, the only thread on which Android views may be touched.
   */
  @UiThread
  public ArtListenAdapter$ArtListenHeadViewHolder_ViewBinding(
      ArtListenAdapter.ArtListenHeadViewHolder target, View source) {
    this.target = target;

    // The string argument is used only in the exception message, so it must name the field for a
    // failing lookup to be traceable.
    target.ivArtListenHeadimage = Utils.findRequiredViewAsType(source, R.id.iv_art_listen_headimage, "field 'ivArtListenHeadimage'", ImageView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tvArtListenHeadInfo = Utils.findRequiredViewAsType(source, R.id.tv_art_listen_head_info, "field 'tvArtListenHeadInfo'", TextView.class);
    target.tvArtListenHeadTeacher = Utils.findRequiredViewAsType(source, R.id.tv_art_listen_head_teacher, "field 'tvArtListenHeadTeacher'", TextView.class);
    target.tvArtListenHeadCourseName = Utils.findRequiredViewAsType(source, R.id.tv_art_listen_head_course_name, "field 'tvArtListenHeadCourseName'", TextView.class);
    target.rlType1 = Utils.findRequiredViewAsType(source, R.id.rl_type1, "field 'rlType1'", RelativeLayout.class);
    target.rlType2 = Utils.findRequiredViewAsType(source, R.id.rl_type2, "field 'rlType2'", RelativeLayout.class);
    target.llArtListenBoutique = Utils.findRequiredViewAsType(source, R.id.ll_art_listen_boutique, "field 'llArtListenBoutique'", LinearLayout.class);
    target.llArtListenArtists = Utils.findRequiredViewAsType(source, R.id.ll_art_listen_artists, "field 'llArtListenArtists'", LinearLayout.class);
    target.tvAllMonth = Utils.findRequiredViewAsType(source, R.id.tv_all_month, "field 'tvAllMonth'", TextView.class);
    target.llArtListen = Utils.findRequiredViewAsType(source, R.id.ll_art_listen, "field 'llArtListen'", LinearLayout.class);
    // viewLine is fetched without a type check, so its field accepts any View subclass under that
    // id.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.ivTuwen = Utils.findRequiredViewAsType(source, R.id.iv_tuwen, "field 'ivTuwen'", ImageView.class);
    target.ivLiebiao = Utils.findRequiredViewAsType(source, R.id.iv_liebiao, "field 'ivLiebiao'", ImageView.class);
    target.imgSwitch = Utils.findRequiredViewAsType(source, R.id.img_switch, "field 'imgSwitch'", ImageView.class);
    target.tvCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_course_num, "field 'tvCourseNum'", TextView.class);
    target.llAllMonth = Utils.findRequiredViewAsType(source, R.id.ll_all_month, "field 'llAllMonth'", LinearLayout.class);
    target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
    target.llUiSelect = Utils.findRequiredViewAsType(source, R.id.ll_ui_select, "field 'llUiSelect'", LinearLayout.class);
    // rlType3, rlType4 and llUiSelect2 are required like the rest, so the same header view must
    // contain all of them.
    target.rlType3 = Utils.findRequiredViewAsType(source, R.id.rl_type3, "field 'rlType3'", RelativeLayout.class);
    target.rlType4 = Utils.findRequiredViewAsType(source, R.id.rl_type4, "field 'rlType4'", RelativeLayout.class);
    target.llUiSelect2 = Utils.findRequiredViewAsType(source, R.id.ll_ui_select2, "field 'llUiSelect2'", LinearLayout.class);
    target.tvTuwen = Utils.findRequiredViewAsType(source, R.id.tv_tuwen, "field 'tvTuwen'", TextView.class);
    target.tvLiebiao = Utils.findRequiredViewAsType(source, R.id.tv_liebiao, "field 'tvLiebiao'", TextView.class);
  }

  /**
   * A subclass that overrides unbind must call this implementation, or the fields stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    ArtListenAdapter.ArtListenHeadViewHolder target = this.target;
    // A second unbind throws IllegalStateException. Because the guard reads the field before it is
    // cleared, the fields are nulled at most once per binding instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the header's views be garbage-collected while the holder object may
    // still be referenced.
    target.ivArtListenHeadimage = null;
    target.rlHead = null;
    target.tvArtListenHeadInfo = null;
    target.tvArtListenHeadTeacher = null;
    target.tvArtListenHeadCourseName = null;
    target.rlType1 = null;
    target.rlType2 = null;
    target.llArtListenBoutique = null;
    target.llArtListenArtists = null;
    target.tvAllMonth = null;
    target.llArtListen = null;
    target.viewLine = null;
    target.ivTuwen = null;
    target.ivLiebiao = null;
    target.imgSwitch = null;
    target.tvCourseNum = null;
    target.llAllMonth = null;
    target.llSort = null;
    target.llUiSelect = null;
    target.rlType3 = null;
    target.rlType4 = null;
    target.llUiSelect2 = null;
    target.tvTuwen = null;
    target.tvLiebiao = null;
  }
}
