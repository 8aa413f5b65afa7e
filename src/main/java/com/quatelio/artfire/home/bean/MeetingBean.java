/*
 * Wraps a recommendation response: the envelope fields plus appendData, which holds title,
 * subTitle and titlev5 texts and a list of cards. Each card carries a background colour string, a
 * cover, a String courseId, and int courseType, isCollection and position values. All classes are
 * plain holders with getters and setters and no logic, so the meaning and order of these values
 * are left to callers.
 */
package com.quatelio.artfire.home.bean;

import java.util.List;

/**
 * "遇见"推荐课程卡片。
 */
public class MeetingBean {
    private int resultType;
    private String message;
    private String logMessage;
    /**
     * Null until set, so check it before reaching the list or the titles.
     */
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

    public static class AppendDataBean {
        /**
         * Null until set and stored by reference; an empty list and a null list are different
         * states for a caller.
         */
        private List<ListBean> list;
        private String subTitle;
        private String title;
        private String titlev5;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitlev5() {
            return titlev5;
        }

        public void setTitlev5(String titlev5) {
            this.titlev5 = titlev5;
        }

        public static class ListBean {
            /**
             * Held as text and not parsed here, so a malformed value only fails where it is used.
             */
            private String backGroundColor;
            private String cover;
            /**
             * A String, unlike the int fields beside it, so an id with leading zeros keeps them.
             */
            private String courseId;
            private int courseType;
            /**
             * An int, not a boolean; unset, it reads 0.
             */
            private int isCollection;
            /**
             * Stored as given; nothing ties it to the card's index in list, so the two can differ.
             */
            private int position;

            public String getBackGroundColor() {
                return backGroundColor;
            }

            public void setBackGroundColor(String backGroundColor) {
                this.backGroundColor = backGroundColor;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getCourseId() {
                return courseId;
            }

            public void setCourseId(String courseId) {
                this.courseId = courseId;
            }

            public int getCourseType() {
                return courseType;
            }

            public void setCourseType(int courseType) {
                this.courseType = courseType;
            }

            public int getIsCollection() {
                return isCollection;
            }

            public void setIsCollection(int isCollection) {
                this.isCollection = isCollection;
            }

            public int getPosition() {
                return position;
            }

            public void setPosition(int position) {
                this.position = position;
            }
        }
    }
}
