/*
 * Download dialog with a bar and a percent label. The constructor is private, so the dialog is
 * built through Builder.create. It is updated with setProgress, which touches views and so belongs
 * on the main thread.
 */
package com.quatelio.artfire.downloadVideo;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quatelio.artfire.R;

/**
 * 下载短视频时的进度框。
 */
public class DownloadProgressDialog extends Dialog {
    private ProgressBar progressBar;
    private TextView tvProgress;

    private DownloadProgressDialog(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_download_progress, null);
        setContentView(view);
        progressBar = (ProgressBar) view.findViewById(R.id.pb_download);
        tvProgress = (TextView) view.findViewById(R.id.tv_download_progress);
        // A maximum of 100 means setProgress takes a percent from 0 to 100.
        progressBar.setMax(100);
        // Outside touches do not close the dialog, but the back key still can, because the Dialog
        // stays cancelable.
        setCanceledOnTouchOutside(false);
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        tvProgress.setText(getContext().getString(R.string.download_video_progress, progress));
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public DownloadProgressDialog create() {
            return new DownloadProgressDialog(context);
        }
    }
}
