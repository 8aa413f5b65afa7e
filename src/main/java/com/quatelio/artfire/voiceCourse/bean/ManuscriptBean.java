/*
 * Holds a result with message, resultType and logMessage strings and an appendData record whose
 * only content is an article string; both classes only store and return what their setters
 * receive.
 */
package com.quatelio.artfire.voiceCourse.bean;

public class ManuscriptBean {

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

    /**
     * article starts null, and getAppendData is itself null until set, so reading the article
     * needs a null check at both levels.
     */
    public static class AppendDataBean {

        private String article;

        public String getArticle() {
            return article;
        }

        public void setArticle(String article) {
            this.article = article;
        }
    }
}
