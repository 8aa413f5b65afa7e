/*
 * Connects the views of CreateNoteActivity's layout to its fields and disconnects them again. The
 * one-argument constructor searches the window's decor view. The two-argument constructor looks up
 * each id under the given root, and findRequiredViewAsType throws if a view is missing or has
 * another type. unbind nulls every field it set and then calls the base unbind; calling it a
 * second time throws IllegalStateException.
 */
package com.quatelio.artfire.note.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class CreateNoteActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Activity whose fields are bound. It becomes null after unbind, which is how a repeated
     * unbind is detected.
     */
    private CreateNoteActivity target;

    @UiThread
    public CreateNoteActivity_ViewBinding(CreateNoteActivity target) {
        // Searches the whole window, so the activity's layout must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateNoteActivity_ViewBinding(CreateNoteActivity target, View source) {
        // The base binding receives the same target and root before this class binds its own
        // fields.
        super(target, source);

        this.target = target;

        // Each lookup passes a description naming the field, which goes into the exception text
        // when the view is missing or has another type.
        target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
        target.recyclerCreateNote = Utils.findRequiredViewAsType(source, R.id.recycler_create_note, "field 'recyclerCreateNote'", RecyclerView.class);
        target.tvIsPrivate = Utils.findRequiredViewAsType(source, R.id.tv_is_private, "field 'tvIsPrivate'", TextView.class);
        target.llIsPrivate = Utils.findRequiredViewAsType(source, R.id.ll_is_private, "field 'llIsPrivate'", LinearLayout.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.voiceOnChatfileVoice = Utils.findRequiredViewAsType(source, R.id.voice_on_chatfile_voice, "field 'voiceOnChatfileVoice'", TextView.class);
        target.voicedurationOnChatfileVoice = Utils.findRequiredViewAsType(source, R.id.voiceduration_on_chatfile_voice, "field 'voicedurationOnChatfileVoice'", TextView.class);
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        target.tvSetPrivate = Utils.findRequiredViewAsType(source, R.id.tv_set_private, "field 'tvSetPrivate'", TextView.class);
        target.tvUrlname = Utils.findRequiredViewAsType(source, R.id.tv_urlname, "field 'tvUrlname'", TextView.class);
        // iv is bound as a RelativeLayout, matching the type of its field.
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", RelativeLayout.class);
        target.rlLink = Utils.findRequiredViewAsType(source, R.id.rl_link, "field 'rlLink'", RelativeLayout.class);
        target.tvVideoName = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'tvVideoName'", TextView.class);
        target.tvVideoDur = Utils.findRequiredViewAsType(source, R.id.tv_video_dur, "field 'tvVideoDur'", TextView.class);
        target.tvVideoSize = Utils.findRequiredViewAsType(source, R.id.tv_video_size, "field 'tvVideoSize'", TextView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CreateNoteActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so any later call sees this binding as already
        // released.
        this.target = null;

        target.edtContent = null;
        target.recyclerCreateNote = null;
        target.tvIsPrivate = null;
        target.llIsPrivate = null;
        target.tvText = null;
        target.ivImage = null;
        target.voiceOnChatfileVoice = null;
        target.voicedurationOnChatfileVoice = null;
        target.rl = null;
        target.tvSetPrivate = null;
        target.tvUrlname = null;
        target.iv = null;
        target.rlLink = null;
        target.tvVideoName = null;
        target.tvVideoDur = null;
        target.tvVideoSize = null;
        target.llContent = null;
        target.rlVideo = null;

        // The base unbind runs last, after this class's fields are nulled.
        super.unbind();
    }
}
