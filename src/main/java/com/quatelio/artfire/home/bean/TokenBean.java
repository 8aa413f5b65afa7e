/*
 * Carries a reply whose payload is a single int count inside appendData, alongside the usual
 * result code, message and log text.
 */
package com.quatelio.artfire.home.bean;

/**
 * utoken 校验结果：未读消息数。
 */
public class TokenBean {
    private int resultType;
    private String message;
    private String logMessage;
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
         * A plain int, so it reads 0 both when the count is zero and when the payload left it
         * unset, and badge code cannot tell the two apart. A null appendData must be checked
         * before reaching this field.
         */
        private int unreadcount;

        public int getUnreadcount() {
            return unreadcount;
        }

        public void setUnreadcount(int unreadcount) {
            this.unreadcount = unreadcount;
        }
    }
}
