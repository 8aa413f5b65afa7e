/*
 * Groups the three UI update callbacks a playback source invokes. None of them returns a value.
 */
package com.quatelio.artfire.voiceCourse.model;

public interface PlayServerCallback {
    /**需要更新进度条最大值时回调改方法*/
    void setSbrMax(int keyMaxVoice);
    /**需要更新进度时回调该方法*/
    void updateProgress(String timeStr, int keyProgressVoice);
    /**需要更新播放，暂停按钮时回调该方法*/
    void updateImgPlayIcon(int resId);

}
