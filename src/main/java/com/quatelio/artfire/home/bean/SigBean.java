/*
 * Wraps a single signature string in the common reply shape of result code, message, log text and
 * appendData.
 */
package com.quatelio.artfire.home.bean;

/**
 * 腾讯 IM 登录签名 (gettimusersig)。
 */
public class SigBean {
    private int resultType;
    private String message;
    private String logMessage;
    /**
     * Null when the reply carries no payload, so a call such as getAppendData().getSig() needs a
     * null check first.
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
         * Stored and returned exactly as given; no length or format check happens here.
         */
        private String sig;

        public String getSig() {
            return sig;
        }

        public void setSig(String sig) {
            this.sig = sig;
        }
    }
}
