/*
 * Fills the nine view fields of an uploaded-video row holder by looking each one up by id in the
 * row view, and clears them again on unbind. Each lookup must find a view of the stated type or
 * construction fails. unbind can run only once per binding: the first call drops the holder
 * reference, so a second call throws instead of nulling fields again.
 */
package com.quatelio.artfire.aliyun.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

public class UploadAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled; null means unbind has already run.
     */
    private UploadAdapter.ViewHolder target;

    @UiThread
    public UploadAdapter$ViewHolder_ViewBinding(UploadAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type; the quoted field name is what
        // that error message reports.
        target.imgThumb = Utils.findRequiredViewAsType(source, R.id.img_thumb, "field 'imgThumb'", ImageView.class);
        target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
        target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
        target.tvRecodeTime = Utils.findRequiredViewAsType(source, R.id.tv_recode_time, "field 'tvRecodeTime'", TextView.class);
        target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
        target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'imgCheck'", ImageView.class);
        target.imgDownload = Utils.findRequiredViewAsType(source, R.id.img_download, "field 'imgDownload'", ImageView.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", LinearLayoutCompat.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UploadAdapter.ViewHolder target = this.target;
        // The check comes before nulling the reference, so a repeated unbind fails loudly instead
        // of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgThumb = null;
        target.tvVideoTitle = null;
        target.tvDuration = null;
        target.tvSize = null;
        target.tvRecodeTime = null;
        target.imgMore = null;
        target.imgCheck = null;
        target.imgDownload = null;
        target.rlRoot = null;
    }
}
