/*
 * Connects the video row holder of AuditionAdapter to its row layout. The constructor looks up
 * fourteen views in the row's root view by id and stores each one in the matching holder field.
 * unbind clears those same fields, and it can do so only once. The holder reference kept between
 * the two calls lets unbind reach the fields and detect a repeated call.
 */
package com.quatelio.artfire.buy.Adapter;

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

public class AuditionAdapter$VideoViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. It is set in the constructor and nulled by the first unbind,
   * which is how a second unbind is recognised.
   */
  private AuditionAdapter.VideoViewHolder target;

  @UiThread
  public AuditionAdapter$VideoViewHolder_ViewBinding(AuditionAdapter.VideoViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the source view for the id and casts the view to the given class. The
    // quoted field name goes into the exception thrown when the id is absent or the view has
    // another type, so every listed id must exist in the row layout.
    target.tvVideoUserName = Utils.findRequiredViewAsType(source, R.id.tv_video_user_name, "field 'tvVideoUserName'", TextView.class);
    target.avatarFrameOnChatfileImage = Utils.findRequiredViewAsType(source, R.id.avatar_frame_on_chatfile_image, "field 'avatarFrameOnChatfileImage'", ImageView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.rlIv = Utils.findRequiredViewAsType(source, R.id.rl_iv, "field 'rlIv'", RelativeLayout.class);
    target.tvVideoName = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'tvVideoName'", TextView.class);
    target.tvVideoDur = Utils.findRequiredViewAsType(source, R.id.tv_video_dur, "field 'tvVideoDur'", TextView.class);
    target.tvVideoSize = Utils.findRequiredViewAsType(source, R.id.tv_video_size, "field 'tvVideoSize'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.rlImageContent = Utils.findRequiredViewAsType(source, R.id.rl_image_content, "field 'rlImageContent'", RelativeLayout.class);
    target.rl3 = Utils.findRequiredViewAsType(source, R.id.rl3, "field 'rl3'", RelativeLayout.class);
    target.ivTeacherNote = Utils.findRequiredViewAsType(source, R.id.iv_teacher_note, "field 'ivTeacherNote'", ImageView.class);
    target.ivStudentNote = Utils.findRequiredViewAsType(source, R.id.iv_student_note, "field 'ivStudentNote'", ImageView.class);
    target.tvNoteNum = Utils.findRequiredViewAsType(source, R.id.tv_note_num, "field 'tvNoteNum'", TextView.class);
    target.rlNote = Utils.findRequiredViewAsType(source, R.id.rl_note, "field 'rlNote'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditionAdapter.VideoViewHolder target = this.target;
    // A second call finds target null and throws, so unbind may run at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the holder's references to the row's views; the order of
    // these assignments has no effect.
    target.tvVideoUserName = null;
    target.avatarFrameOnChatfileImage = null;
    target.iv = null;
    target.rlIv = null;
    target.tvVideoName = null;
    target.tvVideoDur = null;
    target.tvVideoSize = null;
    target.llContent = null;
    target.rlImageContent = null;
    target.rl3 = null;
    target.ivTeacherNote = null;
    target.ivStudentNote = null;
    target.tvNoteNum = null;
    target.rlNote = null;
  }
}
