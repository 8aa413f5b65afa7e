/*
 * Fills in and later clears the view fields of NoteDetailsListAdapter.ViewHolder. The constructor
 * looks up each child of an inflated row by resource id and stores it in the matching holder
 * field, and unbind sets every one of those fields back to null. ButterKnife.bind finds this class
 * by the holder's class name and runs its constructor. unbind may run only once after that,
 * because it drops its reference to the holder.
 */
package com.quatelio.artfire.note.adapter;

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

public class NoteDetailsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. It is non-null from construction until unbind, which
   * is how a second unbind call is detected.
   */
  private NoteDetailsListAdapter.ViewHolder viewHolder;

  @UiThread
  public NoteDetailsListAdapter$ViewHolder_ViewBinding(NoteDetailsListAdapter.ViewHolder viewHolder, View source) {
    // Runs on the main thread, as the annotation requires. Each lookup searches source's hierarchy
    // for one id. Utils.findRequiredViewAsType throws IllegalStateException when the id is absent
    // or the view is not of the given class, and the quoted field name only feeds that message. So
    // the row layout must contain all 26 ids, even ones a given row keeps hidden.
    this.viewHolder = viewHolder;
    viewHolder.imgHeadimage = Utils.findRequiredViewAsType(source, R.id.img_headimage, "field 'imgHeadimage'", ImageView.class);
    viewHolder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    viewHolder.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    viewHolder.ivNoteMore = Utils.findRequiredViewAsType(source, R.id.iv_note_more, "field 'ivNoteMore'", ImageView.class);
    viewHolder.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    viewHolder.recyclerDiscuss = Utils.findRequiredViewAsType(source, R.id.recycler_discuss, "field 'recyclerDiscuss'", RecyclerView.class);
    viewHolder.tvVideoName = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'tvVideoName'", TextView.class);
    viewHolder.tvVideoDur = Utils.findRequiredViewAsType(source, R.id.tv_video_dur, "field 'tvVideoDur'", TextView.class);
    viewHolder.tvVideoSize = Utils.findRequiredViewAsType(source, R.id.tv_video_size, "field 'tvVideoSize'", TextView.class);
    viewHolder.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    viewHolder.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    viewHolder.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    viewHolder.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    viewHolder.voiceOnChatfileVoice = Utils.findRequiredViewAsType(source, R.id.voice_on_chatfile_voice, "field 'voiceOnChatfileVoice'", TextView.class);
    viewHolder.voicedurationOnChatfileVoice = Utils.findRequiredViewAsType(source, R.id.voiceduration_on_chatfile_voice, "field 'voicedurationOnChatfileVoice'", TextView.class);
    viewHolder.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    viewHolder.tvUrlname = Utils.findRequiredViewAsType(source, R.id.tv_urlname, "field 'tvUrlname'", TextView.class);
    viewHolder.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", RelativeLayout.class);
    viewHolder.rlLink = Utils.findRequiredViewAsType(source, R.id.rl_link, "field 'rlLink'", RelativeLayout.class);
    viewHolder.rlIndexes = Utils.findRequiredViewAsType(source, R.id.rl_indexes, "field 'rlIndexes'", RelativeLayout.class);
    viewHolder.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    viewHolder.tvCourseTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_course_teacher_name, "field 'tvCourseTeacherName'", TextView.class);
    viewHolder.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    viewHolder.tvPrivateLock = Utils.findRequiredViewAsType(source, R.id.tv_private_lock, "field 'tvPrivateLock'", ImageView.class);
    // The holder field is a plain View, so the untyped lookup is used and no class check happens.
    viewHolder.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    viewHolder.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clears in two steps. First this.viewHolder is set to null, so any later call fails at the
    // null check. Then each view field of the holder is nulled, so the holder stops referencing
    // the row's views. Overrides must call super, as CallSuper states.
    NoteDetailsListAdapter.ViewHolder viewHolder = this.viewHolder;
    // A second call finds null here and throws rather than touching a holder this binding has
    // already released.
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.viewHolder = null;

    viewHolder.imgHeadimage = null;
    viewHolder.tvName = null;
    viewHolder.tvNote = null;
    viewHolder.ivNoteMore = null;
    viewHolder.tvContent = null;
    viewHolder.recyclerDiscuss = null;
    viewHolder.tvVideoName = null;
    viewHolder.tvVideoDur = null;
    viewHolder.tvVideoSize = null;
    viewHolder.llContent = null;
    viewHolder.rlVideo = null;
    viewHolder.tvText = null;
    viewHolder.ivImage = null;
    viewHolder.voiceOnChatfileVoice = null;
    viewHolder.voicedurationOnChatfileVoice = null;
    viewHolder.rl = null;
    viewHolder.tvUrlname = null;
    viewHolder.iv = null;
    viewHolder.rlLink = null;
    viewHolder.rlIndexes = null;
    viewHolder.tvCourseName = null;
    viewHolder.tvCourseTeacherName = null;
    viewHolder.tvTime = null;
    viewHolder.tvPrivateLock = null;
    viewHolder.line = null;
    viewHolder.item = null;
  }
}
