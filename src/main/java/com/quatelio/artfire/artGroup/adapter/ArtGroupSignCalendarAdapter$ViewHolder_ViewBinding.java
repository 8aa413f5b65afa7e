/*
 * Binds and releases the views of one row holder of the sign-calendar list adapter. The
 * constructor looks up twenty-two views under the row's root by resource id and stores each in the
 * matching ViewHolder field. unbind later nulls those same fields and drops the holder reference.
 * ButterKnife.bind in the holder's constructor creates this object, so the fields are filled
 * before the adapter reads them, and unbind can succeed only once per instance.
 */
package com.quatelio.artfire.artGroup.adapter;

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

/**
 * Implements Unbinder so the binding ButterKnife returns can be released; the instance keeps its
 * holder reference until unbind clears it.
 */
public class ArtGroupSignCalendarAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it becomes null after unbind, which is how a second unbind call is
   * detected.
   */
  private ArtGroupSignCalendarAdapter.ViewHolder target;

  /**
   * Runs on the UI thread because it touches views; source is the inflated row root, and every
   * lookup searches only below it.
   */
  @UiThread
  public ArtGroupSignCalendarAdapter$ViewHolder_ViewBinding(ArtGroupSignCalendarAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the requested
    // class; the quoted field name only labels that error message.
    target.ivItemArtGroupIcon = Utils.findRequiredViewAsType(source, R.id.iv_item_art_group_icon, "field 'ivItemArtGroupIcon'", ImageView.class);
    target.tvItemArtGroupName = Utils.findRequiredViewAsType(source, R.id.tv_item_art_group_name, "field 'tvItemArtGroupName'", TextView.class);
    target.tvItemArtGroupTime = Utils.findRequiredViewAsType(source, R.id.tv_item_art_group_time, "field 'tvItemArtGroupTime'", TextView.class);
    target.ivItemArtGroupPic = Utils.findRequiredViewAsType(source, R.id.iv_item_art_group_pic, "field 'ivItemArtGroupPic'", ImageView.class);
    target.tvItemArtGroupStr = Utils.findRequiredViewAsType(source, R.id.tv_item_art_group_str, "field 'tvItemArtGroupStr'", TextView.class);
    target.tvItemArtGroupZan = Utils.findRequiredViewAsType(source, R.id.tv_item_art_group_zan, "field 'tvItemArtGroupZan'", TextView.class);
    target.tvItemArtGroupComment1Name = Utils.findRequiredViewAsType(source, R.id.tv_item_art_group_comment1_name, "field 'tvItemArtGroupComment1Name'", TextView.class);
    target.tvItemArtGroupComment1Content = Utils.findRequiredViewAsType(source, R.id.tv_item_art_group_comment1_content, "field 'tvItemArtGroupComment1Content'", TextView.class);
    target.llItemArtGroupComment1 = Utils.findRequiredViewAsType(source, R.id.ll_item_art_group_comment1, "field 'llItemArtGroupComment1'", LinearLayout.class);
    target.tvItemArtGroupComment2Name = Utils.findRequiredViewAsType(source, R.id.tv_item_art_group_comment2_name, "field 'tvItemArtGroupComment2Name'", TextView.class);
    target.tvItemArtGroupComment2Content = Utils.findRequiredViewAsType(source, R.id.tv_item_art_group_comment2_content, "field 'tvItemArtGroupComment2Content'", TextView.class);
    target.llItemArtGroupComment2 = Utils.findRequiredViewAsType(source, R.id.ll_item_art_group_comment2, "field 'llItemArtGroupComment2'", LinearLayout.class);
    target.tvItemArtGroupComment3Name = Utils.findRequiredViewAsType(source, R.id.tv_item_art_group_comment3_name, "field 'tvItemArtGroupComment3Name'", TextView.class);
    target.tvItemArtGroupComment3Content = Utils.findRequiredViewAsType(source, R.id.tv_item_art_group_comment3_content, "field 'tvItemArtGroupComment3Content'", TextView.class);
    target.llItemArtGroupComment3 = Utils.findRequiredViewAsType(source, R.id.ll_item_art_group_comment3, "field 'llItemArtGroupComment3'", LinearLayout.class);
    target.tvItemArtGroupCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_item_art_group_comment_num, "field 'tvItemArtGroupCommentNum'", TextView.class);
    target.llItemArtGroup = Utils.findRequiredViewAsType(source, R.id.ll_item_art_group, "field 'llItemArtGroup'", LinearLayout.class);
    // tvShare, tvComment and tvFabulous are requested as ImageView, so the views with these ids in
    // the row layout must be ImageView or a subclass, or the lookup throws.
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", ImageView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", ImageView.class);
    target.tvFabulous = Utils.findRequiredViewAsType(source, R.id.tv_fabulous, "field 'tvFabulous'", ImageView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", TextView.class);
    target.rlZan = Utils.findRequiredViewAsType(source, R.id.rl_zan, "field 'rlZan'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtGroupSignCalendarAdapter.ViewHolder target = this.target;
    // This guard makes unbind single-use: after the first call target is null, and any further
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the stored reference marks this binding as spent; the local copy is still used to
    // null the fields below.
    this.target = null;

    // After this block every bound field of the holder is null, so the holder no longer references
    // the row's views and any later read gets null.
    target.ivItemArtGroupIcon = null;
    target.tvItemArtGroupName = null;
    target.tvItemArtGroupTime = null;
    target.ivItemArtGroupPic = null;
    target.tvItemArtGroupStr = null;
    target.tvItemArtGroupZan = null;
    target.tvItemArtGroupComment1Name = null;
    target.tvItemArtGroupComment1Content = null;
    target.llItemArtGroupComment1 = null;
    target.tvItemArtGroupComment2Name = null;
    target.tvItemArtGroupComment2Content = null;
    target.llItemArtGroupComment2 = null;
    target.tvItemArtGroupComment3Name = null;
    target.tvItemArtGroupComment3Content = null;
    target.llItemArtGroupComment3 = null;
    target.tvItemArtGroupCommentNum = null;
    target.llItemArtGroup = null;
    target.tvShare = null;
    target.tvComment = null;
    target.tvFabulous = null;
    target.tvZan = null;
    target.rlZan = null;
  }
}
