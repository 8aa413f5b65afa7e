/*
 * Carries a flag, a message and an optional progress string. There are no setters, so the values
 * are fixed at construction.
 */
package com.quatelio.artfire.voiceCourse.event;

public class DelAudioEvent {
    private String mMsg;
    private String flag;
    private String progress;

    /**
     * This form leaves progress null, so getProgress returns null for events built this way.
     */
    public DelAudioEvent(String flag, String mMsg) {
        this.flag = flag;
        this.mMsg = mMsg;
    }
    public DelAudioEvent(String flag,String mMsg, String progress) {
        this.flag = flag;
        this.mMsg = mMsg;
        this.progress = progress;
    }

    public String getmMsg() {
        return mMsg;
    }

    public String getFlag() {
        return flag;
    }

    public String getProgress() {
        return progress;
    }
}
