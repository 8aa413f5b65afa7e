/*
 * Keeps only the status part of a reply, an int result code, a message and a log text, with no
 * payload object.
 */
package com.quatelio.artfire.home.bean;

/**
 * 考级报名提交结果。
 */
public class SignUpBean {
    /**
     * Reads 0 if it was never set.
     */
    private int resultType;
    private String message;
    private String logMessage;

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
}
