/*
 * Wraps the list of course tabs in the same message, resultType, appendData and logMessage
 * envelope used by the notice beans. Each tab carries an id, a name and a link, and the types only
 * store and return values.
 */
package com.quatelio.artfire.personalCenter.bean;

import java.util.List;

/**
 * The course tags, one tab each.
 */
public class TagBean {
    private String message;
    private int resultType;
    private AppendDataBean appendData;
    private String logMessage;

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
         * tabList keeps the order in which its elements were added, and nothing here sorts or
         * removes duplicate tabs. It is null until set.
         */
        private List<TabListBean> tabList;

        public List<TabListBean> getTabList() {
            return tabList;
        }

        public void setTabList(List<TabListBean> tabList) {
            this.tabList = tabList;
        }

        public static class TabListBean {
            /**
             * tabId is a String, so compare ids with equals: two separately built "12" strings are
             * equal by equals but need not be by ==.
             */
            private String tabId;
            private String tabName;
            /**
             * linkUrl is null for a tab whose link is never set.
             */
            private String linkUrl;

            public String getTabId() {
                return tabId;
            }

            public void setTabId(String tabId) {
                this.tabId = tabId;
            }

            public String getTabName() {
                return tabName;
            }

            public void setTabName(String tabName) {
                this.tabName = tabName;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public void setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
            }
        }
    }
}
