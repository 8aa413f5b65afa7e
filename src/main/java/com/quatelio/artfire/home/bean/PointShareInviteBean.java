/*
 * Wraps a response whose appendData holds an explain text, two point values kept as strings and a
 * list of image addresses, beside the shared envelope fields. These are plain holders with getters
 * and setters only.
 */
package com.quatelio.artfire.home.bean;

import java.util.List;

/**
 * The invite posters and the points an invite earns.
 */
public class PointShareInviteBean {
    private String message;
    private int resultType;
    private AppendDataBean appendData;
    private String logMessage;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getResultType() {
        return resultType;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    public AppendDataBean getAppendData() {
        return appendData;
    }

    public void setAppendData(AppendDataBean appendData) {
        this.appendData = appendData;
    }

    public String getLogMessage() {
        return logMessage;
    }

    public void setLogMessage(String logMessage) {
        this.logMessage = logMessage;
    }

    public static class AppendDataBean {
        private String explain;
        /**
         * Like vipPoint, a String, so showing it needs no conversion. Adding it to a number needs
         * parsing, which fails on non-numeric text.
         */
        private String signPoint;
        private String vipPoint;
        /**
         * Stored and returned as the same list object and null until set; order and duplicates are
         * kept as given.
         */
        private List<String> imgUrls;

        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public String getSignPoint() {
            return signPoint;
        }

        public void setSignPoint(String signPoint) {
            this.signPoint = signPoint;
        }

        public String getVipPoint() {
            return vipPoint;
        }

        public void setVipPoint(String vipPoint) {
            this.vipPoint = vipPoint;
        }

        public List<String> getImgUrls() {
            return imgUrls;
        }

        public void setImgUrls(List<String> imgUrls) {
            this.imgUrls = imgUrls;
        }
    }
}
