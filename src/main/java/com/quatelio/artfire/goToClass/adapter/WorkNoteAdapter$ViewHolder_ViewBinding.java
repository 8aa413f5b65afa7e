/*
 * Connects a WorkNoteAdapter.ViewHolder to the views of one inflated row, and later disconnects
 * it. The constructor looks up each id inside the given root view and stores the match in the
 * holder's field of the same name. unbind hands the holder back by nulling those same fields. The
 * target field is the only state, and a null target marks that unbinding has already happened, so
 * unbind can succeed only once per binder.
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

public class WorkNoteAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. The constructor sets it once and unbind clears it to null, then uses
     * that null as its already-unbound check.
     */
    private WorkNoteAdapter.ViewHolder target;

    /**
     * Runs on the main thread. Each lookup searches source by id, casts the result to the given
     * class and throws if the id is absent or the view has another type. The quoted text names the
     * field in that error, so a layout missing any one of these ids fails at binding time rather
     * than later when the view is used.
     */
    @UiThread
    public WorkNoteAdapter$ViewHolder_ViewBinding(WorkNoteAdapter.ViewHolder target, View source) {
        this.target = target;

        target.imgHeadimage = Utils.findRequiredViewAsType(source, R.id.img_headimage, "field 'imgHeadimage'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvIsNote = Utils.findRequiredViewAsType(source, R.id.tv_is_note, "field 'tvIsNote'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.recyclerDiscuss = Utils.findRequiredViewAsType(source, R.id.recycler_discuss, "field 'recyclerDiscuss'", RecyclerView.class);
        target.tvVideoName = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'tvVideoName'", TextView.class);
        target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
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
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", RelativeLayout.class);
        target.rlLink = Utils.findRequiredViewAsType(source, R.id.rl_link, "field 'rlLink'", RelativeLayout.class);
        target.rlIndexes = Utils.findRequiredViewAsType(source, R.id.rl_indexes, "field 'rlIndexes'", RelativeLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvDccmtnum = Utils.findRequiredViewAsType(source, R.id.tv_dccmtnum, "field 'tvDccmtnum'", TextView.class);
        target.tvTask = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'tvTask'", TextView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
        // The field is a plain View, so no class is passed for a cast; only the view's presence is
        // required.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
    }

    /**
     * Subclasses that override this must call it, because only this method clears the holder's
     * view references.
     */
    @Override
    @CallSuper
    public void unbind() {
        WorkNoteAdapter.ViewHolder target = this.target;
        // A second call finds target already null and throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binder drops its own reference to the holder; the
        // local copy is still used to null the views below.
        this.target = null;

        // Dropping each view reference lets the row's view tree be released while the holder
        // object itself may live on.
        target.imgHeadimage = null;
        target.tvName = null;
        target.tvIsNote = null;
        target.tvContent = null;
        target.recyclerDiscuss = null;
        target.tvVideoName = null;
        target.ivVideo = null;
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
        target.line = null;
        target.item = null;
    }
}
