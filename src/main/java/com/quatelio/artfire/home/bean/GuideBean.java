/*
 * Carries the startup ad response: the shared envelope fields plus an appendData of an int ad id,
 * an image address and a jump address, all plain fields behind getters and setters.
 */
package com.quatelio.artfire.home.bean;

/**
 * 启动页广告图 (startupinfo)。
 */
public class GuideBean {
    private int resultType;
    private String message;
    private String logMessage;
    /**
     * Null until set, so check it before reading imgurl or jumpurl.
     */
    private AppendDataBean appendData;

    public int getResultType() {
        return resultType;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getLogMessage() {
        return logMessage;
    }

    public void setLogMessage(String logMessage) {
        this.logMessage = logMessage;
    }

    public AppendDataBean getAppendData() {
        return appendData;
    }

    public void setAppendData(AppendDataBean appendData) {
        this.appendData = appendData;
    }

    public static class AppendDataBean {
        /**
         * An int; unset, it reads 0.
         */
        private int adid;
        private String imgurl;
        /**
         * A String stored unchanged; nothing here checks that it is a well-formed address.
         */
        private String jumpurl;

        public int getAdid() {
            return adid;
        }

        public void setAdid(int adid) {
            this.adid = adid;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getJumpurl() {
            return jumpurl;
        }

        public void setJumpurl(String jumpurl) {
            this.jumpurl = jumpurl;
        }
    }
}
