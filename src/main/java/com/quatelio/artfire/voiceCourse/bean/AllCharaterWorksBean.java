/*
 * Plain holder for a response of works without hasrest: the shared message, resultType and
 * logMessage strings, and appendData with a single list of ListBean works. Each work holds a list
 * of courses, a listimg and a title string and an int workid, accessed only through getters and
 * setters.
 */
package com.quatelio.artfire.voiceCourse.bean;

import java.util.List;

public class AllCharaterWorksBean {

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
         * The only field of appendData; getList returns null until setList is called.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Same fields as AllArtWorkBean's ListBean, but a separate class, so an item of one type
         * has to be copied field by field to become the other.
         */
        public static class ListBean {

            /**
             * Null until set; each work's courses are kept apart from every other work's.
             */
            private List<CoursesBean> courses;
            private String listimg;
            private String title;
            /**
             * Defaults to 0 when never set.
             */
            private int workid;

            public List<CoursesBean> getCourses() {
                return courses;
            }

            public void setCourses(List<CoursesBean> courses) {
                this.courses = courses;
            }

            public String getListimg() {
                return listimg;
            }

            public void setListimg(String listimg) {
                this.listimg = listimg;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getWorkid() {
                return workid;
            }

            public void setWorkid(int workid) {
                this.workid = workid;
            }

            public static class CoursesBean {

                /**
                 * A String id, as in AllArtWorkBean, unlike the int courseid in
                 * ArtHistoryDetailsBean2.
                 */
                private String courseid;

                public String getCourseid() {
                    return courseid;
                }

                public void setCourseid(String courseid) {
                    this.courseid = courseid;
                }
            }
        }
    }
}
