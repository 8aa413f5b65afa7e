/*
 * Connects each view field of a CommnuityCommentListAdapter.ViewHolder to a child of the given row
 * view, and later releases those references. The constructor must run before the holder's fields
 * are used. unbind then reverses every assignment, and it may be called only once per binding
 * object.
 */
package com.quatelio.artfire.community.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

public class CommnuityCommentListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; unbind uses null here to tell that
   * the bindings are already gone.
   */
  private CommnuityCommentListAdapter.ViewHolder holder;

  /**
   * Looks up each view by its ID inside source and stores it on the holder. findRequiredViewAsType
   * fails with an exception if an ID is missing from the row layout or the view is not of the
   * stated class. The quoted field name is used in that error message.
   */
  @UiThread
  public CommnuityCommentListAdapter$ViewHolder_ViewBinding(CommnuityCommentListAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.imgHeadimage = Utils.findRequiredViewAsType(source, R.id.img_headimage, "field 'imgHeadimage'", ImageView.class);
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    holder.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    holder.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    holder.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    holder.asktextandimgOnExam = Utils.findRequiredViewAsType(source, R.id.asktextandimg_on_exam, "field 'asktextandimgOnExam'", RelativeLayout.class);
    holder.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    holder.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", TextView.class);
    holder.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
    // bottomLine is declared as a plain View, so it needs only the lookup and no type cast.
    holder.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    holder.tvExpendMessage = Utils.findRequiredViewAsType(source, R.id.tv_expend_message, "field 'tvExpendMessage'", TextView.class);
    holder.ivId = Utils.findRequiredViewAsType(source, R.id.iv_id, "field 'ivId'", ImageView.class);
    holder.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    holder.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    holder.rlVoiceParent = Utils.findRequiredViewAsType(source, R.id.rl_voice_parent, "field 'rlVoiceParent'", RelativeLayout.class);
    holder.voicedurationOnChatfileVoice = Utils.findRequiredViewAsType(source, R.id.voiceduration_on_chatfile_voice, "field 'voicedurationOnChatfileVoice'", TextView.class);
    holder.voiceOnChatfileVoice = Utils.findRequiredViewAsType(source, R.id.voice_on_chatfile_voice, "field 'voiceOnChatfileVoice'", TextView.class);
    holder.playingAnim2 = Utils.findRequiredViewAsType(source, R.id.playing_anim2, "field 'playingAnim2'", ImageView.class);
    holder.ivIsTeacher = Utils.findRequiredViewAsType(source, R.id.iv_is_teacher, "field 'ivIsTeacher'", ImageView.class);
  }

  /**
   * Nulls every field set in the constructor so the holder no longer keeps the row's views alive.
   */
  @Override
  @CallSuper
  public void unbind() {
    CommnuityCommentListAdapter.ViewHolder holder = this.holder;
    // A second call finds holder already null and throws, so callers must unbind each binding
    // exactly once.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated call fails at the check above even if
    // this call is interrupted.
    this.holder = null;

    holder.imgHeadimage = null;
    holder.tvName = null;
    holder.tvReply = null;
    holder.tvName2 = null;
    holder.tvContent = null;
    holder.asktextandimgOnExam = null;
    holder.tvDate = null;
    holder.tvGood = null;
    holder.rlParent = null;
    holder.bottomLine = null;
    holder.tvExpendMessage = null;
    holder.ivId = null;
    holder.loading = null;
    holder.llLoading = null;
    holder.rlVoiceParent = null;
    holder.voicedurationOnChatfileVoice = null;
    holder.voiceOnChatfileVoice = null;
    holder.playingAnim2 = null;
    holder.ivIsTeacher = null;
  }
}
