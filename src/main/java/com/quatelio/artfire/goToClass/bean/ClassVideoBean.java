/*
 * Carries the reply to a class-video query: the status wrapper plus appendData.list, where each
 * entry pairs a link title with its link URL. Nothing here checks or parses the URL; it stays the
 * raw string from the reply.
 */
package com.quatelio.artfire.goToClass.bean;

import java.util.List;

/**
 * Reply of ApiUrls.groupChatRecordLinkUrl: the course's video links, shown in the class's video list popup.
 */
public class ClassVideoBean {
    private String message;
    private String resultType;
    private String logMessage;
    /**
     * Null until set, so code reading getAppendData().getList() must guard both steps.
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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * linktitle and linkurl are set independently, so either can be null while the other
             * is present.
             */
            private String linktitle;
            private String linkurl;

            public String getLinktitle() {
                return linktitle;
            }

            public void setLinktitle(String linktitle) {
                this.linktitle = linktitle;
            }

            public String getLinkurl() {
                return linkurl;
            }

            public void setLinkurl(String linkurl) {
                this.linkurl = linkurl;
            }
        }
    }
}
