package com.quatelio.artfire.voiceCourse.download;

import com.quatelio.artfire.voiceCourse.bean.FileInfo;

/**
 * Progress of one voice download, registered in VoiceDownloadCache under the course id and called on the
 * main thread by VoiceDownloadThread.
 */
public interface DownloadCallback {
    void onUpdate(FileInfo fileInfo);

    void onPause();

    void onCancel();
}
