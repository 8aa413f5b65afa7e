/*
 * Carries the speech-to-text reply: the three status strings and appendData.content with the text.
 * Callers go through getAppendData().getContent(), and either step may be null if nothing set it.
 */
package com.quatelio.artfire.goToClass.bean;

/**
 * Reply of the speech-to-text request of a voice message: the recognised text.
 */
public class TurnTextBean {
    private String message;
    private String resultType;
    private String logMessage;
    private AppendDataBean appendData;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResultType() {
        return resultType;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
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
         * Kept as given; nothing here trims or checks it, so an empty or null text reaches the
         * caller unchanged.
         */
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
