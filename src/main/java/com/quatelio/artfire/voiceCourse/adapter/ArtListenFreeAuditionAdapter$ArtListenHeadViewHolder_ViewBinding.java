/*
 * Binds the seven view fields of ArtListenFreeAuditionAdapter.ArtListenHeadViewHolder to views
 * found by id inside a source view, and later sets them back to null. The constructor does every
 * lookup at once, so the holder's fields are filled before the holder is used. unbind reverses
 * this and can succeed only once for each binding.
 */
package com.quatelio.artfire.voiceCourse.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.views.CheckOverSizeTextView;

public class ArtListenFreeAuditionAdapter$ArtListenHeadViewHolder_ViewBinding implements Unbinder {
  private ArtListenFreeAuditionAdapter.ArtListenHeadViewHolder target;

  @UiThread
  public ArtListenFreeAuditionAdapter$ArtListenHeadViewHolder_ViewBinding(ArtListenFreeAuditionAdapter.ArtListenHeadViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. If the id is missing from source, or the view found is not of the
    // given class, it throws with the quoted field name in the message. So the header layout must
    // contain all seven ids.
    target.ivArtListenHeadimage = Utils.findRequiredViewAsType(source, R.id.iv_art_listen_headimage, "field 'ivArtListenHeadimage'", ImageView.class);
    target.tvFreeAuditionTitle = Utils.findRequiredViewAsType(source, R.id.tv_free_audition_title, "field 'tvFreeAuditionTitle'", TextView.class);
    target.tvFreeAuditionTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_free_audition_teacher_name, "field 'tvFreeAuditionTeacherName'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tvFreeAuditionIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_free_audition_introduction, "field 'tvFreeAuditionIntroduction'", CheckOverSizeTextView.class);
    target.tvFreeAuditionLookMore = Utils.findRequiredViewAsType(source, R.id.tv_free_audition_look_more, "field 'tvFreeAuditionLookMore'", TextView.class);
    target.tvHeadTit = Utils.findRequiredViewAsType(source, R.id.tv_head_tit, "field 'tvHeadTit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtListenFreeAuditionAdapter.ArtListenHeadViewHolder target = this.target;
    // A second unbind finds target already null, because the first call cleared it below, and
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivArtListenHeadimage = null;
    target.tvFreeAuditionTitle = null;
    target.tvFreeAuditionTeacherName = null;
    target.rlHead = null;
    target.tvFreeAuditionIntroduction = null;
    target.tvFreeAuditionLookMore = null;
    target.tvHeadTit = null;
  }
}
