/*
 * Holds one reply listing courses whose homework is still to be handed in: an envelope with a
 * message, a result code and a log message, and an appendData that wraps a list of course entries.
 * Each entry has a nested teacher. Fields are declared next to their own getter and setter. The
 * classes store and return values unchanged, and any field missing from the reply stays null or 0.
 */
package com.quatelio.artfire.home.bean;

import java.util.List;

/**
 * Courses whose homework the user has yet to hand in.
 */
public class WaitHandHomeWorkBean {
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
     * Null when the reply has no appendData, so check it before calling getList.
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
         * Entries in reply order. This is null, not empty, when it was never set.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String className;

            public String getClassName() {
                return className;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            private String courseheadimage;

            public String getCourseheadimage() {
                return courseheadimage;
            }

            public void setCourseheadimage(String courseheadimage) {
                this.courseheadimage = courseheadimage;
            }

            /**
             * courseid is an int and reads 0 when the reply omitted it, which a caller cannot tell
             * apart from a real 0.
             */
            private int courseid;

            public int getCourseid() {
                return courseid;
            }

            public void setCourseid(int courseid) {
                this.courseid = courseid;
            }

            private String courselistimage;

            public String getCourselistimage() {
                return courselistimage;
            }

            public void setCourselistimage(String courselistimage) {
                this.courselistimage = courselistimage;
            }

            private String coursename;

            public String getCoursename() {
                return coursename;
            }

            public void setCoursename(String coursename) {
                this.coursename = coursename;
            }

            /**
             * personcount is kept as a String, not a number. A caller that wants to count or
             * compare must parse it and handle text that is not numeric.
             */
            private String personcount;

            public String getPersoncount() {
                return personcount;
            }

            public void setPersoncount(String personcount) {
                this.personcount = personcount;
            }

            /**
             * Null when the entry has no teacher object. The nested class keeps only a name.
             */
            private TeacherBean teacher;

            public TeacherBean getTeacher() {
                return teacher;
            }

            public void setTeacher(TeacherBean teacher) {
                this.teacher = teacher;
            }

            public static class TeacherBean {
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
}
