/*
 * Holds the parsed reply to the lock request, using the same message, resultType and logMessage
 * envelope as CourseDataBean. Its appendData carries only the lockcommand string.
 */
package com.quatelio.artfire.recordCourse.bean;

/**
 * Reply of ApiUrls.lockClassroomUrl: lockcommand tells which device holds the recording.
 */
public class LockStautsBean {
    private String message;
    private String resultType;
    private String logMessage;
    /**
     * Null until set, so a reply parsed without appendData makes getAppendData().getLockcommand()
     * throw NullPointerException. Check the wrapper first.
     */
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
         * Kept as raw text, and no value is checked here, so callers compare the string themselves
         * and must allow for null.
         */
        private String lockcommand;

        public String getLockcommand() {
            return lockcommand;
        }

        public void setLockcommand(String lockcommand) {
            this.lockcommand = lockcommand;
        }
    }
}
