/*
 * Wraps a course-grade reply in the usual three status strings plus an appendData object with two
 * scores, read through getAppendData().getScore() and getMyscore().
 */
package com.quatelio.artfire.goToClass.bean;

/**
 * Reply of ApiUrls.getCourseGradeUrl: the course's average score and the user's own (0 = not rated).
 */
public class RatingBean {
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
         * score is a double while myscore is a float, so putting them side by side needs widening
         * or a cast.
         */
        private double score;
        /**
         * Stays 0 until set, which equals the not-rated value, so an omitted field reads as not
         * rated.
         */
        private float myscore;

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public float getMyscore() {
            return myscore;
        }

        public void setMyscore(float myscore) {
            this.myscore = myscore;
        }
    }
}
