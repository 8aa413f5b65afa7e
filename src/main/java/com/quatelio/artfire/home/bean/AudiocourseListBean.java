/*
 * Holds one audio course list response as plain mutable data: an envelope with a message, an int
 * result type, a log message and an appendData payload. That payload's AppendDataBean wraps a list
 * of ListBean course entries, and each entry may hold a TeacherBean. Nothing here computes
 * anything; each getter returns the field as last set and each setter overwrites it, so a reader
 * walks getAppendData(), then getList(), then each entry. No value is validated, so any link in
 * that chain may be null, and numeric fields read 0 until set.
 */
package com.quatelio.artfire.home.bean;

import java.util.List;

public class AudiocourseListBean {

    private String message;
    /**
     * Kept as an int here, while BoutiqueBannerBean and BoutqueListBean hold resultType as a
     * String, so comparing across them needs a conversion.
     */
    private int resultType;
    /**
     * Null until setAppendData is called, so reaching into getAppendData().getList() needs a null
     * check at each step.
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
     * A separate class from the same-named nested types in the other beans of this package, so
     * instances of one cannot be assigned to the other.
     */
    public static class AppendDataBean {
        /**
         * getList returns this same reference, so changes a caller makes to the returned list are
         * seen by every later reader.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One course entry. Prices here are ints, whereas BoutqueListBean's entry keeps them as
         * double, so a value such as 9.9 fits only there.
         */
        public static class ListBean {

            private String coursename;
            private TeacherBean teacher;
            private int courseprice;
            /**
             * Stored apart from courseprice, and hasbargin is a third independent field; nothing
             * in this class ties the three together, so callers choosing a price must check them
             * themselves.
             */
            private int coursebarginprice;
            private int hasbargin;
            private int learnway;
            private int personcount;
            /**
             * Held as a long, unlike the neighbouring int fields, so values above
             * Integer.MAX_VALUE (2147483647) fit; narrowing it to int would wrap them.
             */
            private long coursestarttime;
            /**
             * isfree, canshowflag, sharetoopen and canbuy are ints rather than booleans, and no
             * range is enforced, so any int that is set is kept as given.
             */
            private int isfree;
            private int filesize;
            private int audioduration;
            private int canshowflag;
            private String flagimgurl;
            private int courseid;
            private int coursetype;
            private int sharetoopen;
            private String jhylistimg;
            private String courselistimage;
            private String fullcoursename;
            private int canbuy;
            /**
             * The wildcard element type means entries can be read only as Object, whereas
             * BoutqueListBean gives the same field a typed CoursetagBean list.
             */
            private List<?> coursetag;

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

            public String getFullcoursename() {
                return fullcoursename;
            }

            public void setFullcoursename(String fullcoursename) {
                this.fullcoursename = fullcoursename;
            }

            public TeacherBean getTeacher() {
                return teacher;
            }

            public void setTeacher(TeacherBean teacher) {
                this.teacher = teacher;
            }

            public int getCourseprice() {
                return courseprice;
            }

            public void setCourseprice(int courseprice) {
                this.courseprice = courseprice;
            }

            public int getCoursebarginprice() {
                return coursebarginprice;
            }

            public void setCoursebarginprice(int coursebarginprice) {
                this.coursebarginprice = coursebarginprice;
            }

            public int getHasbargin() {
                return hasbargin;
            }

            public void setHasbargin(int hasbargin) {
                this.hasbargin = hasbargin;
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

            public int getAudioduration() {
                return audioduration;
            }

            public void setAudioduration(int audioduration) {
                this.audioduration = audioduration;
            }

            public int getIsfree() {
                return isfree;
            }

            public void setIsfree(int isfree) {
                this.isfree = isfree;
            }

            public long getCoursestarttime() {
                return coursestarttime;
            }

            public void setCoursestarttime(long coursestarttime) {
                this.coursestarttime = coursestarttime;
            }

            public int getCanbuy() {
                return canbuy;
            }

            public void setCanbuy(int canbuy) {
                this.canbuy = canbuy;
            }

            public int getLearnway() {
                return learnway;
            }

            public void setLearnway(int learnway) {
                this.learnway = learnway;
            }

            public int getSharetoopen() {
                return sharetoopen;
            }

            public void setSharetoopen(int sharetoopen) {
                this.sharetoopen = sharetoopen;
            }

            public String getJhylistimg() {
                return jhylistimg;
            }

            public void setJhylistimg(String jhylistimg) {
                this.jhylistimg = jhylistimg;
            }

            public int getFilesize() {
                return filesize;
            }

            public void setFilesize(int filesize) {
                this.filesize = filesize;
            }

            public List<?> getCoursetag() {
                return coursetag;
            }

            public void setCoursetag(List<?> coursetag) {
                this.coursetag = coursetag;
            }

            /**
             * Carries only a name and an int umiid; BoutqueListBean has its own wider TeacherBean,
             * and the two are unrelated types.
             */
            public static class TeacherBean {

                private String name;
                private int umiid;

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
            }
        }
    }
}
