/*
 * Receives one callback per download state change, each given the bean whose state changed;
 * DownloadManager calls them on the main thread.
 */
package com.quatelio.artfire.aliyun.DownloadUtils.manager;

import com.quatelio.artfire.aliyun.DownloadUtils.bean.DownLoadBean;

public interface DownloadListener {
    void onQueued(DownLoadBean bean);

    void onWaiting(DownLoadBean bean);

    void onProgress(DownLoadBean bean);

    void onPaused(DownLoadBean bean);

    void onFinished(DownLoadBean bean);

    void onFailed(DownLoadBean bean);

    void onCanceled(DownLoadBean bean);
}
