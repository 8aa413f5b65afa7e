/*
 * Binds every view field of CommunityAbsorbedAdapter.ViewHolder to its view in a row layout, and
 * later clears those fields again. The constructor looks up each id under the given source view
 * and stores the cast view in the holder. unbind nulls those same fields and then drops the
 * holder. The two methods must stay in step: a field added to the holder needs a lookup here and a
 * matching null assignment in unbind.
 */
package com.quatelio.artfire.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.views.MyListView;

public class CommunityAbsorbedAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private CommunityAbsorbedAdapter.ViewHolder target;

  /**
   * Must run on the UI thread. Utils.findRequiredViewAsType throws IllegalStateException when an
   * id is missing under source or its view is not of the requested class. The error message names
   * the field through the quoted description, so one missing view stops the whole row from
   * binding.
   */
  @UiThread
  public CommunityAbsorbedAdapter$ViewHolder_ViewBinding(CommunityAbsorbedAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgHeadimage = Utils.findRequiredViewAsType(source, R.id.img_headimage, "field 'imgHeadimage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIsNote = Utils.findRequiredViewAsType(source, R.id.tv_is_note, "field 'tvIsNote'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.recyclerDiscuss = Utils.findRequiredViewAsType(source, R.id.recycler_discuss, "field 'recyclerDiscuss'", RecyclerView.class);
    target.tvVideoName = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'tvVideoName'", TextView.class);
    target.tvVideoDur = Utils.findRequiredViewAsType(source, R.id.tv_video_dur, "field 'tvVideoDur'", TextView.class);
    target.tvVideoSize = Utils.findRequiredViewAsType(source, R.id.tv_video_size, "field 'tvVideoSize'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.voiceOnChatfileVoice = Utils.findRequiredViewAsType(source, R.id.voice_on_chatfile_voice, "field 'voiceOnChatfileVoice'", TextView.class);
    target.voicedurationOnChatfileVoice = Utils.findRequiredViewAsType(source, R.id.voiceduration_on_chatfile_voice, "field 'voicedurationOnChatfileVoice'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tvUrlname = Utils.findRequiredViewAsType(source, R.id.tv_urlname, "field 'tvUrlname'", TextView.class);
    // The field named iv is bound as a RelativeLayout, so the layout view with this id must be a
    // RelativeLayout.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", RelativeLayout.class);
    target.rlLink = Utils.findRequiredViewAsType(source, R.id.rl_link, "field 'rlLink'", RelativeLayout.class);
    target.rlIndexes = Utils.findRequiredViewAsType(source, R.id.rl_indexes, "field 'rlIndexes'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDccmtnum = Utils.findRequiredViewAsType(source, R.id.tv_dccmtnum, "field 'tvDccmtnum'", TextView.class);
    target.tvTask = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'tvTask'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
    // Field and id names differ here (myListView from lv_comment, and llMore below from
    // ll_tv_more), so renaming either side means updating this lookup as well.
    target.myListView = Utils.findRequiredViewAsType(source, R.id.lv_comment, "field 'myListView'", MyListView.class);
    target.llBottomLook = Utils.findRequiredViewAsType(source, R.id.ll_bottom_look, "field 'llBottomLook'", LinearLayout.class);
    target.tvBottomComment = Utils.findRequiredViewAsType(source, R.id.tv_bottom_comment, "field 'tvBottomComment'", TextView.class);
    target.tvBottomGood = Utils.findRequiredViewAsType(source, R.id.tv_bottom_good, "field 'tvBottomGood'", TextView.class);
    target.llBottomGood = Utils.findRequiredViewAsType(source, R.id.ll_bottom_good, "field 'llBottomGood'", LinearLayout.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_tv_more, "field 'llMore'", LinearLayout.class);
    target.tvGoComment = Utils.findRequiredViewAsType(source, R.id.tv_go_comment, "field 'tvGoComment'", TextView.class);
    target.llBottomComment = Utils.findRequiredViewAsType(source, R.id.ll_bottom_comment, "field 'llBottomComment'", LinearLayout.class);
    target.tvIsFocus = Utils.findRequiredViewAsType(source, R.id.tv_is_focus, "field 'tvIsFocus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityAbsorbedAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder is dropped before its fields are cleared, so the guard above fails on any later
    // call.
    this.target = null;

    // Nulling each field releases the row's views while the holder object itself may live on.
    // Every field set in the constructor is cleared here.
    target.imgHeadimage = null;
    target.tvName = null;
    target.tvIsNote = null;
    target.tvContent = null;
    target.recyclerDiscuss = null;
    target.tvVideoName = null;
    target.tvVideoDur = null;
    target.tvVideoSize = null;
    target.llContent = null;
    target.rlVideo = null;
    target.tvText = null;
    target.ivImage = null;
    target.voiceOnChatfileVoice = null;
    target.voicedurationOnChatfileVoice = null;
    target.rl = null;
    target.tvUrlname = null;
    target.iv = null;
    target.rlLink = null;
    target.rlIndexes = null;
    target.tvTime = null;
    target.tvDccmtnum = null;
    target.tvTask = null;
    target.tvComment = null;
    target.llRecommend = null;
    target.item = null;
    target.myListView = null;
    target.llBottomLook = null;
    target.tvBottomComment = null;
    target.tvBottomGood = null;
    target.llBottomGood = null;
    target.llMore = null;
    target.tvGoComment = null;
    target.llBottomComment = null;
    target.tvIsFocus = null;
  }
}
