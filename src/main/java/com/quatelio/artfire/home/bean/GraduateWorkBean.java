/*
 * Holds a three-level result: an outer object with a message, an int result code, a log message
 * and an AppendDataBean payload, which in turn carries a notice string and a list of ListBean
 * entries, each of which may hold one TeacherBean. The classes have no logic of their own: each
 * field is reached only through a getter and setter pair, and every setter stores the value it is
 * given without checking or copying it. No constructor sets anything, so int fields read as 0 and
 * reference fields as null until a setter runs. Code walking from the outer object down to a
 * teacher must therefore expect null at each step.
 */
package com.quatelio.artfire.home.bean;

import java.util.List;

public class GraduateWorkBean {
    private String message;
    /**
     * resultType is a bare int with no constants or range check here, so any value passes through,
     * and an unset result reads as 0, which cannot be told apart from an explicit 0.
     */
    private int resultType;
    /**
     * Null until setAppendData runs; the getter returns the very instance that was stored, so
     * changes made through it are seen by every holder of this bean.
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

    /**
     * Being a static nested class, it can be created without an outer GraduateWorkBean and keeps
     * no hidden reference to one.
     */
    public static class AppendDataBean {
        private String noticeInfo;
        private List<ListBean> list;

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through it
         * changes this bean; it is null until setList is called.
         */
        public List<ListBean> getList() {
            return list;
        }

        public String getNoticeInfo() {
            return noticeInfo;
        }

        public void setNoticeInfo(String noticeInfo) {
            this.noticeInfo = noticeInfo;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Flags such as ispayed, livestate, canshowflag and hasbargin are ints rather than
         * booleans, so any integer is accepted and the bean gives the values no meaning of its
         * own.
         */
        public static class ListBean {
            private int courseid;
            private int coursetype;
            private String coursename;
            private String courseheadimage;
            private String courselistimage;
            private int personcount;
            private int ispayed;
            private int courseform;
            private int livestate;
            private int canshowflag;
            private String flagimgurl;
            private int hasbargin;
            /**
             * The three price fields are strings, so comparing or adding prices needs parsing
             * first, and an empty or non-numeric string is stored without complaint.
             */
            private String courseprice;
            private String coursebarginprice;
            private String vipPrice;
            private int score;
            private TeacherBean teacher;
            private String coursestarttime;
            private int classId;
            private String className;
            private String diplomaUrl;

            public String getDiplomaUrl() {
                return diplomaUrl;
            }

            public void setDiplomaUrl(String diplomaUrl) {
                this.diplomaUrl = diplomaUrl;
            }

            /**
             * Declared after the diplomaUrl accessors, which Java allows anywhere in a class body,
             * so its position has no effect; the wildcard type hands elements back as Object, so
             * callers must cast them.
             */
            private List<?> coursetag;

            public int getCourseid() {
                return courseid;
            }

            public void setCourseid(int courseid) {
                this.courseid = courseid;
            }

            public int getCoursetype() {
                return coursetype;
            }

            public void setCoursetype(int coursetype) {
                this.coursetype = coursetype;
            }

            public String getCoursename() {
                return coursename;
            }

            public void setCoursename(String coursename) {
                this.coursename = coursename;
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

            public int getPersoncount() {
                return personcount;
            }

            public void setPersoncount(int personcount) {
                this.personcount = personcount;
            }

            public int getIspayed() {
                return ispayed;
            }

            public void setIspayed(int ispayed) {
                this.ispayed = ispayed;
            }

            public int getCourseform() {
                return courseform;
            }

            public void setCourseform(int courseform) {
                this.courseform = courseform;
            }

            public int getLivestate() {
                return livestate;
            }

            public void setLivestate(int livestate) {
                this.livestate = livestate;
            }

            public int getCanshowflag() {
                return canshowflag;
            }

            public void setCanshowflag(int canshowflag) {
                this.canshowflag = canshowflag;
            }

            public String getFlagimgurl() {
                return flagimgurl;
            }

            public void setFlagimgurl(String flagimgurl) {
                this.flagimgurl = flagimgurl;
            }

            public int getHasbargin() {
                return hasbargin;
            }

            public void setHasbargin(int hasbargin) {
                this.hasbargin = hasbargin;
            }

            public String getCourseprice() {
                return courseprice;
            }

            public void setCourseprice(String courseprice) {
                this.courseprice = courseprice;
            }

            public String getCoursebarginprice() {
                return coursebarginprice;
            }

            public void setCoursebarginprice(String coursebarginprice) {
                this.coursebarginprice = coursebarginprice;
            }

            public String getVipPrice() {
                return vipPrice;
            }

            public void setVipPrice(String vipPrice) {
                this.vipPrice = vipPrice;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public TeacherBean getTeacher() {
                return teacher;
            }

            public void setTeacher(TeacherBean teacher) {
                this.teacher = teacher;
            }

            public String getCoursestarttime() {
                return coursestarttime;
            }

            public void setCoursestarttime(String coursestarttime) {
                this.coursestarttime = coursestarttime;
            }

            public int getClassId() {
                return classId;
            }

            public void setClassId(int classId) {
                this.classId = classId;
            }

            public String getClassName() {
                return className;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public List<?> getCoursetag() {
                return coursetag;
            }

            public void setCoursetag(List<?> coursetag) {
                this.coursetag = coursetag;
            }

            /**
             * Nested inside ListBean, so code outside these classes names it
             * GraduateWorkBean.AppendDataBean.ListBean.TeacherBean.
             */
            public static class TeacherBean {
                private int umiid;
                private String name;
                private String icon;

                public int getUmiid() {
                    return umiid;
                }

                public void setUmiid(int umiid) {
                    this.umiid = umiid;
                }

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
            }
        }
    }
}
