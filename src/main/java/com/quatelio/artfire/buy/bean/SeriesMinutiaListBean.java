/*
 * Holds the result of a series request as nested data classes: top-level message, resultType and
 * logMessage strings wrap an AppendDataBean, which holds a total count and a list of ListBean
 * course entries. Each ListBean holds course details plus a nested TeacherBean and two empty
 * marker types. The classes only store and return values. No setter checks or converts its input,
 * so every field holds exactly what was last set, or the Java default of null, 0 or 0.0 if nothing
 * was set.
 */
package com.quatelio.artfire.buy.bean;

import java.util.List;

public class SeriesMinutiaListBean {

    /**
     * The three strings are independent of one another and of appendData; nothing in the class
     * ties resultType to whether appendData is present.
     */
    private String message;
    private String resultType;
    /**
     * Stays null until setAppendData is called, so callers must check it before reading totalsize
     * or list.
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

    /**
     * Pairs a total count with one list of course entries.
     */
    public static class AppendDataBean {

        /**
         * totalsize is stored apart from list, and nothing keeps it equal to list.size(). A reply
         * can report a larger total than the entries in this list, for example totalsize 40 with
         * 10 entries.
         */
        private int totalsize;
        /**
         * Null until setList is called; an empty list and a null list are distinct states to the
         * caller.
         */
        private List<ListBean> list;

        public int getTotalsize() {
            return totalsize;
        }

        public void setTotalsize(int totalsize) {
            this.totalsize = totalsize;
        }

        /**
         * Returns the stored reference itself, so adding or removing through the result changes
         * this bean's list directly.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One course entry. Flag-like values such as canshowflag, isPass, ispayed, iscollect and
         * isallowpreview are plain ints rather than booleans, so any int can be stored and unset
         * ones read as 0.
         */
        public static class ListBean {

            /**
             * All int and double fields default to 0, which cannot be told apart from an explicit
             * 0 sent in the data.
             */
            private int canshowflag;
            private String courseheadimage;
            private int studentcount;
            private String roomname;
            private int courseid;
            private String coursename;
            private String courseinfo;
            /**
             * Both prices are doubles, so decimal amounts are held as binary approximations. For
             * example, 0.1 + 0.2 gives 0.30000000000000004, so format the value before showing it
             * and do not compare it with ==.
             */
            private double courseprice;
            private double coursebarginprice;
            /**
             * Held as a long, so values beyond the int range fit. The class does not fix a unit
             * for it.
             */
            private long coursestarttime;
            private String courselistimage;
            private int isPass;
            /**
             * coursepublishstate and courserecordstate are strings, while livestate and
             * coursestate are ints; the class applies no shared encoding among them.
             */
            private String coursepublishstate;
            private int courseform;
            /**
             * share, teacher and jurisdiction are null until set. ShareBean and JurisdictionBean
             * declare no fields, so a non-null instance of either only records presence.
             */
            private ShareBean share;
            private TeacherBean teacher;
            private int rewardnumber;
            private int ispayed;
            private int seriesid;
            private int coursetype;
            private int livestate;
            private int coursestate;
            private JurisdictionBean jurisdiction;
            private String flagimgurl;
            private int isallowpreview;
            private String courserecordstate;
            private String coursetips;
            private int iscollect;
            /**
             * The wildcard element type means callers read items only as Object and can add
             * nothing but null through these references.
             */
            private List<?> coursetag;
            /**
             * Like coursetag, students may be null when unset, which differs from an empty list.
             */
            private List<?> students;

            public int getCanshowflag() {
                return canshowflag;
            }

            public void setCanshowflag(int canshowflag) {
                this.canshowflag = canshowflag;
            }

            public String getCourseheadimage() {
                return courseheadimage;
            }

            public void setCourseheadimage(String courseheadimage) {
                this.courseheadimage = courseheadimage;
            }

            public int getStudentcount() {
                return studentcount;
            }

            public void setStudentcount(int studentcount) {
                this.studentcount = studentcount;
            }

            public String getRoomname() {
                return roomname;
            }

            public void setRoomname(String roomname) {
                this.roomname = roomname;
            }

            public int getCourseid() {
                return courseid;
            }

            public void setCourseid(int courseid) {
                this.courseid = courseid;
            }

            public String getCoursename() {
                return coursename;
            }

            /**
             * This getter returns courseinfo, not coursename.
             */
            public String getCourseinfo() {
                return courseinfo;
            }

            public void setCoursename(String coursename) {
                this.coursename = coursename;
            }

            public double getCourseprice() {
                return courseprice;
            }

            public void setCourseprice(double courseprice) {
                this.courseprice = courseprice;
            }

            public double getCoursebarginprice() {
                return coursebarginprice;
            }

            public void setCoursebarginprice(double coursebarginprice) {
                this.coursebarginprice = coursebarginprice;
            }

