/*
 * Models a course search result as plain mutable objects. An outer envelope holds two status
 * strings, a log string and one appendData object, and appendData groups three separate lists of
 * course entries: audio-style, open and series. The nested static classes hold fields with a
 * getter and setter for each and no other logic. Getters return the stored reference and setters
 * replace it, so a list or nested object passed in is shared with the caller, not copied. No
 * method checks for null, so object fields stay null and primitive fields stay 0, 0.0 or 0L until
 * set.
 */
package com.quatelio.artfire.home.bean;

import java.util.List;

/**
 * Top-level envelope. Nothing in this class reads or compares resultType or message, so whatever
 * decides success or failure from these strings lives in the calling code, and any string,
 * including null, is accepted.
 */
public class SearchCourseBean {

    private String message;
    private String resultType;
    /**
     * Null until setAppendData is called, so a chained call such as
     * getAppendData().getOpencourse() throws NullPointerException on an envelope whose appendData
     * was never filled.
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

    /**
     * Stores the given object as is; the envelope and the caller then hold the same
     * AppendDataBean, so later changes made through either reference are seen by both.
     */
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
     * Groups the three result lists. Each list is set on its own and may independently be null,
     * empty or filled. The element types are distinct classes with overlapping but different
     * fields, so entries of one kind cannot be placed in another kind's list.
     */
    public static class AppendDataBean {
        /**
         * Declared in a different order from the accessors below; Java binds each accessor to its
         * field by name, so the order of fields and methods has no effect.
         */
        private List<AudiocourseBean> audiocourse;
        private List<OpencourseBean> opencourse;
        private List<SeriescourseBean> seriescourse;

        /**
         * Returns the live list, not a copy: adding or removing elements through the returned list
         * changes what this bean holds.
         */
        public List<OpencourseBean> getOpencourse() {
            return opencourse;
        }

        /**
         * Keeps the caller's list reference, so edits the caller makes to that list afterwards
         * also appear through getOpencourse.
         */
        public void setOpencourse(List<OpencourseBean> opencourse) {
            this.opencourse = opencourse;
        }

        public List<SeriescourseBean> getSeriescourse() {
            return seriescourse;
        }

        public void setSeriescourse(List<SeriescourseBean> seriescourse) {
            this.seriescourse = seriescourse;
        }

        public List<AudiocourseBean> getAudiocourse() {
            return audiocourse;
        }

        /**
         * Accepts null; a later getAudiocourse then returns null rather than an empty list, so
         * loops over the result need a null check first.
         */
        public void setAudiocourse(List<AudiocourseBean> audiocourse) {
            this.audiocourse = audiocourse;
        }


        /**
         * Course entry type for the audiocourse list. Its fields are a subset of the open course
         * fields, plus audioduration and isfree, which neither OpencourseBean nor SeriescourseBean
         * has. Its teacher type carries only umiid and name.
         */
        public static class AudiocourseBean {

            private int courseid;
            private String coursename;
            /**
             * Null until setTeacher is called; reading getTeacher().getName() on an unset entry
             * throws NullPointerException.
             */
            private TeacherBeanXX teacher;
            /**
             * Prices are doubles, so decimal amounts are binary approximations: adding 0.1 and 0.2
             * yields 0.30000000000000004, and exact equality tests on sums can fail.
             */
            private double courseprice;
            private double coursebarginprice;
            /**
             * An int here, while the same-named field is a String in OpencourseBean and
             * SeriescourseBean. Copying the value between these kinds therefore needs a conversion
             * such as String.valueOf(1) giving "1", or Integer.parseInt("1") giving 1, which
             * throws NumberFormatException on text like "yes".
             */
            private int hasbargin;
            private String courselistimage;
            private int personcount;
            /**
             * A String in this class and in OpencourseBean, but an int in SeriescourseBean, so
             * code that treats all three kinds alike must handle both types.
             */
            private String canshowflag;
            private String flagimgurl;
            /**
             * Plain int with no unit or range enforced here; it holds values up to 2147483647, and
             * 0 is returned both for an explicit zero and for a value never set.
             */
            private int audioduration;
            /**
             * Stored as an int, not a boolean. No setter restricts it to 0 or 1, so any int, for
             * example 2 or -1, is kept and returned unchanged.
             */
            private int isfree;
            private int coursetype;
            /**
             * Element type is CoursetagBeanX, which is separate from the tag types used by the
             * other two kinds even though the fields match.
             */
            private List<CoursetagBeanX> coursetag;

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

            public TeacherBeanXX getTeacher() {
                return teacher;
            }

