/*
 * VideoTrimmerView reports trim start, progress, output and cancellation through these callbacks.
 */
package com.quatelio.artfire.alishort.cut;

/**
 * 剪切视频的回调
 */
public interface VideoTrimListener {
    void onStartTrim(boolean isClickStartTrim);

    void onFinishTrim(String outPutPath, int duration);

    void onCancel();

    void onProgress(int progress);
}
