/*
 * Callback interface that ExecuteHandler in DownLoadManagerAli calls on the main thread, one
 * method per download state.
 */
package com.quatelio.artfire.aliyun.AliDownload.executors;

import com.quatelio.artfire.aliyun.AliDownload.bean.AliDownloadBean;

/**
 * 下载进度监听
 */
public interface DownLoadObserver {
    /**下载进行中*/
    void onProgress(AliDownloadBean bean);
    /**准备队列*/
    void onPrepare(AliDownloadBean bean);
    /**暂停下载*/
    void onStop(AliDownloadBean bean);
    /**开始下载*/
    void onStart(AliDownloadBean bean);

    /**
     * Called for STATE_DOWNLOADED; the manager then drops the task from mTaskMap.
     */
    void onFinish(AliDownloadBean bean);
    /**出错*/
    void onError(AliDownloadBean bean);
    /**
     * Called when a bean carries STATE_DELETE.
     */
    void onDelete(AliDownloadBean bean);
}
