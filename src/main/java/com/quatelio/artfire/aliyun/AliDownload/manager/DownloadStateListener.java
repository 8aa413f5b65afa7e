/*
 * Callbacks that MainThreadHandler runs on the main thread for one bean id, one method for each
 * state code from STATE_STARTED to STATE_CANCELLED.
 */
package com.quatelio.artfire.aliyun.AliDownload.manager;

import com.quatelio.artfire.aliyun.AliDownload.bean.AliDownloadBean;

public interface DownloadStateListener {
    void onWaiting(AliDownloadBean downloadBean);
    void onStarted(AliDownloadBean downloadBean);
    void onProgressUpdate(AliDownloadBean downloadBean);
    void onStopped(AliDownloadBean downloadBean);
    void onCompleted(AliDownloadBean downloadBean);
    void onFailed(AliDownloadBean downloadBean);
    void onCancelled(AliDownloadBean downloadBean);
}
