/*
 * Holds a search result as a tree of plain mutable objects whose only behaviour is getters and
 * setters. SearchBean carries three strings and one AppendDataBean. AppendDataBean holds three
 * independent lists, one per course kind. Each list element carries its own nested teacher and tag
 * objects, and the open and series kinds also carry a share object. Data goes in through setters
 * and comes out through getters, and no method reads any field but its own, so no call order
 * matters. Every reference getter returns null until its setter has run.
 */
package com.quatelio.artfire.home.bean;

import java.util.List;

/**
 * Top of the tree, with no declared constructor, so only the implicit no-argument one exists. It
 * has no equals, hashCode or toString overrides, so two instances with identical field values are
 * still unequal under equals. Their string form is the default class name and hash.
 */
public class SearchBean {

    /**
     * All four fields start as null and stay null until their setters run; nothing here fills in
     * defaults.
     */
    private String message;
    private String resultType;
    /**
     * When a result carries no appended data this stays null. Any chain such as
     * getAppendData().getOpencourse() must check it first or it throws NullPointerException.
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

    /**
     * Returns the same AppendDataBean instance that was stored, so changes made through the
     * returned object are seen by every later caller of this getter.
     */
    public AppendDataBean getAppendData() {
        return appendData;
    }

    /**
     * Stores the reference as given; passing null clears the appended data, and sharing one
     * instance between two SearchBean objects makes edits to it visible through both.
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
     * Groups the three course lists. Each list is set and read on its own, so any of them may be
     * null, empty or filled regardless of the other two. Null and an empty list stay distinct
     * states, because nothing converts one into the other.
     */
    public static class AppendDataBean {
        private List<OpencourseBean> opencourse;
        private List<SeriescourseBean> seriescourse;
        private List<AudiocourseBean> audiocourse;

