/*
 * Holds only the three status strings of a rating reply; there is no appendData field, so only
 * these three values can be read back.
 */
package com.quatelio.artfire.goToClass.bean;

/**
 * Reply of a course rating (ApiUrls.gradeCourseUrl): only the wrapper is read.
 */
public class SetRatingBean {

    private String message;
    /**
     * resultType is a String here, unlike the int in WorkCenterBean.
     */
    private String resultType;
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

    public String getLogMessage() {
        return logMessage;
    }

    public void setLogMessage(String logMessage) {
        this.logMessage = logMessage;
    }
}
