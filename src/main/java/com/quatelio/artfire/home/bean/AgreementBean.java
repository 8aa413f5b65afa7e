/*
 * Carries one server reply whose only payload is the agreement text in appendData.protocol, beside
 * the message, resultType and logMessage envelope; it has no logic beyond getters and setters.
 */
package com.quatelio.artfire.home.bean;

/**
 * The teacher agreement text.
 */
public class AgreementBean {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    private int resultType;

    public int getResultType() {
        return resultType;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    private AppendDataBean appendData;

    public AppendDataBean getAppendData() {
        return appendData;
    }

    public void setAppendData(AppendDataBean appendData) {
        this.appendData = appendData;
    }

    private String logMessage;

    public String getLogMessage() {
        return logMessage;
    }

    public void setLogMessage(String logMessage) {
        this.logMessage = logMessage;
    }

    public static class AppendDataBean {
        /**
         * A String returned as stored; it is null when appendData was never filled, so callers
         * check both levels before showing it.
         */
        private String protocol;

        public String getProtocol() {
            return protocol;
        }

        public void setProtocol(String protocol) {
            this.protocol = protocol;
        }
    }
}
