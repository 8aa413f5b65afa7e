/*
 * Binds the twelve views of a comment row to the fields of CommunityCommentAdapter.ViewHolder, and
 * clears them again. The constructor looks up each id under the source view and assigns it, typed,
 * to the matching holder field. unbind sets every one of those fields back to null and drops the
 * target, so each binding can be cleared only once.
 */
package com.quatelio.artfire.community.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

public class CommunityCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder from construction until unbind. A null value marks the bindings as already
   * cleared.
   */
  private CommunityCommentAdapter.ViewHolder target;

  @UiThread
  public CommunityCommentAdapter$ViewHolder_ViewBinding(CommunityCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent under source or has another view
    // type. The quoted field name is only used in that error message.
    target.imgHeadimage = Utils.findRequiredViewAsType(source, R.id.img_headimage, "field 'imgHeadimage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.asktextandimgOnExam = Utils.findRequiredViewAsType(source, R.id.asktextandimg_on_exam, "field 'asktextandimgOnExam'", RelativeLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", TextView.class);
    target.rlVoiceParent = Utils.findRequiredViewAsType(source, R.id.rl_voice_parent, "field 'rlVoiceParent'", RelativeLayout.class);
    target.voicedurationOnChatfileVoice = Utils.findRequiredViewAsType(source, R.id.voiceduration_on_chatfile_voice, "field 'voicedurationOnChatfileVoice'", TextView.class);
    target.voiceOnChatfileVoice = Utils.findRequiredViewAsType(source, R.id.voice_on_chatfile_voice, "field 'voiceOnChatfileVoice'", TextView.class);
    target.playingAnim2 = Utils.findRequiredViewAsType(source, R.id.playing_anim2, "field 'playingAnim2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityCommentAdapter.ViewHolder target = this.target;
    // A second call to unbind reaches this throw, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are nulled, so any later unbind call fails fast at the
    // check above.
    this.target = null;

    target.imgHeadimage = null;
    target.tvName = null;
    target.tvReply = null;
    target.tvName2 = null;
    target.tvContent = null;
    target.asktextandimgOnExam = null;
    target.tvDate = null;
    target.tvGood = null;
    target.rlVoiceParent = null;
    target.voicedurationOnChatfileVoice = null;
    target.voiceOnChatfileVoice = null;
    target.playingAnim2 = null;
  }
}