        /**
         * Returns the stored list itself, not a copy, so adding or removing elements through the
         * result changes the list this bean holds.
         */
        public List<OpencourseBean> getOpencourse() {
            return opencourse;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * up through getOpencourse; the same holds for the two setters below.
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

        public void setAudiocourse(List<AudiocourseBean> audiocourse) {
            this.audiocourse = audiocourse;
        }

        /**
         * One open course entry. It has no constructor or validation, so every int field reads 0
         * and every object field reads null until set, and no setter checks ranges or consistency
         * between fields.
         */
        public static class OpencourseBean {

            /**
             * Primitive ints cannot be absent. A value that was never set reads as 0, the same as
             * an explicit 0, so a caller cannot tell the two apart from this object alone.
             */
            private int coursetype;
            private int courseid;
            private String coursename;
            private TeacherBean teacher;
            /**
             * Both prices are doubles, so a decimal such as 19.9 is held as the nearest binary
             * value. Exact comparisons against literals may differ in the last bits, and display
             * code needs its own rounding.
             */
            private double courseprice;
            private double coursebarginprice;
            /**
             * Here hasbargin is a String, and the same holds in SeriescourseBean. In
             * AudiocourseBean it is an int, so code that handles all three kinds cannot share one
             * accessor signature for it.
             */
            private String hasbargin;
            private String courselistimage;
            private int personcount;
            /**
             * A String in this class and in AudiocourseBean, but an int in SeriescourseBean; a
             * value copied between the kinds needs an explicit conversion.
             */
            private String canshowflag;
            private String flagimgurl;
            private int learnway;
            private int rewardnumber;
            private int ispayed;
            private int coursestate;
            private String coursetips;
            private String courseinfo;
            private String courseinfourl;
            private String coursenotice;
            private ShareBean share;
            /**
             * Stored as a long, so values beyond the int range fit. The unset default is 0L.
             */
            private long coursestarttime;
            private String courseheadimage;
            private int coursepublishstate;
            private int courserecordstate;
            private int courseform;
            /**
             * Typed to this class's own CoursetagBean. A list of SeriestagBean or CoursetagBeanX
             * cannot be passed to setCoursetag even though those types have the same fields.
             */
            private List<CoursetagBean> coursetag;
            public int getCoursetype() {
                return coursetype;
            }

            public void setCoursetype(int coursetype) {
                this.coursetype = coursetype;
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

            public int getCourseform() {
                return courseform;
            }

            public void setCourseform(int courseform) {
                this.courseform = courseform;
            }

            public int getCourserecordstate() {
                return courserecordstate;
            }

            public void setCourserecordstate(int courserecordstate) {
                this.courserecordstate = courserecordstate;
            }

            public int getCoursepublishstate() {
                return coursepublishstate;
            }

            public void setCoursepublishstate(int coursepublishstate) {
                this.coursepublishstate = coursepublishstate;
            }

            public ShareBean getShare() {
                return share;
            }

            public void setShare(ShareBean share) {
                this.share = share;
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

            public int getLearnway() {
                return learnway;
            }

            public void setLearnway(int learnway) {
                this.learnway = learnway;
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

            public void setHasbargin(String hasbargin) {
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

            public String getCoursetips() {
                return coursetips;
            }

            public void setCoursetips(String coursetips) {
                this.coursetips = coursetips;
            }

            public String getCourseinfo() {
                return courseinfo;
            }

            public void setCourseinfo(String courseinfo) {
                this.courseinfo = courseinfo;
            }

            /**
             * Returns the stored list reference or null. A null here and an empty list are
             * different states and are not normalised.
             */
            public List<CoursetagBean> getCoursetag() {
                return coursetag;
            }

            public void setCoursetag(List<CoursetagBean> coursetag) {
                this.coursetag = coursetag;
            }
            /**
             * Same two fields as SeriestagBean and CoursetagBeanX, but an unrelated type. Moving a
             * tag between course kinds means creating the other class and copying tagid and
             * tagname by hand.
             */
            public static class CoursetagBean{
                /**
                 * An int, so a tag whose id was never set reads 0; tagname reads null in that
                 * case.
                 */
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
            /**
             * Nested teacher record for open courses, with the same six fields as TeacherBeanX.
             * The two share no supertype, so neither can be assigned where the other is expected.
             */
            public static class TeacherBean {

                /**
                 * umiid is an int and umid is a String, and each has its own accessor pair.
                 * Setting one never touches the other, so a caller that needs both must set both.
                 */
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
             * Four independent string fields, all null until set. It has the same fields as
             * ShareBeanX but is a separate type, and only OpencourseBean.setShare accepts it.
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
        }

        /**
         * One course series entry. Instead of courseid it carries seriesid and coursecount, plus
         * series-level names, prices, images and times. Like the other kinds it has no constructor
         * or checks, so numeric fields read zero and references read null until set.
         */
        public static class SeriescourseBean {

            /**
             * An int here, while the field of the same name is a String in the other two course
             * kinds. A never-set value reads 0 rather than null.
             */
            private int canshowflag;
            private int coursecount;
            private int coursetype;
            private String flagimgurl;
            /**
             * A String, as in OpencourseBean, and unlike AudiocourseBean's int hasbargin.
             */
            private String hasbargin;
            private int ispayed;
            /**
             * lastupdtime and seriestime are both long fields that default to 0L and are set
             * independently; nothing ties one to the other.
             */
            private long lastupdtime;
            private int learnway;
            private int personcount;
            /**
             * Held as doubles like the open-course prices, with the same binary-rounding effect on
             * decimal amounts such as 9.9.
             */
            private double seriesbarginprice;
            private String seriesheadimage;
            private int seriesid;
            private String seriesinfo;
            private String seriesinfourl;
            private String serieslistimage;
            private String seriesname;
            private double seriesprice;
            private int seriesstate;
            private long seriestime;
            private String seriestips;
            /**
             * share and teacher are typed to ShareBeanX and TeacherBeanX, declared inside this
             * class, so the open-course ShareBean and TeacherBean cannot be stored here.
             */
            private ShareBeanX share;
            private String subseriesname;
            private TeacherBeanX teacher;
            /**
             * The series tag list, typed to SeriestagBean; it is null until setSeriestag runs and
             * is held by reference afterwards.
             */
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

            /**
             * Returns an int, so callers that treat canshowflag as a String for the other course
             * kinds need a separate path for series entries.
             */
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

            /**
             * Returns the stored list itself, so changes to the result change this bean's tags.
             */
            public List<SeriestagBean> getSeriestag() {
                return seriestag;
            }

            public void setSeriestag(List<SeriestagBean> seriestag) {
                this.seriestag = seriestag;
            }
            /**
             * Tag record for series, with tagid defaulting to 0 and tagname to null. It has the
             * same shape as the course tag classes but is a distinct type.
             */
            public static class SeriestagBean{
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
            /**
             * The same four string fields as ShareBean in a different declaration order. Order has
             * no effect on the accessors, which are looked up by name, not position.
             */
            public static class ShareBeanX {

                private String desc;
                private String headimg;
                private String title;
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
             * Teacher record for series, with the same fields as TeacherBean but a separate type.
             * umiid reads 0 and the string fields read null until set.
             */
            public static class TeacherBeanX {

                private String icon;
                private String introduce;
                private String name;
                private String poplevel;
                private int umiid;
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
        }

        /**
         * One audio course entry. It is smaller than the open-course kind, with no share object,
         * state or time fields, and it adds audioduration and isfree. Numeric fields read 0 and
         * references read null until set.
         */
        public static class AudiocourseBean {

            private int courseid;
            private String coursename;
            /**
             * Typed to TeacherBeanXX, which holds only umiid and name. Icon, introduce, poplevel
             * and umid cannot be stored for an audio course's teacher.
             */
            private TeacherBeanXX teacher;
            private int coursetype;
            private double courseprice;
            private double coursebarginprice;
            /**
             * An int here, while OpencourseBean and SeriescourseBean hold hasbargin as a String. A
             * never-set value reads 0.
             */
            private int hasbargin;
            private String courselistimage;
            private int personcount;
            /**
             * A String, matching OpencourseBean and unlike SeriescourseBean's int field of the
             * same name.
             */
            private String canshowflag;
            private String flagimgurl;
            /**
             * audioduration and isfree are plain ints that are never validated, so negative or
             * out-of-range values are stored as given. An unset value reads 0.
             */
            private int audioduration;
            private int isfree;
            /**
             * Typed to CoursetagBeanX, so tag lists from the other two course kinds cannot be
             * assigned here without copying each element.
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

            /**
             * Returns the stored reference, not a copy, so the caller and this bean share one
             * list.
             */
            public List<CoursetagBeanX> getCoursetag() {
                return coursetag;
            }

            public void setCoursetag(List<CoursetagBeanX> coursetag) {
                this.coursetag = coursetag;
            }
            /**
             * Tag record for audio courses, with the same two fields as the other tag classes but
             * no common type with them.
             */
            public static class CoursetagBeanX{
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
            /**
             * Reduced teacher record with only umiid and name. Converting from TeacherBean or
             * TeacherBeanX keeps just those two values and drops the rest.
             */
            public static class TeacherBeanXX {

                private int umiid;
                private String name;

                /**
                 * Returns 0 when umiid was never set, which is the same as an explicit 0, since
                 * the field is a primitive int.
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
            }

        }
    }
}
