/*
 * Binds the eleven views of a DownloadAdapter row holder by id inside the row view passed in, and
 * nulls them on unbind. It has no base binding class, so these fields are all it owns. The
 * holder's constructor reaches it through ButterKnife.bind, once per inflated row.
 */
package com.quatelio.artfire.aliyun.adapter;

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
import com.quatelio.artfire.views.CircleProgress;

public class DownloadAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DownloadAdapter.ViewHolder target;

    @UiThread
    public DownloadAdapter$ViewHolder_ViewBinding(DownloadAdapter.ViewHolder target, View source) {
        this.target = target;

        target.cpEditProgress = Utils.findRequiredViewAsType(source, R.id.cp_edit_progress, "field 'cpEditProgress'", CircleProgress.class);
        target.ivVoicePlay = Utils.findRequiredViewAsType(source, R.id.iv_voice_play, "field 'ivVoicePlay'", ImageView.class);
        target.rlSelect = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'rlSelect'", RelativeLayout.class);
        target.tvVideoName = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'tvVideoName'", TextView.class);
        target.tvVoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'tvVoiceTime'", TextView.class);
        target.tvVideoSize = Utils.findRequiredViewAsType(source, R.id.tv_video_size, "field 'tvVideoSize'", TextView.class);
        target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
        target.tvVideoProgress = Utils.findRequiredViewAsType(source, R.id.tv_video_progress, "field 'tvVideoProgress'", TextView.class);
        target.tvVideoEstimatedState = Utils.findRequiredViewAsType(source, R.id.tv_video_estimated_state, "field 'tvVideoEstimatedState'", TextView.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        target.tvVideoError = Utils.findRequiredViewAsType(source, R.id.tv_video_error, "field 'tvVideoError'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DownloadAdapter.ViewHolder target = this.target;
        // Once target is null the binding counts as released, and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cpEditProgress = null;
        target.ivVoicePlay = null;
        target.rlSelect = null;
        target.tvVideoName = null;
        target.tvVoiceTime = null;
        target.tvVideoSize = null;
        target.llVideo = null;
        target.tvVideoProgress = null;
        target.tvVideoEstimatedState = null;
        target.rlRoot = null;
        target.tvVideoError = null;
    }
}