            public void setTeacher(TeacherBeanXX teacher) {
                this.teacher = teacher;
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

            /**
             * Returns the raw stored int; any conversion to minutes or a display string happens in
             * the caller.
             */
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

            public List<CoursetagBeanX> getCoursetag() {
                return coursetag;
            }

            /**
             * Because Java generic lists are invariant, a List<CoursetagBean> from an open course
             * cannot be passed here; tags must be rebuilt as CoursetagBeanX objects.
             */
            public void setCoursetag(List<CoursetagBeanX> coursetag) {
                this.coursetag = coursetag;
            }

            /**
             * Teacher record for audio entries with only two fields. It shares no type with
             * TeacherBean or TeacherBeanX, so moving a teacher between entry kinds means copying
             * umiid and name by hand.
             */
            public static class TeacherBeanXX {

                private int umiid;
                private String name;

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

            /**
             * Same tagid and tagname pair as CoursetagBean and SeriestagBean, kept as a separate
             * type. An unset tagid reads as 0, so 0 cannot tell a missing id from a real one.
             */
            public static class CoursetagBeanX {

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

        /**
         * Entry type for the opencourse list and the largest of the three, with 29 fields. Beyond
         * the fields shared with AudiocourseBean it carries a start time, several int state
         * fields, text fields, a share object, a room name and a payment flag.
         */
        public static class OpencourseBean {

            private int courseid;
            private String coursename;
            private TeacherBean teacher;
            private double courseprice;
            private double coursebarginprice;
            /**
             * A String here, unlike the int field of the same name in AudiocourseBean;
             * setHasbargin below takes a String to match.
             */
            private String hasbargin;
            /**
             * A long rather than an int, so values larger than 2147483647 fit without overflow;
             * the unit is not fixed by this class.
             */
            private long coursestarttime;
            private String courseheadimage;
            private String courselistimage;
            private int personcount;
            /**
             * The publish, record, form, state and live-state fields are plain ints with no
             * constants or checks here, so any int is stored and returned unchanged.
             */
            private int coursepublishstate;
            private int courserecordstate;
            private int courseform;
            private String courseinfo;
            /**
             * Null until setShare is called; code reading share.getUrl() must check for null
             * first.
             */
            private ShareBean share;
            private String coursenotice;
            private String courseinfourl;
            private String coursetips;
            private int coursestate;
            private int livestate;
            private String backurl;
            private String canshowflag;
            private String flagimgurl;
            private int coursetype;
            private int learnway;
            /**
             * An int, not a boolean; no setter limits it to particular values.
             */
            private int ispayed;
            private int rewardnumber;
            private String roomname;
            /**
             * Holds CoursetagBean elements, a different type from the audio entry's CoursetagBeanX
             * even though both have tagid and tagname.
             */
            private List<CoursetagBean> coursetag;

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

            public String getHasbargin() {
                return hasbargin;
            }

            /**
             * Takes a String, so an int value from an audio entry's hasbargin must be converted
             * before it can be stored here.
             */
            public void setHasbargin(String hasbargin) {
                this.hasbargin = hasbargin;
            }

            /**
             * Returns 0L when no start time was ever set, the same as an explicit zero.
             */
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

            public ShareBean getShare() {
                return share;
            }

            /**
             * Stores the reference without copying, so the ShareBean object may be shared with
             * other entries or with the caller.
             */
            public void setShare(ShareBean share) {
                this.share = share;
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
             * Teacher record for open courses with six fields. umiid is an int and umid a String;
             * they are separate fields, so setting one leaves the other unchanged.
             */
            public static class TeacherBean {

                private int umiid;
                private String name;
                private String icon;
                private String introduce;
                private String poplevel;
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
             * Four string fields with exactly the same names as ShareBeanX, but a separate type,
             * so one cannot be assigned where the other is expected.
             */
            public static class ShareBean {

                private String headimg;
                private String title;
                private String desc;
                private String url;

                public String getHeadimg() {
                    return headimg;
                }

                public void setHeadimg(String headimg) {
                    this.headimg = headimg;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }

            /**
             * Tag pair for open courses; structurally identical to CoursetagBeanX and
             * SeriestagBean but not interchangeable with them in typed code.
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

        /**
         * Entry type for the seriescourse list. Its ids, names, prices and images use a series
         * prefix instead of a course prefix, and it adds coursecount and lastupdtime. canshowflag
         * is an int here rather than a String.
         */
        public static class SeriescourseBean {

            private int seriesid;
            private String seriesname;
            private String subseriesname;
            private TeacherBeanX teacher;
            /**
             * Stored as an int with no check on its value.
             */
            private int ispayed;
            private int seriesstate;
            private double seriesprice;
            private double seriesbarginprice;
            private String hasbargin;
            /**
             * seriestime and lastupdtime are longs, so values beyond the int maximum of 2147483647
             * fit; unset, both read as 0L.
             */
            private long seriestime;
            private String seriesheadimage;
            private String serieslistimage;
            private int personcount;
            private String seriesinfo;
            private String seriesinfourl;
            private String seriestips;
            /**
             * Stored as given and not derived from any list here; nothing in this class checks it
             * against an actual number of courses.
             */
            private int coursecount;
            private long lastupdtime;
            private ShareBeanX share;
            /**
             * An int in this class, while AudiocourseBean and OpencourseBean store a field of the
             * same name as a String.
             */
            private int canshowflag;
            private String flagimgurl;
            private int learnway;
            private int coursetype;
            private List<SeriestagBean> seriestag;

            public int getLearnway() {
                return learnway;
            }

            public void setLearnway(int learnway) {
                this.learnway = learnway;
            }

            public int getCoursetype() {
                return coursetype;
            }

            public void setCoursetype(int coursetype) {
                this.coursetype = coursetype;
            }

            public int getSeriesid() {
                return seriesid;
            }

            public void setSeriesid(int seriesid) {
                this.seriesid = seriesid;
            }

            public String getSeriesname() {
                return seriesname;
            }

            public void setSeriesname(String seriesname) {
                this.seriesname = seriesname;
            }

            public String getSubseriesname() {
                return subseriesname;
            }

            public void setSubseriesname(String subseriesname) {
                this.subseriesname = subseriesname;
            }

            public TeacherBeanX getTeacher() {
                return teacher;
            }

            public void setTeacher(TeacherBeanX teacher) {
                this.teacher = teacher;
            }

            public int getIspayed() {
                return ispayed;
            }

            public void setIspayed(int ispayed) {
                this.ispayed = ispayed;
            }

            public int getSeriesstate() {
                return seriesstate;
            }

            public void setSeriesstate(int seriesstate) {
                this.seriesstate = seriesstate;
            }

            public double getSeriesprice() {
                return seriesprice;
            }

            public void setSeriesprice(double seriesprice) {
                this.seriesprice = seriesprice;
            }

            public double getSeriesbarginprice() {
                return seriesbarginprice;
            }

            public void setSeriesbarginprice(double seriesbarginprice) {
                this.seriesbarginprice = seriesbarginprice;
            }

            public String getHasbargin() {
                return hasbargin;
            }

            public void setHasbargin(String hasbargin) {
                this.hasbargin = hasbargin;
            }

            public long getSeriestime() {
                return seriestime;
            }

            public void setSeriestime(long seriestime) {
                this.seriestime = seriestime;
            }

            public String getSeriesheadimage() {
                return seriesheadimage;
            }

            public void setSeriesheadimage(String seriesheadimage) {
                this.seriesheadimage = seriesheadimage;
            }

            public String getSerieslistimage() {
                return serieslistimage;
            }

            public void setSerieslistimage(String serieslistimage) {
                this.serieslistimage = serieslistimage;
            }

            public int getPersoncount() {
                return personcount;
            }

            public void setPersoncount(int personcount) {
                this.personcount = personcount;
            }

            public String getSeriesinfo() {
                return seriesinfo;
            }

            public void setSeriesinfo(String seriesinfo) {
                this.seriesinfo = seriesinfo;
            }

            public String getSeriesinfourl() {
                return seriesinfourl;
            }

            public void setSeriesinfourl(String seriesinfourl) {
                this.seriesinfourl = seriesinfourl;
            }

            public String getSeriestips() {
                return seriestips;
            }

            public void setSeriestips(String seriestips) {
                this.seriestips = seriestips;
            }

            public int getCoursecount() {
                return coursecount;
            }

            public void setCoursecount(int coursecount) {
                this.coursecount = coursecount;
            }

            public long getLastupdtime() {
                return lastupdtime;
            }

            public void setLastupdtime(long lastupdtime) {
                this.lastupdtime = lastupdtime;
            }

            public ShareBeanX getShare() {
                return share;
            }

            public void setShare(ShareBeanX share) {
                this.share = share;
            }

            public int getCanshowflag() {
                return canshowflag;
            }

            /**
             * Takes an int, so a String flag from an open or audio entry needs Integer.parseInt,
             * which throws NumberFormatException on non-numeric text.
             */
            public void setCanshowflag(int canshowflag) {
                this.canshowflag = canshowflag;
            }

            public String getFlagimgurl() {
                return flagimgurl;
            }

            public void setFlagimgurl(String flagimgurl) {
                this.flagimgurl = flagimgurl;
            }

            public List<SeriestagBean> getSeriestag() {
                return seriestag;
            }

            public void setSeriestag(List<SeriestagBean> seriestag) {
                this.seriestag = seriestag;
            }

            /**
             * Same six fields as OpencourseBean.TeacherBean, declared in a different order; the
             * types are still distinct, so a teacher object cannot be reused between open and
             * series entries without copying.
             */
            public static class TeacherBeanX {

                private String name;
                private int umiid;
                private String icon;
                private String introduce;
                private String poplevel;
                private String umid;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getUmiid() {
                    return umiid;
                }

                public void setUmiid(int umiid) {
                    this.umiid = umiid;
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
             * Share data for series entries, identical in shape to ShareBean but a separate type.
             */
            public static class ShareBeanX {

                private String headimg;
                private String title;
                private String desc;
                private String url;

                public String getHeadimg() {
                    return headimg;
                }

                public void setHeadimg(String headimg) {
                    this.headimg = headimg;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }

            /**
             * Tag pair for series entries; the list holding it is named seriestag, so its
             * accessors are getSeriestag and setSeriestag, not getCoursetag.
             */
            public static class SeriestagBean {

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
