/*
 * Holds a response whose payload is only a list of course entries, each with ids, start time,
 * duration, names, two listen flags, a teacher name and a url. The envelope and AppendDataBean are
 * plain holders that don't implement Serializable, so Java serialization of them throws
 * NotSerializableException. Only the ListBean entries implement Serializable, so a single entry
 * can be serialized on its own. Getters return stored references, and unset fields stay null or
 * zero.
 */
package com.quatelio.artfire.voiceCourse.bean;

import java.io.Serializable;
import java.util.List;

public class ArtListenDetailsNewCourseBean {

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

    public static class AppendDataBean {

        /**
         * Null until setList is called; the getter returns the stored list itself, so edits to it
         * change this bean.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Every field is a String, int or long, all of which serialize, so a whole entry goes
         * through Java serialization without extra handling.
         */
        public static class ListBean implements Serializable {

            /**
             * columnId is a String here but an int in ArtListenListNewBean.ListBean, so passing a
             * value from one to the other needs conversion.
             */
            private String columnId;
            private int courseId;
            /**
             * coursestarttime is a long and duration an int, both 0 until set; nothing here states
             * or converts their units.
             */
            private long coursestarttime;
            private int duration;
            private String fullcoursename;
            /**
             * isFreeListen and shareListen are Strings, so checks on them compare text, and a null
             * check is needed before calling equals on them.
             */
            private String isFreeListen;
            private String shareListen;
            private String teacherName;
            private String url;

            public String getColumnId() {
                return columnId;
            }

            public void setColumnId(String columnId) {
                this.columnId = columnId;
            }

            public int getCourseId() {
                return courseId;
            }

            public void setCourseId(int courseId) {
                this.courseId = courseId;
            }

            public long getCoursestarttime() {
                return coursestarttime;
            }

            public void setCoursestarttime(long coursestarttime) {
                this.coursestarttime = coursestarttime;
            }

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public String getFullcoursename() {
                return fullcoursename;
            }

            public void setFullcoursename(String fullcoursename) {
                this.fullcoursename = fullcoursename;
            }

            public String getIsFreeListen() {
                return isFreeListen;
            }

            public void setIsFreeListen(String isFreeListen) {
                this.isFreeListen = isFreeListen;
            }

            public String getShareListen() {
                return shareListen;
            }

            public void setShareListen(String shareListen) {
                this.shareListen = shareListen;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
