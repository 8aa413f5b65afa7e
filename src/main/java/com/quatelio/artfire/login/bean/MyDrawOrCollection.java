/*
 * Holds one reply about the user's courses: a message, an int resultType and a logMessage at the
 * top level, with the payload in appendData. AppendDataBean splits the courses into two lists,
 * beingDraw and collection, and each entry is a small course record with id, name, cover and type
 * fields. Every field starts at null or 0 and changes only through its setter, so nothing here
 * checks or links the values.
 */
package com.quatelio.artfire.login.bean;

import java.util.List;

/**
 * The courses the user is drawing (studying) and has collected.
 */
public class MyDrawOrCollection {
    private String message;
    /**
     * Defaults to 0 until set, and no code here gives its values a meaning.
     */
    private int resultType;
    /**
     * Null until setAppendData runs, as is logMessage, so callers must null-check it before
     * reading either list.
     */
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
         * The list setters keep the caller's list reference as it is and the getters return that
         * same list, so changes made through either side are shared.
         */
        private List<BeingDrawBean> beingDraw;
        private List<CollectionBean> collection;

        public List<BeingDrawBean> getBeingDraw() {
            return beingDraw;
        }

        public void setBeingDraw(List<BeingDrawBean> beingDraw) {
            this.beingDraw = beingDraw;
        }

        public List<CollectionBean> getCollection() {
            return collection;
        }

        public void setCollection(List<CollectionBean> collection) {
            this.collection = collection;
        }

        /**
         * Entry of beingDraw: the same course fields as CollectionBean, plus duration.
         */
        public static class BeingDrawBean {
            private int courseId;
            private String courseName;
            private String courseCover;
            /**
             * courseType is a String here but an int in CollectionBean, so code that compares
             * courses across the two lists, or moves them between them, must convert it.
             */
            private String courseType;
            private String columnType;
            /**
             * Only in-progress entries carry duration, and this class does not fix its unit.
             */
            private int duration;

            public int getCourseId() {
                return courseId;
            }

            public void setCourseId(int courseId) {
                this.courseId = courseId;
            }

            public String getCourseName() {
                return courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public String getCourseCover() {
                return courseCover;
            }

            public void setCourseCover(String courseCover) {
                this.courseCover = courseCover;
            }

            public String getCourseType() {
                return courseType;
            }

            public void setCourseType(String courseType) {
                this.courseType = courseType;
            }

            public String getColumnType() {
                return columnType;
            }

            public void setColumnType(String columnType) {
                this.columnType = columnType;
            }

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }
        }

        /**
         * Entry of collection; it has no duration field.
         */
        public static class CollectionBean {
            private int courseId;
            private String courseName;
            private String courseCover;
            /**
             * An int here, unlike BeingDrawBean.courseType; an unset value reads as 0.
             */
            private int courseType;
            private String columnType;

            public int getCourseId() {
                return courseId;
            }

            public void setCourseId(int courseId) {
                this.courseId = courseId;
            }

            public String getCourseName() {
                return courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public String getCourseCover() {
                return courseCover;
            }

            public void setCourseCover(String courseCover) {
                this.courseCover = courseCover;
            }

            public int getCourseType() {
                return courseType;
            }

            public void setCourseType(int courseType) {
                this.courseType = courseType;
            }

            public String getColumnType() {
                return columnType;
            }

            public void setColumnType(String columnType) {
                this.columnType = columnType;
            }
        }
    }
}
