/*
 * Carries one reply whose only payload is appendData.received, an int. The status strings sit
 * beside it unchecked, and appendData itself may be null, so the reader checks it before calling
 * getReceived.
 */
package com.quatelio.artfire.buy.bean;

/**
 * Reply of the red-pack (coupon) request: received 0 = handed out now.
 */
public class RedPackBean {

    private String message;
    private String resultType;
    private AppendDataBean appendData;
    private String logMessage;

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

        /**
         * received is a primitive int, so when it was never set the reader gets 0, the same value
         * that marks a hand-out.
         */
        private int received;

        public int getReceived() {
            return received;
        }

        public void setReceived(int received) {
            this.received = received;
        }
    }
}
