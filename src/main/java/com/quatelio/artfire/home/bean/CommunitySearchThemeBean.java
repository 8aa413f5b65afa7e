/*
 * Holds one reply for a topic list or search: a numeric result code, a message, a log message, and
 * a payload whose topicList carries each topic's id, list image and name. Every field starts at
 * its Java default (null for references, 0 for int) until a setter writes it, so callers should
 * check appendData and topicList for null before walking the list.
 */
package com.quatelio.artfire.home.bean;

import java.util.List;

/**
 * Topics (list and search).
 */
public class CommunitySearchThemeBean {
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

    /**
     * Payload wrapper whose only content is the topic list, which stays null until setTopicList is
     * called and may also be set to an empty list.
     */
    public static class AppendDataBean {
        private List<TopicListBean> topicList;

        public List<TopicListBean> getTopicList() {
            return topicList;
        }

        public void setTopicList(List<TopicListBean> topicList) {
            this.topicList = topicList;
        }

        /**
         * One topic entry; id is an int, so an id that was never written reads as 0.
         */
        public static class TopicListBean {
            private int id;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            private String listImg;

            public String getListImg() {
                return listImg;
            }

            public void setListImg(String listImg) {
                this.listImg = listImg;
            }

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
