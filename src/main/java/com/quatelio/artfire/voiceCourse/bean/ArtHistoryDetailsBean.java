/*
 * Plain holder for a response that lists courses: the shared message, resultType and logMessage
 * strings, and appendData with a single list of CoursesBean entries. Each course has the strings
 * courselistimage and coursename and an int personcount, read and written only through getters and
 * setters.
 */
package com.quatelio.artfire.voiceCourse.bean;

import java.util.List;

public class ArtHistoryDetailsBean {

    private String message;
    private String resultType;
    /**
     * Null until set, so reaching the courses needs a null check on it first.
     */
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
         * Null until setCourses is called; stored by reference.
         */
        private List<CoursesBean> courses;

        public List<CoursesBean> getCourses() {
            return courses;
        }

        public void setCourses(List<CoursesBean> courses) {
            this.courses = courses;
        }

        /**
         * A separate type from the CoursesBean classes nested in the works beans, which carry only
         * a courseid.
         */
        public static class CoursesBean {

            private String courselistimage;
            private String coursename;
            /**
             * Defaults to 0 when never set, and nothing keeps it from being negative.
             */
            private int personcount;

            public String getCourselistimage() {
                return courselistimage;
            }

            public void setCourselistimage(String courselistimage) {
                this.courselistimage = courselistimage;
            }

            public String getCoursename() {
                return coursename;
            }

            public void setCoursename(String coursename) {
                this.coursename = coursename;
            }

            public int getPersoncount() {
                return personcount;
            }

            public void setPersoncount(int personcount) {
                this.personcount = personcount;
            }
        }
    }
}
