/*
 * Links each view field of NoticeCommentAdapter.ViewHolder to the child of a row view that has the
 * matching resource id, and releases those links again. The constructor looks up each id in the
 * source view with Utils.findRequiredViewAsType, which fails when a view is missing or has another
 * type. unbind nulls the same fields and the stored holder, so a second call throws.
 */
package com.quatelio.artfire.personalCenter.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

public class NoticeCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the holder from construction until unbind; null means the bindings were already
     * cleared.
     */
    private NoticeCommentAdapter.ViewHolder target;

    @UiThread
    public NoticeCommentAdapter$ViewHolder_ViewBinding(NoticeCommentAdapter.ViewHolder target, View source) {
        this.target = target;

        // The quoted field name is only used in the error raised when the id is absent from the
        // row layout or holds another widget type.
        target.imgHeadimage = Utils.findRequiredViewAsType(source, R.id.img_headimage, "field 'imgHeadimage'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
        target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.imgAnim = Utils.findRequiredViewAsType(source, R.id.img_anim, "field 'imgAnim'", ImageView.class);
        target.rlVoice = Utils.findRequiredViewAsType(source, R.id.rl_voice, "field 'rlVoice'", RelativeLayout.class);
        target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
        target.asktextandimgOnExam = Utils.findRequiredViewAsType(source, R.id.asktextandimg_on_exam, "field 'asktextandimgOnExam'", RelativeLayout.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoticeCommentAdapter.ViewHolder target = this.target;
        // Guards against a repeated unbind, which would otherwise null the fields of a holder that
        // no longer belongs to this binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later unbind call reaches the guard above.
        this.target = null;

        target.imgHeadimage = null;
        target.tvName = null;
        target.tvReply = null;
        target.tvName2 = null;
        target.tvContent = null;
        target.imgAnim = null;
        target.rlVoice = null;
        target.tvDuration = null;
        target.asktextandimgOnExam = null;
        target.tvDate = null;
        target.tvGood = null;
    }
}
