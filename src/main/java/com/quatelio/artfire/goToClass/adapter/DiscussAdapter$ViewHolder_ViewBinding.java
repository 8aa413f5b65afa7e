/*
 * Copies the views of one discussion row into the fields of DiscussAdapter.ViewHolder, and can
 * later clear them. The constructor looks up each id in the row view and stores the view in the
 * matching holder field. unbind drops its own reference to the holder first and then nulls every
 * field, so a second unbind call throws. ButterKnife.bind, called in the holder's constructor,
 * finds this class by its name, so the class name and package must stay in step with the holder.
 */
package com.quatelio.artfire.goToClass.adapter;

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

public class DiscussAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It is set to null by unbind, and that null is how a
   * repeated unbind is detected.
   */
  private DiscussAdapter.ViewHolder target;

  @UiThread
  public DiscussAdapter$ViewHolder_ViewBinding(DiscussAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgHeadimage = Utils.findRequiredViewAsType(source, R.id.img_headimage, "field 'imgHeadimage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIsNote = Utils.findRequiredViewAsType(source, R.id.tv_is_note, "field 'tvIsNote'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.recyclerDiscuss = Utils.findRequiredViewAsType(source, R.id.recycler_discuss, "field 'recyclerDiscuss'", RecyclerView.class);
    target.tvVideoName = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'tvVideoName'", TextView.class);
    target.tvVideoDur = Utils.findRequiredViewAsType(source, R.id.tv_video_dur, "field 'tvVideoDur'", TextView.class);
    target.tvVideoSize = Utils.findRequiredViewAsType(source, R.id.tv_video_size, "field 'tvVideoSize'", TextView.class);
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'tvPraise'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.voiceOnChatfileVoice = Utils.findRequiredViewAsType(source, R.id.voice_on_chatfile_voice, "field 'voiceOnChatfileVoice'", TextView.class);
    target.voicedurationOnChatfileVoice = Utils.findRequiredViewAsType(source, R.id.voiceduration_on_chatfile_voice, "field 'voicedurationOnChatfileVoice'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tvUrlname = Utils.findRequiredViewAsType(source, R.id.tv_urlname, "field 'tvUrlname'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", RelativeLayout.class);
    target.rlLink = Utils.findRequiredViewAsType(source, R.id.rl_link, "field 'rlLink'", RelativeLayout.class);
    target.rlIndexes = Utils.findRequiredViewAsType(source, R.id.rl_indexes, "field 'rlIndexes'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDccmtnum = Utils.findRequiredViewAsType(source, R.id.tv_dccmtnum, "field 'tvDccmtnum'", TextView.class);
    target.tvTask = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'tvTask'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    // The field is a plain View, so this lookup needs no cast.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscussAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the holder stop pointing at the row's views once the binding is
    // released.
    target.imgHeadimage = null;
    target.tvName = null;
    target.tvIsNote = null;
    target.tvContent = null;
    target.recyclerDiscuss = null;
    target.tvVideoName = null;
    target.tvVideoDur = null;
    target.tvVideoSize = null;
    target.tvPraise = null;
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
    target.line = null;
    target.item = null;
  }
}
