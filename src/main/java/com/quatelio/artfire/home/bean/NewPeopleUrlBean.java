/*
 * Wraps a response whose appendData carries three strings, an icon address, a back image and a
 * url, next to the shared envelope fields, all behind plain getters and setters.
 */
package com.quatelio.artfire.home.bean;

/**
 * 新人福利链接 (getnewpeoplewelfare)。
 */
public class NewPeopleUrlBean {
    private int resultType;
    private String message;
    private String logMessage;
    /**
     * Null until set, so check it before reading any of the three strings.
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
        private String iconurl;
        /**
         * The underscored name is kept as it stands, and the accessors follow it, so renaming
         * either changes the bean property name.
         */
        private String new_people_backimg;
        private String url;

        public String getIconurl() {
            return iconurl;
        }

        public void setIconurl(String iconurl) {
            this.iconurl = iconurl;
        }

        public String getNew_people_backimg() {
            return new_people_backimg;
        }

        public void setNew_people_backimg(String new_people_backimg) {
            this.new_people_backimg = new_people_backimg;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
