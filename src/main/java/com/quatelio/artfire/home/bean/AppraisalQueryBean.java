/*
 * Holds the result of a grading-exam score lookup: the envelope fields wrap one AppendDataBean
 * with level, major, message, result and status. It has no logic; fields are stored and returned
 * as given.
 */
package com.quatelio.artfire.home.bean;

/**
 * 考级成绩查询结果。
 */
public class AppraisalQueryBean {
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

    /**
     * Only this inner class implements Serializable, so the result can be passed through Java
     * serialization, for example as an Intent extra, while the outer reply object cannot.
     */
    public static class AppendDataBean implements java.io.Serializable {
        private String level;
        private String major;
        /**
         * Separate from the outer message field; the two can carry different text.
         */
        private String message;
        private String result;
        /**
         * An int code kept apart from result, which is a String.
         */
        private int status;

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getMajor() {
            return major;
        }

        public void setMajor(String major) {
            this.major = major;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
