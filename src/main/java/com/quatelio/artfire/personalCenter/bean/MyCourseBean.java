/*
 * Holds a page of course entries under the usual appendData, message, resultType and logMessage
 * envelope. Each ListBean carries course ids, names, type strings, images, a start time, a live
 * state, counts and flag fields, plus a list of CoursetagBean tags and one TeacherBean. Every
 * field has a public getter and setter with no checks, so the beans can be filled or edited
 * freely. Unlike the IM beans in this package, these classes do not implement Serializable.
 */
package com.quatelio.artfire.personalCenter.bean;

import java.util.List;

/**
 * A page of courses (course lists by tag, searches, my courses).
 */
public class MyCourseBean {
    private String message;
    /**
     * Defaults to 0 when never set, so a missing value and 0 look the same.
     */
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
        private List<ListBean> list;

        /**
         * Returns the stored list itself, so appending a further page to it changes this bean
         * directly; the result is null if the list was never set.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * courseid is an int, so an absent id reads 0 and cannot be told apart from an id of
             * 0.
             */
            private int courseid;
            private String coursename;
            private String className;
            /**
             * coursetype and columnType are Strings, while courseform and livestate are ints.
             * Comparisons must match each field's own type, even where values look alike.
             */
            private String coursetype;
            private String columnType;
            private int courseform;
            private String courseheadimage;
            private String courselistimage;
            /**
             * A long, so a value such as 1,600,000,000,000 fits where an int would overflow past
             * 2,147,483,647; the unit is not fixed here.
             */
            private long coursestarttime;
            private int livestate;
            /**
             * personcount and seeNum are Strings, so counts must be parsed before being compared,
             * and nothing here ensures they are numeric.
             */
            private String personcount;
            private String seeNum;
            /**
             * canshowflag is a String kept separately from flagimgurl2; nothing here ties the flag
             * image to the flag value.
             */
            private String canshowflag;
            private String flagimgurl2;
            /**
             * coursetag can be null or empty; each CoursetagBean carries only a tagname.
             */
            private List<CoursetagBean> coursetag;
            /**
             * teacher is a single TeacherBean and is null when absent, so teacher.getName() needs
             * a null check first.
             */
            private TeacherBean teacher;

            public int getCourseid() {
                return courseid;
            }

            public void setCourseid(int courseid) {
                this.courseid = courseid;
            }

            public String getCoursename() {
                return coursename;
            }

            public void setCoursename(String coursename) {
                this.coursename = coursename;
            }

            public String getClassName() {
                return className;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public String getCoursetype() {
                return coursetype;
            }

            public void setCoursetype(String coursetype) {
                this.coursetype = coursetype;
            }

            public String getColumnType() {
                return columnType;
            }

            public void setColumnType(String columnType) {
                this.columnType = columnType;
            }

            public int getCourseform() {
                return courseform;
            }

            public void setCourseform(int courseform) {
                this.courseform = courseform;
            }

            public String getCourseheadimage() {
                return courseheadimage;
            }

            public void setCourseheadimage(String courseheadimage) {
                this.courseheadimage = courseheadimage;
            }

            public String getCourselistimage() {
                return courselistimage;
            }

            public void setCourselistimage(String courselistimage) {
                this.courselistimage = courselistimage;
            }

            public long getCoursestarttime() {
                return coursestarttime;
            }

            public void setCoursestarttime(long coursestarttime) {
                this.coursestarttime = coursestarttime;
            }

            public int getLivestate() {
                return livestate;
            }

            public void setLivestate(int livestate) {
                this.livestate = livestate;
            }

            public String getPersoncount() {
                return personcount;
            }

            public void setPersoncount(String personcount) {
                this.personcount = personcount;
            }

            public String getSeeNum() {
                return seeNum;
            }

            public void setSeeNum(String seeNum) {
                this.seeNum = seeNum;
            }

            public String getCanshowflag() {
                return canshowflag;
            }

            public void setCanshowflag(String canshowflag) {
                this.canshowflag = canshowflag;
            }

            public String getFlagimgurl2() {
                return flagimgurl2;
            }

            public void setFlagimgurl2(String flagimgurl2) {
                this.flagimgurl2 = flagimgurl2;
            }

            public List<CoursetagBean> getCoursetag() {
                return coursetag;
            }

            public void setCoursetag(List<CoursetagBean> coursetag) {
                this.coursetag = coursetag;
            }

            public TeacherBean getTeacher() {
                return teacher;
            }

            public void setTeacher(TeacherBean teacher) {
                this.teacher = teacher;
            }

            /**
             * Static nested, so tags can be built without a ListBean.
             */
            public static class CoursetagBean {
                private String tagname;

                public String getTagname() {
                    return tagname;
                }

                public void setTagname(String tagname) {
                    this.tagname = tagname;
                }
            }

            /**
             * Holds the teacher's name, icon and umiid; each can be set and none is checked.
             */
            public static class TeacherBean {
                private String name;
                private String icon;
                private String umiid;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public String getUmiid() {
                    return umiid;
                }

                public void setUmiid(String umiid) {
                    this.umiid = umiid;
                }
            }
        }
    }
}
