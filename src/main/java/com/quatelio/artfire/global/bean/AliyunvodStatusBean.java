/*
 * Reply holder for a video status check. appendData carries a status string and a media id, and
 * every field stays null until set.
 */
package com.quatelio.artfire.global.bean;

import java.io.Serializable;
import java.util.List;

public class AliyunvodStatusBean implements Serializable {
    /**
     * A static nested class, so it can be built without an outer instance; it is also
     * Serializable.
     */
    public static class AppendDataBean implements Serializable {
        private String videostatus;

        public String getVideostatus() {
            return videostatus;
        }

        public void setVideostatus(String videostatus) {
            this.videostatus = videostatus;
        }

        private String mediaid;

        public String getMediaid() {
            return mediaid;
        }

        public void setMediaid(String mediaid) {
            this.mediaid = mediaid;
        }
    }

    private AppendDataBean appendData;

    public AppendDataBean getAppendData() {
        return appendData;
    }

    public void setAppendData(AppendDataBean appendData) {
        this.appendData = appendData;
    }
}
