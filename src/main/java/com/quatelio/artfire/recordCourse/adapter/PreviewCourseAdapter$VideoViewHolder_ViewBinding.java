/*
 * Binds the view fields of PreviewCourseAdapter.VideoViewHolder to the views of a video row, and
 * clears them again on unbind. The constructor resolves each id under the source view, checks the
 * view against the field's type and assigns it. unbind drops the stored holder first, then nulls
 * every field the constructor set, and may run only once per binding.
 */
package com.quatelio.artfire.recordCourse.adapter;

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

public class PreviewCourseAdapter$VideoViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields are filled; it becomes null once unbind has run, which is how a
     * second unbind is detected.
     */
    private PreviewCourseAdapter.VideoViewHolder target;

    @UiThread
    public PreviewCourseAdapter$VideoViewHolder_ViewBinding(PreviewCourseAdapter.VideoViewHolder target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws IllegalStateException, naming the quoted field, when
        // the id is missing under source or the view is not of the given class. A layout lacking
        // any of these fourteen ids therefore cannot be bound.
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
        // Copied to a local so this.target can be cleared first; a second call then finds null and
        // throws.
        PreviewCourseAdapter.VideoViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the holder's references so the row's views are no longer reachable through it.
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
