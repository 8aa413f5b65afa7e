/*
 * Plain data holder for a video-on-demand upload reply: the top-level object wraps one nested
 * object whose four string fields carry the video id, media id, upload auth and upload address,
 * each read and written only through getters and setters.
 */
package com.quatelio.artfire.aliyun.bean;

/**
 * 点播上传凭证（ApiUrls.createAliyunVodUploadVideoUrl / refreshAliyunVodUrl 的回复）。
 */
public class VodUploadBean {
    /**
     * Payload of the reply; it stays null until set, so callers read getAppendData() and check it
     * before touching its fields.
     */
    private AppendDataBean appendData;

    public AppendDataBean getAppendData() {
        return appendData;
    }

    public void setAppendData(AppendDataBean appendData) {
        this.appendData = appendData;
    }

    public static class AppendDataBean {
        private String videoid;
        private String mediaid;
        private String uploadauth;
        private String uploadaddress;

        public String getVideoid() {
            return videoid;
        }

        public void setVideoid(String videoid) {
            this.videoid = videoid;
        }

        public String getMediaid() {
            return mediaid;
        }

        public void setMediaid(String mediaid) {
            this.mediaid = mediaid;
        }

        public String getUploadauth() {
            return uploadauth;
        }

        public void setUploadauth(String uploadauth) {
            this.uploadauth = uploadauth;
        }

        public String getUploadaddress() {
            return uploadaddress;
        }

        public void setUploadaddress(String uploadaddress) {
            this.uploadaddress = uploadaddress;
        }
    }
}
