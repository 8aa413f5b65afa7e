/*
 * Holds one boutique course list response as plain mutable data: an envelope with a String result
 * type, a message, a log message and an appendData payload that wraps a list of ListBean course
 * entries. Each entry is wider than the audio course entry in this package. It adds state ints,
 * notice and info text, a room name and URLs, a TeacherBean with icon and introduction, and a
 * typed list of CoursetagBean tags. Several fields that AudiocourseListBean keeps as ints are
 * Strings or doubles here, so values cannot pass between the two without conversion. Getters
 * return stored references as they are.
 */
package com.quatelio.artfire.home.bean;

import java.util.List;

public class BoutqueListBean {

    private AppendDataBean appendData;
    private String logMessage;
    private String message;
    /**
     * A String, matching BoutiqueBannerBean but not the int in AudiocourseListBean.
     */
    private String resultType;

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

    public static class AppendDataBean {
        /**
         * Kept and returned by reference. It is null until set, and an empty list is stored as
         * empty, not replaced.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Every field starts at its Java default (null, 0, 0.0 or 0L), so an unset courseprice
         * reads 0.0 exactly as an explicit 0.0 does.
         */
        public static class ListBean {

            private int courseid;
            /**
             * A String here but an int in AudiocourseListBean; comparing it with a number needs
             * parsing, for example Integer.parseInt("2") gives 2.
             */
            private String coursetype;
            private String coursename;
            private TeacherBean teacher;
            /**
             * columnType and moreEarnMoney are the only camelCase field names in this entry, and
             * both are plain Strings with no parsing.
             */
            private String columnType;
            private String courseheadimage;
            private String courselistimage;
            /**
             * Prices are doubles, so binary rounding applies: 0.1 + 0.2 evaluates to
             * 0.30000000000000004, which matters for equality tests on computed sums.
             */
            private double courseprice;
            private double coursebarginprice;
            /**
             * hasbargin and canshowflag are Strings here, not the ints used in
             * AudiocourseListBean, so a flag check compares strings with equals rather than ints
             * with ==.
             */
            private String hasbargin;
            /**
             * coursestate, courserecordstate, coursepublishstate, courseform and livestate are
             * separate ints; no link between them is enforced, and any value is accepted.
             */
            private int coursestate;
            /**
             * A long, so values above 2147483647 are held without overflow, as in the audio course
             * entry.
             */
            private long coursestarttime;
            /**
             * personcount, learnway and rewardnumber are plain ints that read 0 when unset.
             */
            private int personcount;
            private int learnway;
            private String canshowflag;
            /**
             * flagimgurl and flagimgurl2 are independent slots, and setting one leaves the other
             * as it was.
             */
            private String flagimgurl;
            private String flagimgurl2;
            private int courserecordstate;
            private int coursepublishstate;
            private int courseform;
            /**
             * roomname, coursenotice, coursetips, courseinfo, courseinfourl and backurl are
             * Strings stored verbatim, with no trimming or checking here.
             */
            private String roomname;
            private String coursenotice;
            private String coursetips;
            private String courseinfo;
            private String courseinfourl;
            private int rewardnumber;
            private int livestate;
            private String moreEarnMoney;
            private String backurl;
            /**
             * Typed as CoursetagBean, so each tag exposes tagid and tagname directly, unlike the
             * wildcard coursetag list in AudiocourseListBean.
             */
            private List<CoursetagBean> coursetag;

            public String getFlagimgurl2() {
                return flagimgurl2;
            }

            public void setFlagimgurl2(String flagimgurl2) {
                this.flagimgurl2 = flagimgurl2;
            }


            public String getColumnType() {
                return columnType;
            }

            public void setColumnType(String columnType) {
                this.columnType = columnType;
            }

            public String getMoreEarnMoney() {
                return moreEarnMoney;
            }

            public void setMoreEarnMoney(String moreEarnMoney) {
                this.moreEarnMoney = moreEarnMoney;
            }

            public String getRoomname() {
                return roomname;
            }

            public void setRoomname(String roomname) {
                this.roomname = roomname;
            }

            public int getLivestate() {
                return livestate;
            }

            public void setLivestate(int livestate) {
                this.livestate = livestate;
            }

            public String getBackurl() {
                return backurl;
            }

            public void setBackurl(String backurl) {
                this.backurl = backurl;
            }

            public int getLearnway() {
                return learnway;
            }

            public void setLearnway(int learnway) {
                this.learnway = learnway;
            }

            public String getHasbargin() {
                return hasbargin;
            }

            public void setHasbargin(String hasbargin) {
                this.hasbargin = hasbargin;
            }

            public String getCoursetype() {
                return coursetype;
            }

            public void setCoursetype(String coursetype) {
                this.coursetype = coursetype;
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

            public void setCoursename(String coursename) {
                this.coursename = coursename;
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

            public int getCoursestate() {
                return coursestate;
            }

            public void setCoursestate(int coursestate) {
                this.coursestate = coursestate;
            }

            public double getCourseprice() {
                return courseprice;
            }

            /**
             * Accepts any double, including negatives or NaN; no bound is checked.
             */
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

            public int getCoursepublishstate() {
                return coursepublishstate;
            }

            public void setCoursepublishstate(int coursepublishstate) {
                this.coursepublishstate = coursepublishstate;
            }

            public int getCourserecordstate() {
                return courserecordstate;
            }

            public void setCourserecordstate(int courserecordstate) {
                this.courserecordstate = courserecordstate;
            }

            public int getCourseform() {
                return courseform;
            }

            public void setCourseform(int courseform) {
                this.courseform = courseform;
            }

            public String getCourseinfo() {
                return courseinfo;
            }

            public void setCourseinfo(String courseinfo) {
                this.courseinfo = courseinfo;
            }

            public String getCoursenotice() {
                return coursenotice;
            }

            public void setCoursenotice(String coursenotice) {
                this.coursenotice = coursenotice;
            }

            public String getCourseinfourl() {
                return courseinfourl;
            }

            public void setCourseinfourl(String courseinfourl) {
                this.courseinfourl = courseinfourl;
            }

            public String getCoursetips() {
                return coursetips;
            }

            public void setCoursetips(String coursetips) {
                this.coursetips = coursetips;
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

            public List<CoursetagBean> getCoursetag() {
                return coursetag;
            }

            public void setCoursetag(List<CoursetagBean> coursetag) {
                this.coursetag = coursetag;
            }


            /**
             * A wider teacher than AudiocourseListBean's: alongside the int umiid it carries umid,
             * icon, introduce and poplevel, all as Strings.
             */
            public static class TeacherBean {

                private int umiid;
                private String name;
                private String icon;
                private String introduce;
                /**
                 * A String, so ordering teachers by it sorts text, where "10" comes before "9".
                 */
                private String poplevel;
                /**
                 * umid is a String and umiid an int; they are separate fields, and nothing here
                 * keeps them in step.
                 */
                private String umid;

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

                public String getUmid() {
                    return umid;
                }

                public void setUmid(String umid) {
                    this.umid = umid;
                }
            }

            /**
             * One tag: an int tagid and a String tagname, which read 0 and null when not set.
             */
            public static class CoursetagBean {

                private int tagid;
                private String tagname;

                public int getTagid() {
                    return tagid;
                }

                public void setTagid(int tagid) {
                    this.tagid = tagid;
                }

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
