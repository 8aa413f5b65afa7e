/*
 * Holds one reply listing audio courses: an outer envelope with a message, a result code and a log
 * message, whose appendData wraps the list of course entries. Every class here only stores what
 * its setters receive and returns it from its getters, with no checks or conversions. A field
 * missing from the reply keeps the Java default: null for objects and lists, 0 or 0.0 for numbers.
 * Each course entry nests a teacher object and a list of tag objects.
 */
package com.quatelio.artfire.home.bean;

import java.util.List;

/**
 * A page of audio courses (paid, mine, collected or all).
 */
public class VoiceListBean {
    private String message;
    /**
     * Result code of the reply. No value is interpreted here, and it reads 0 when it was never
     * set.
     */
    private int resultType;
    /**
     * Null when the reply carries no appendData, so callers must check it before reading the list.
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
         * The courses of this page, in reply order. This may be null rather than empty when unset.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One course row. Both prices are doubles, so exact comparisons or money arithmetic on
         * them can show binary rounding; for example, 0.1 + 0.2 does not equal 0.3 exactly.
         */
        public static class ListBean {
            private int courseid;
            private String coursename;
            private String courselistimage;
            private String canshowflag;
            private String flagimgurl;
            /**
             * coursestarttime and audioduration are longs. This class applies no unit and no
             * conversion, so any formatting belongs to the caller.
             */
            private long coursestarttime;
            private long audioduration;
            private int hasbargin;
            private double coursebarginprice;
            private double courseprice;
            /**
             * The teacher and the tag list are separate nested objects, and each may be null when
             * it is absent from the reply.
             */
            private TeacherBean teacher;
            private List<CoursetagBean> coursetag;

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

            public String getCourselistimage() {
                return courselistimage;
            }

            public void setCourselistimage(String courselistimage) {
                this.courselistimage = courselistimage;
            }

            public String getCanshowflag() {
                return canshowflag;
            }

            public void setCanshowflag(String canshowflag) {
                this.canshowflag = canshowflag;
            }

            public String getFlagimgurl() {
                return flagimgurl;
            }

            public void setFlagimgurl(String flagimgurl) {
                this.flagimgurl = flagimgurl;
            }

            public long getCoursestarttime() {
                return coursestarttime;
            }

            public void setCoursestarttime(long coursestarttime) {
                this.coursestarttime = coursestarttime;
            }

            public long getAudioduration() {
                return audioduration;
            }

            public void setAudioduration(long audioduration) {
                this.audioduration = audioduration;
            }

            public int getHasbargin() {
                return hasbargin;
            }

            public void setHasbargin(int hasbargin) {
                this.hasbargin = hasbargin;
            }

            public double getCoursebarginprice() {
                return coursebarginprice;
            }

            public void setCoursebarginprice(double coursebarginprice) {
                this.coursebarginprice = coursebarginprice;
            }

            public double getCourseprice() {
                return courseprice;
            }

            public void setCourseprice(double courseprice) {
                this.courseprice = courseprice;
            }

            public TeacherBean getTeacher() {
                return teacher;
            }

            public void setTeacher(TeacherBean teacher) {
                this.teacher = teacher;
            }

            public List<CoursetagBean> getCoursetag() {
                return coursetag;
            }

            public void setCoursetag(List<CoursetagBean> coursetag) {
                this.coursetag = coursetag;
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

            /**
             * One tag of a course, and coursetag holds any number of these. getCoursetag returns
             * the stored list reference itself, so changes made through it affect this bean.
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
        }
    }
}
