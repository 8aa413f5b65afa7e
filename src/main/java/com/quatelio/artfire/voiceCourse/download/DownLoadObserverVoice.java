/*
 * Callback interface a voice download uses to report progress, a pause and completion.
 */
package com.quatelio.artfire.voiceCourse.download;

import com.quatelio.artfire.voiceCourse.bean.FileInfo;

public interface DownLoadObserverVoice {

    // 下载中
    public void onProgress(FileInfo fileInfo);

    // 下载暂停
    public void onPause();

    /**
     下载完成*/
    public void onFinish();
}
