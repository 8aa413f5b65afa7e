/*
 * Wraps one message string, which is set once in the constructor and read back through getmMsg.
 */
package com.quatelio.artfire.voiceCourse.event;

public class DownloadEvent {
    private String mMsg;

    public DownloadEvent(String mMsg) {
        this.mMsg = mMsg;
    }

    public String getmMsg() {
        return mMsg;
    }
}
