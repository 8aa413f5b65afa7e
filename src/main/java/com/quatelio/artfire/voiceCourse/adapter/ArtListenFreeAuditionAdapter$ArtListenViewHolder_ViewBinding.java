/*
 * Binds nineteen view fields of ArtListenFreeAuditionAdapter.ArtListenViewHolder to views found by
 * id inside a source view, and clears them again on unbind. The constructor fills every field up
 * front, so onBindViewHolder can use any of them at once. unbind first drops the holder reference
 * and then sets each field to null, so one binding can be released only once.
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

public class ArtListenFreeAuditionAdapter$ArtListenViewHolder_ViewBinding implements Unbinder {
  private ArtListenFreeAuditionAdapter.ArtListenViewHolder target;

  @UiThread
  public ArtListenFreeAuditionAdapter$ArtListenViewHolder_ViewBinding(ArtListenFreeAuditionAdapter.ArtListenViewHolder target,
      View source) {
    // Kept so that unbind knows which holder to clear; a null here afterwards marks the binding as
    // released.
    this.target = target;

    // Every lookup is required. An id missing from source, or a view of another class, throws with
    // the quoted field name in the message. So the row layout must contain all nineteen ids.
    target.rlImageBg = Utils.findRequiredViewAsType(source, R.id.rl_image_bg, "field 'rlImageBg'", RelativeLayout.class);
    target.ivBottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'ivBottom'", ImageView.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.tvTitName = Utils.findRequiredViewAsType(source, R.id.tv_tit_name, "field 'tvTitName'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.llTitleTime = Utils.findRequiredViewAsType(source, R.id.ll_title_time, "field 'llTitleTime'", LinearLayout.class);
    target.ivArtListenImage = Utils.findRequiredViewAsType(source, R.id.iv_art_listen_image, "field 'ivArtListenImage'", ImageView.class);
    target.tvArtListenName = Utils.findRequiredViewAsType(source, R.id.tv_art_listen_name, "field 'tvArtListenName'", TextView.class);
    target.tvArtListenNum = Utils.findRequiredViewAsType(source, R.id.tv_art_listen_num, "field 'tvArtListenNum'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.rlPlay = Utils.findRequiredViewAsType(source, R.id.rl_play, "field 'rlPlay'", RelativeLayout.class);
    target.rlPlay2 = Utils.findRequiredViewAsType(source, R.id.rl_play2, "field 'rlPlay2'", RelativeLayout.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.tvArtListenStarTime = Utils.findRequiredViewAsType(source, R.id.tv_art_listen_star_time, "field 'tvArtListenStarTime'", TextView.class);
    target.tvTitNameTime = Utils.findRequiredViewAsType(source, R.id.tv_tit_name_time, "field 'tvTitNameTime'", TextView.class);
    // This lookup has no type check because the field is declared as a plain View, so any view
    // class under this id is accepted.
    target.tvGlodCircular = Utils.findRequiredView(source, R.id.tv_glod_circular, "field 'tvGlodCircular'");
    target.ivTop2 = Utils.findRequiredViewAsType(source, R.id.iv_top2, "field 'ivTop2'", ImageView.class);
    target.llBottomView = Utils.findRequiredViewAsType(source, R.id.ll_bottom_view, "field 'llBottomView'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtListenFreeAuditionAdapter.ArtListenViewHolder target = this.target;
    // Calling unbind twice throws here, since the earlier call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the holder no longer refers to any of the bound views.
    target.rlImageBg = null;
    target.ivBottom = null;
    target.ivTop = null;
    target.tvTitName = null;
    target.tvMore = null;
    target.llTitleTime = null;
    target.ivArtListenImage = null;
    target.tvArtListenName = null;
    target.tvArtListenNum = null;
    target.iv = null;
    target.rlPlay = null;
    target.rlPlay2 = null;
    target.ll1 = null;
    target.tvArtListenStarTime = null;
    target.tvTitNameTime = null;
    target.tvGlodCircular = null;
    target.ivTop2 = null;
    target.llBottomView = null;
    target.tvTitle = null;
  }
}
