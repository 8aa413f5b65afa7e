/*
 * Looks up the sixteen views of ArtListenAdapter's item holder by id in the item view, assigns
 * them to the holder's fields, and nulls them all in unbind. Fifteen lookups also verify the view
 * class; tvGlodCircular is taken as a plain View. A second unbind call throws, since the target
 * reference is cleared before the fields.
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

public class ArtListenAdapter$ArtListenViewHolder_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and cleared by unbind.
   */
  private ArtListenAdapter.ArtListenViewHolder target;

  @UiThread
  public ArtListenAdapter$ArtListenViewHolder_ViewBinding(ArtListenAdapter.ArtListenViewHolder target,
      View source) {
    this.target = target;

    // Throws, with the quoted field name in its message, if the id is absent from source or the
    // view is not of the given class, so renaming an id in the layout breaks item creation.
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
    // Found with the untyped lookup, so the field accepts whatever View subclass the layout
    // declares under this id.
    target.tvGlodCircular = Utils.findRequiredView(source, R.id.tv_glod_circular, "field 'tvGlodCircular'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtListenAdapter.ArtListenViewHolder target = this.target;
    // The target is read and cleared before the fields are nulled, so a repeated call fails here
    // instead of writing into a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the item's views from the holder.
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
  }
}
