/*
 * Holds the list of customer tabs: the outer envelope of message, resultType and logMessage wraps
 * appendData, whose list holds one title and type pair per tab. The classes only store and return
 * fields, so tab order is the order of the list as it was set.
 */
package com.quatelio.artfire.personalCenter.bean;

import java.util.List;

/**
 * The customer tabs of the promotion centre (getCustomerTabListV5400Url).
 */
public class ExtensionTagBean {

    /**
     * Null until set; the tabs are reached only through it and then getList, and each may be null.
     */
    private AppendDataBean appendData;
    private String message;
    private int resultType;
    private String logMessage;

    public AppendDataBean getAppendData() {
        return appendData;
    }

    public void setAppendData(AppendDataBean appendData) {
        this.appendData = appendData;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getResultType() {
        return resultType;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    public String getLogMessage() {
        return logMessage;
    }

    public void setLogMessage(String logMessage) {
        this.logMessage = logMessage;
    }

    public static class AppendDataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String title;
            /**
             * An int with no values defined here; nothing rejects two tabs that share a type, so a
             * lookup by type may find more than one.
             */
            private int type;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

        }
    }
}
