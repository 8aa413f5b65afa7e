/*
 * Holds a reply as plain mutable objects in three levels. The top record has message, resultType,
 * logMessage and an appendData block. That block has a size count and a list of course entries,
 * and each entry has course fields, one TeacherBean and a list of CoursetagBean tags. Every getter
 * returns its stored field and every setter assigns the value unchanged, so whatever code fills
 * these objects decides their meaning. Callers reach an entry as getAppendData().getList().get(i)
 * and must expect null at each step, because object and list fields start as null until set.
 */
package com.quatelio.artfire.personalCenter.bean;

import java.util.List;

public class GroupOrderRecommendContentBean {

    private String message;
    /**
     * resultType is a primitive int, so a reply that never sets it reads as 0 rather than null.
     */
    private int resultType;
    /**
     * Stays null until setAppendData is called, and the nested course list is only reachable
     * through it.
     */
    private AppendDataBean appendData;
    private String logMessage;

    public String getMessage() {
        return message;
    }

    /**
     * Setters do no checking, so null, empty or negative values are stored exactly as given.
     */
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
     * Keeps size and list independently: setting one never updates the other, so size need not
     * equal getList().size(), and a size of 0 can sit beside a non-empty list.
     */
    public static class AppendDataBean {

        private int size;
        private List<ListBean> list;

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        /**
         * Returns the stored list reference itself, so adding or removing through the returned
         * list changes this bean's contents.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Describes one course entry. Numeric flags and states are ints, prices are doubles and
         * the start and end times are longs, and none of them is range-checked.
         */
        public static class ListBean {

            private int isallowpreview;
            private int canshowflag;
            /**
             * The two time fields are longs, so values beyond int range, such as 1500000000000,
             * fit without overflow. The unit is not fixed here.
             */
            private long coursestarttime;
            private long courseendtime;
            private int courserecordstate;
            private int personcount;
            private int courseform;
            private int coursetype;
            private int courseid;
            private String coursename;
            private int coursestate;
            private String courselistimage;
            private String coursetips;
            private String coursenotice;
            private String courseinfo;
            private int learnway;
            private String backurl;
            private int livestate;
            private int iscollect;
            /**
             * Prices are doubles, so a value such as 0.1 is held as the nearest binary fraction,
             * and sums of several prices can pick up small rounding errors.
             */
            private double courseprice;
            private int coursepublishstate;
            private double coursebarginprice;
            /**
             * Nothing ties hasbargin to coursebarginprice, so a bargain price is stored even when
             * the flag is 0.
             */
            private int hasbargin;
            private String courseheadimage;
            private int ispayed;
            /**
             * One nested TeacherBean per entry, null until set.
             */
            private TeacherBean teacher;
            private String courseinfourl;
            private String flagimgurl;
            private String roomname;
            /**
             * The entry's tags are held as a list that is null, not empty, until set.
             */
            private List<CoursetagBean> coursetag;

            public int getCoursetype() {
                return coursetype;
            }

            public void setCoursetype(int coursetype) {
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

            public int getIspayed() {
                return ispayed;
            }

            public void setIspayed(int ispayed) {
                this.ispayed = ispayed;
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

            public void setCourseprice(double courseprice) {
                this.courseprice = courseprice;
            }

            public double getCoursebarginprice() {
                return coursebarginprice;
            }

            public void setCoursebarginprice(double coursebarginprice) {
                this.coursebarginprice = coursebarginprice;
            }

            public int getHasbargin() {
                return hasbargin;
            }

            public void setHasbargin(int hasbargin) {
                this.hasbargin = hasbargin;
            }

            public long getCoursestarttime() {
                return coursestarttime;
            }

            public void setCoursestarttime(long coursestarttime) {
                this.coursestarttime = coursestarttime;
            }

            public long getCourseendtime() {
                return courseendtime;
            }

            public void setCourseendtime(long courseendtime) {
                this.courseendtime = courseendtime;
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

            public int getIscollect() {
                return iscollect;
            }

            public void setIscollect(int iscollect) {
                this.iscollect = iscollect;
            }

            public int getIsallowpreview() {
                return isallowpreview;
            }

            public void setIsallowpreview(int isallowpreview) {
                this.isallowpreview = isallowpreview;
            }

            public String getCourseinfo() {
                return courseinfo;
            }

            public void setCourseinfo(String courseinfo) {
                this.courseinfo = courseinfo;
            }

            public int getPersoncount() {
                return personcount;
            }

            public void setPersoncount(int personcount) {
                this.personcount = personcount;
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

            public int getLearnway() {
                return learnway;
            }

            public void setLearnway(int learnway) {
                this.learnway = learnway;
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

            /**
             * Returns the same list reference that was set, so changes through it show up in this
             * entry.
             */
            public List<CoursetagBean> getCoursetag() {
                return coursetag;
            }

            public void setCoursetag(List<CoursetagBean> coursetag) {
                this.coursetag = coursetag;
            }

            /**
             * Keeps umid as a String and umiid as an int. They are separate fields with separate
             * accessors, and setting one leaves the other unchanged.
             */
            public static class TeacherBean {

                private String poplevel;
                private String name;
                private String icon;
                private String umid;
                private String introduce;
                private int umiid;

                /**
                 * umiid is a primitive and reads 0 when never set, unlike the String fields, which
                 * read null.
                 */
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
             * Pairs an int tagid with a String tagname. tagid reads 0 when never set.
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