            public long getCoursestarttime() {
                return coursestarttime;
            }

            public void setCoursestarttime(long coursestarttime) {
                this.coursestarttime = coursestarttime;
            }

            public String getCourselistimage() {
                return courselistimage;
            }

            public void setCourselistimage(String courselistimage) {
                this.courselistimage = courselistimage;
            }

            public int getIsPass() {
                return isPass;
            }

            public void setIsPass(int isPass) {
                this.isPass = isPass;
            }

            public String getCoursepublishstate() {
                return coursepublishstate;
            }

            public void setCoursepublishstate(String coursepublishstate) {
                this.coursepublishstate = coursepublishstate;
            }

            public int getCourseform() {
                return courseform;
            }

            public void setCourseform(int courseform) {
                this.courseform = courseform;
            }

            public ShareBean getShare() {
                return share;
            }

            public void setShare(ShareBean share) {
                this.share = share;
            }

            public TeacherBean getTeacher() {
                return teacher;
            }

            public void setTeacher(TeacherBean teacher) {
                this.teacher = teacher;
            }

            public int getRewardnumber() {
                return rewardnumber;
            }

            public void setRewardnumber(int rewardnumber) {
                this.rewardnumber = rewardnumber;
            }

            public int getIspayed() {
                return ispayed;
            }

            public void setIspayed(int ispayed) {
                this.ispayed = ispayed;
            }

            public int getSeriesid() {
                return seriesid;
            }

            public void setSeriesid(int seriesid) {
                this.seriesid = seriesid;
            }

            public int getCoursetype() {
                return coursetype;
            }

            public void setCoursetype(int coursetype) {
                this.coursetype = coursetype;
            }

            public int getLivestate() {
                return livestate;
            }

            public void setLivestate(int livestate) {
                this.livestate = livestate;
            }

            public int getCoursestate() {
                return coursestate;
            }

            public void setCoursestate(int coursestate) {
                this.coursestate = coursestate;
            }

            public JurisdictionBean getJurisdiction() {
                return jurisdiction;
            }

            public void setJurisdiction(JurisdictionBean jurisdiction) {
                this.jurisdiction = jurisdiction;
            }

            public String getFlagimgurl() {
                return flagimgurl;
            }

            public void setFlagimgurl(String flagimgurl) {
                this.flagimgurl = flagimgurl;
            }

            public int getIsallowpreview() {
                return isallowpreview;
            }

            public void setIsallowpreview(int isallowpreview) {
                this.isallowpreview = isallowpreview;
            }

            public String getCourserecordstate() {
                return courserecordstate;
            }

            public void setCourserecordstate(String courserecordstate) {
                this.courserecordstate = courserecordstate;
            }

            public String getCoursetips() {
                return coursetips;
            }

            public void setCoursetips(String coursetips) {
                this.coursetips = coursetips;
            }

            public int getIscollect() {
                return iscollect;
            }

            public void setIscollect(int iscollect) {
                this.iscollect = iscollect;
            }

            /**
             * Returns the stored list reference, so changes made through it show up in this entry.
             */
            public List<?> getCoursetag() {
                return coursetag;
            }

            public void setCoursetag(List<?> coursetag) {
                this.coursetag = coursetag;
            }

            public List<?> getStudents() {
                return students;
            }

            /**
             * Stores the caller's list reference as given, so later changes the caller makes to
             * that list are visible here.
             */
            public void setStudents(List<?> students) {
                this.students = students;
            }

            /**
             * Declares no members; an instance carries no values.
             */
            public static class ShareBean {
            }

            /**
             * Teacher details for a course entry. All six fields are strings with plain accessors
             * and no validation.
             */
            public static class TeacherBean {

                /**
                 * umid and umiid are two separate fields with their own accessors, and nothing
                 * links or syncs them.
                 */
                private String umid;
                private String name;
                private String icon;
                private String introduce;
                /**
                 * poplevel is held as a string, so numeric comparison needs an explicit parse by
                 * the caller.
                 */
                private String poplevel;
                private String umiid;

                public String getUmid() {
                    return umid;
                }

                public void setUmid(String umid) {
                    this.umid = umid;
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

                public String getIntroduce() {
                    return introduce;
                }

                public void setIntroduce(String introduce) {
                    this.introduce = introduce;
                }

                public String getPoplevel() {
                    return poplevel;
                }

                public void setPoplevel(String poplevel) {
                    this.poplevel = poplevel;
                }

                /**
                 * Same pattern as the other accessors, written on one line.
                 */
                public String getUmiid() { return umiid; }

                public void setUmiid(String umiid) { this.umiid = umiid; }
            }

            /**
             * Declares no members; an instance carries no values.
             */
            public static class JurisdictionBean {
            }
        }
    }
}
