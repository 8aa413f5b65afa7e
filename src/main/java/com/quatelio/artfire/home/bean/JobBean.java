/*
 * Wraps a response whose appendData holds a plain list of strings, alongside the shared envelope
 * fields. Fields are declared between their accessors, which has no effect on behaviour.
 */
package com.quatelio.artfire.home.bean;

import java.util.List;

/**
 * The jobs to choose from.
 */
public class JobBean {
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

    /**
     * Null until set, so check it before calling getList().
     */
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
         * Stores the caller's list reference as is and is null until set; nothing filters it, so
         * duplicates and empty strings are kept.
         */
        private List<String> list;

        public List<String> getList() {
            return list;
        }

        public void setList(List<String> list) {
            this.list = list;
        }
    }
}
