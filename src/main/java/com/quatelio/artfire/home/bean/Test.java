/*
 * Holds a tree of plain mutable data objects: a top-level Test carries three Strings and one
 * AppendDataBean. That bean in turn holds a UserBean, an int flag, and lists of recommendation,
 * series course, open course, activity and column entries, each with its own nested share,
 * teacher, tag or period objects. No method computes or checks anything; every method is a getter
 * that returns the stored value or a setter that overwrites it. Callers build the tree top-down
 * through setters and read it back through getters, in any order. Unset fields keep Java defaults:
 * null for references and 0 for numbers.
 */
package com.quatelio.artfire.home.bean;

import java.util.List;

/**
 * Root of the tree. A new Test has all four fields null until set, and getAppendData returning
 * null means no payload was stored, so callers must check before descending into it.
 */
public class Test {

    /**
     * The only structured child of Test; the other three fields are Strings and carry no nested
     * data.
     */
    private AppendDataBean appendData;

    public String getMessage() {
        return message;
    }

    /**
     * Accepts null and empty strings alike; nothing trims or checks the text before storing it.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Declared after its accessors. Java allows instance methods to refer to fields declared later
     * in the class body, so member order here has no effect on behavior.
     */
    private String message;

    public String getResultType() {
        return resultType;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }

    /**
     * Kept as a String rather than a number or enum, so callers comparing it against expected
     * values must use equals, not ==.
     */
    private String resultType;

    public AppendDataBean getAppendData() {
        return appendData;
    }

    /**
     * Stores the reference as given, so later changes made through the caller's AppendDataBean are
     * visible here, and passing null clears the payload.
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
     * Independent of message; nothing in the class copies one into the other, so each must be set
     * separately.
     */
    private String logMessage;

    /**
     * Static nested class, so it can be created as new Test.AppendDataBean() without a Test
     * instance, and it holds no link back to the Test that refers to it. Its own nested types
     * follow the same getter/setter pattern and are reached only through its fields.
     */
    public static class AppendDataBean {

        /**
         * An int rather than a boolean, so callers decide which values count as set. It starts at
         * 0, and nothing here restricts it to a range.
         */
        private int canshowactivitylist;

        public int getCanshowactivitylist() {
            return canshowactivitylist;
        }

        /**
         * Accepts any int, including negatives, and overwrites the previous value without a check.
         */
        public void setCanshowactivitylist(int canshowactivitylist) {
            this.canshowactivitylist = canshowactivitylist;
        }

        /**
         * Null until setUser is called, and getUser does not create a default, so a caller reading
         * getUser().getBuycrnum() needs a null check first.
         */
        private UserBean user;
        /**
         * The list fields store whatever List the setter receives: no copy is taken and no empty
         * list is substituted. A getter can therefore return null, an empty list, or a list that
         * the caller and this bean share and mutate together.
         */
        private List<RecommendationBean> recommendation;
        private List<SeriescourseBean> seriescourse;
        private List<OpencourseBean> opencourse;
        /**
         * Declared with a wildcard element type, so code reading it sees elements only as Object
         * and, through this reference, can add nothing but null. A list of any element type can be
         * passed to setFreelimit.
         */
        private List<?> freelimit;
        /**
         * Same wildcard typing as freelimit but a separate field; the two lists are never compared
         * or merged here.
         */
        private List<?> audiofreelimit;
        /**
         * Holds ActivitysBean entries, whose share object is a ShareBeanXXX rather than one of the
         * share types used by the other lists.
         */
        private List<ActivitysBean> activitys;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * Returns the live list, not a copy, so removing an entry from the result removes it from
         * this bean. If an unmodifiable list was set earlier, such a change throws
         * UnsupportedOperationException.
         */
        public List<RecommendationBean> getRecommendation() {
            return recommendation;
        }

        public void setRecommendation(List<RecommendationBean> recommendation) {
            this.recommendation = recommendation;
        }

        public List<SeriescourseBean> getSeriescourse() {
            return seriescourse;
        }

        public void setSeriescourse(List<SeriescourseBean> seriescourse) {
            this.seriescourse = seriescourse;
        }

        public List<OpencourseBean> getOpencourse() {
            return opencourse;
        }

        public void setOpencourse(List<OpencourseBean> opencourse) {
            this.opencourse = opencourse;
        }

        public List<?> getFreelimit() {
            return freelimit;
        }

        public void setFreelimit(List<?> freelimit) {
            this.freelimit = freelimit;
        }

        public List<?> getAudiofreelimit() {
            return audiofreelimit;
        }

        public void setAudiofreelimit(List<?> audiofreelimit) {
            this.audiofreelimit = audiofreelimit;
        }

        public List<ActivitysBean> getActivitys() {
            return activitys;
        }

        public void setActivitys(List<ActivitysBean> activitys) {
            this.activitys = activitys;
        }

        /**
         * Returns the columns field declared further down; the field sits after its accessors,
         * which Java permits.
         */
        public List<ColumnsBean> getColumns() {
            return columns;
        }

        public void setColumns(List<ColumnsBean> columns) {
            this.columns = columns;
        }

        /**
         * Each ColumnsBean nests a further list of CoursesBean, which in turn nest a PeriodBean
         * and a TeacherBeanXXX, making this the deepest branch of the tree.
         */
        private List<ColumnsBean> columns;

        /**
         * Holds a single int count. A fresh instance reads 0 from getBuycrnum, which cannot be
         * told apart from an explicit 0.
         */
        public static class UserBean {

            private int buycrnum;

            public int getBuycrnum() {
                return buycrnum;
            }

            public void setBuycrnum(int buycrnum) {
                this.buycrnum = buycrnum;
            }
        }

        /**
         * One entry of the recommendation list. It carries course ids (seriesid, courseid) and
         * activity fields (activityurl, activitybannerimage) next to coursebannerimage. Nothing
         * here ties which fields are filled to recommendationtype, so callers must handle unset
         * Strings as null and unset ids as 0.
         */
        public static class RecommendationBean {

            private int recommendationtype;
            /**
             * sbweight and sbid are stored as given. The recommendation list keeps whatever order
             * the setter received, with no sorting on any field.
             */
            private int sbweight;
            private int sbid;
            private int seriesid;
            private String coursebannerimage;
            private int courseid;
            private String activityurl;
            /**
             * Holds a ShareBean. Its four Strings mirror those of ShareBeanX, ShareBeanXX and
             * ShareBeanXXX, but the types are unrelated, so one cannot be assigned to another and
             * copying takes field-by-field setter calls.
             */
            private ShareBean share;
            private String activitybannerimage;

            public int getRecommendationtype() {
                return recommendationtype;
            }

            public void setRecommendationtype(int recommendationtype) {
                this.recommendationtype = recommendationtype;
            }

            public int getSbweight() {
                return sbweight;
            }

            public void setSbweight(int sbweight) {
                this.sbweight = sbweight;
            }

            public int getSbid() {
                return sbid;
            }

            public void setSbid(int sbid) {
                this.sbid = sbid;
            }

            public int getSeriesid() {
                return seriesid;
            }

            public void setSeriesid(int seriesid) {
                this.seriesid = seriesid;
            }

            public String getCoursebannerimage() {
                return coursebannerimage;
            }

            public void setCoursebannerimage(String coursebannerimage) {
                this.coursebannerimage = coursebannerimage;
            }

            public int getCourseid() {
                return courseid;
            }

            public void setCourseid(int courseid) {
                this.courseid = courseid;
            }

            public String getActivityurl() {
                return activityurl;
            }

            public void setActivityurl(String activityurl) {
                this.activityurl = activityurl;
            }

            /**
             * May return null when no share was set, so callers reading title or url through it
             * must guard against that.
             */
            public ShareBean getShare() {
                return share;
            }

            public void setShare(ShareBean share) {
                this.share = share;
            }

            public String getActivitybannerimage() {
                return activitybannerimage;
            }

            public void setActivitybannerimage(String activitybannerimage) {
                this.activitybannerimage = activitybannerimage;
            }

            /**
             * Four String fields, all null until set. With only the implicit no-argument
             * constructor, a caller fills it through four setter calls in any order.
             */
            public static class ShareBean {

                private String desc;
                private String headimg;
                private String title;
                private String url;

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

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

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }

        /**
         * One entry of the seriescourse list, with price, state, count and image fields plus a
         * teacher, a share object and a tag list. All numeric fields start at 0 and all references
         * at null, and no setter checks its value against any other field.
         */
        public static class SeriescourseBean {

            /**
             * canshowflag and flagimgurl are stored separately. A nonzero flag with a null
             * flagimgurl is accepted, so a caller showing the image needs its own null check.
             */
            private int canshowflag;
            private int coursecount;
            private int coursetype;
            private TeacherBean teacher;
            private String flagimgurl;
            /**
             * A long, unlike the int seriestime, so it can hold values beyond the int maximum of
             * 2147483647. This code does not fix its unit.
             */
            private long lastupdtime;
            private int personcount;
            /**
             * An int flag stored independently of seriesbarginprice. Setting one does not change
             * the other, so a bean can hold a price with the flag at 0, or the reverse.
             */
            private int hasbargin;
            private String serieslistimage;
            private String seriesname;
            private String seriestips;
            private String seriesinfourl;
            private ShareBeanX share;
            private String subseriesname;
            private int seriesstate;
            /**
             * seriesprice and seriesbarginprice are both ints, so comparing them is exact integer
             * comparison. OpencourseBean instead uses a double for its price.
             */
            private int seriesprice;
            private int seriesid;
            private int prelistenmaxnum;
            private String seriesheadimage;
            private int seriestime;
            private int seriesbarginprice;
            private String seriesinfo;
            /**
             * A typed list of SeriestagBean, unlike the wildcard lists in AppendDataBean. The same
             * no-copy rule applies, so both null and empty are possible.
             */
            private List<SeriestagBean> seriestag;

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

            public TeacherBean getTeacher() {
                return teacher;
            }

            public void setTeacher(TeacherBean teacher) {
                this.teacher = teacher;
            }

            public int getSeriesstate() {
                return seriesstate;
            }

            public void setSeriesstate(int seriesstate) {
                this.seriesstate = seriesstate;
            }

            public int getSeriesprice() {
                return seriesprice;
            }

            public void setSeriesprice(int seriesprice) {
                this.seriesprice = seriesprice;
            }

            public int getSeriesbarginprice() {
                return seriesbarginprice;
            }

            public void setSeriesbarginprice(int seriesbarginprice) {
                this.seriesbarginprice = seriesbarginprice;
            }

            public int getHasbargin() {
                return hasbargin;
            }

            public void setHasbargin(int hasbargin) {
                this.hasbargin = hasbargin;
            }

            public int getSeriestime() {
                return seriestime;
            }

            public void setSeriestime(int seriestime) {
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

            public void setCanshowflag(int canshowflag) {
                this.canshowflag = canshowflag;
            }

            public String getFlagimgurl() {
                return flagimgurl;
            }

            public void setFlagimgurl(String flagimgurl) {
                this.flagimgurl = flagimgurl;
            }

            public int getPrelistenmaxnum() {
                return prelistenmaxnum;
            }

            public void setPrelistenmaxnum(int prelistenmaxnum) {
                this.prelistenmaxnum = prelistenmaxnum;
            }

            public List<SeriestagBean> getSeriestag() {
                return seriestag;
            }

            public void setSeriestag(List<SeriestagBean> seriestag) {
                this.seriestag = seriestag;
            }

            /**
             * Teacher data for a series entry, with six fields: name, umiid, icon, introduce,
             * poplevel and umid. umiid is an int and umid a String, and nothing links their
             * values.
             */
            public static class TeacherBean {

                private String name;
                private int umiid;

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

                /**
                 * poplevel is a String, so numeric use needs the caller to parse it.
                 * Integer.parseInt throws NumberFormatException on a non-numeric value and
                 * NullPointerException-free handling of null is also up to the caller.
                 */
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

                private String icon;
                private String introduce;
                private String poplevel;
                private String umid;
            }

            /**
             * Same four String fields as ShareBean in a different declaration order. Field order
             * has no effect here, since each getter reads its field by name.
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
             * Pairs an int tagid with a String tagname. Nothing enforces unique tagid values
             * within one seriestag list, so duplicates are kept as given. It has the same shape as
             * CoursetagBean but is a separate type.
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

        /**
         * One entry of the opencourse list. Besides pricing and state fields it carries
         * coursestarttime, a notice String, and two doubles, rewardnumber and courseprice, while
         * coursebarginprice stays an int.
         */
        public static class OpencourseBean {

            private int canshowflag;
            private int courseform;
            private String courseinfo;
            private TeacherBeanX teacher;
            /**
             * coursepublishstate, coursestate and courserecordstate are three separate ints. No
             * setter updates one when another changes, so they can hold any combination.
             */
            private int coursepublishstate;
            private String coursetips;
            private int coursestate;
            private int coursebarginprice;
            private String courseinfourl;
            private int hasbargin;
            private String coursenotice;
            private String flagimgurl;
            /**
             * A double, so it is held as the nearest binary floating-point value. For example, 0.1
             * is not stored exactly, and sums of such values can differ slightly from decimal
             * arithmetic.
             */
            private double rewardnumber;
            private ShareBeanXX share;
            private int courserecordstate;
            private int personcount;
            private int courseid;
            /**
             * A double while coursebarginprice is an int. In an expression such as courseprice >
             * coursebarginprice, Java widens the int, so 9.9 against 9 compares 9.9 with 9.0 and
             * is true.
             */
            private double courseprice;
            /**
             * A long like the series lastupdtime. CoursesBean also has a long coursestarttime, but
             * the two are separate values with nothing syncing them.
             */
            private long coursestarttime;
            private String courseheadimage;
            private String courselistimage;
            private int coursetype;
            private String coursename;
            /**
             * A typed list of CoursetagBean, whose accessors sit at the end of this class after
             * the nested types. CoursesBean also has a coursetag field, but there it is a wildcard
             * list.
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

            public TeacherBeanX getTeacher() {
                return teacher;
            }

            public void setTeacher(TeacherBeanX teacher) {
                this.teacher = teacher;
            }

            public double getRewardnumber() {
                return rewardnumber;
            }

            public void setRewardnumber(double rewardnumber) {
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

            public void setCourseprice(double courseprice) {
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

            public ShareBeanXX getShare() {
                return share;
            }

            public void setShare(ShareBeanXX share) {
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
             * Has the same six fields as TeacherBean but is a separate type, so a TeacherBean
             * cannot be passed to setTeacher here. A copy needs six getter-to-setter calls.
             */
            public static class TeacherBeanX {

                private String icon;
                private String name;
                private String introduce;
                private int umiid;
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
             * Third of the four share types: again four Strings, declared in yet another order,
             * with no behavior beyond storing them.
             */
            public static class ShareBeanXX {

                private String url;
                private String title;
                private String headimg;
                private String desc;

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
             * Same two fields as SeriestagBean. tagname is declared at the bottom, after the
             * accessors that use it.
             */
            public static class CoursetagBean {
                private int tagid;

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

                private String tagname;
            }

            /**
             * Sits after the nested classes but is still an instance method of OpencourseBean. It
             * returns the coursetag list reference, which may be null.
             */
            public List<CoursetagBean> getCoursetag() {
                return coursetag;
            }

            public void setCoursetag(List<CoursetagBean> coursetag) {
                this.coursetag = coursetag;
            }

        }

        /**
         * One entry of the activitys list, with three long time fields, a String activitynum, a
         * double activitybarginprice and an int activityoriginalprice.
         */
        public static class ActivitysBean {

            /**
             * An int, not a boolean. The class accepts any int and leaves its reading to callers.
             */
            private int isallowbuy;
            private String activitysubname;
            private String activityname;
            /**
             * A String, so a value like "007" keeps its leading zeros; arithmetic requires the
             * caller to parse it first.
             */
            private String activitynum;
            /**
             * activitystarttime, activityendtime and activitycreatetime are independent longs.
             * Nothing checks that the end value is not before the start, so a caller comparing
             * them must handle any order.
             */
            private long activityendtime;
            /**
             * A double while activityoriginalprice is an int, so a difference such as
             * activityoriginalprice - activitybarginprice is computed in double: 20 - 12.5 gives
             * 7.5.
             */
            private double activitybarginprice;
            private ShareBeanXXX share;
            private String activityurl;
            private int activityid;
            private String activitylistimage;
            private int activitystate;
            private int activityoriginalprice;
            private long activitycreatetime;
            private int activitypublishstate;
            private long activitystarttime;

            public int getActivityid() {
                return activityid;
            }

            public void setActivityid(int activityid) {
                this.activityid = activityid;
            }

            public String getActivityname() {
                return activityname;
            }

            public void setActivityname(String activityname) {
                this.activityname = activityname;
            }

            public String getActivitysubname() {
                return activitysubname;
            }

            public void setActivitysubname(String activitysubname) {
                this.activitysubname = activitysubname;
            }

            public String getActivitynum() {
                return activitynum;
            }

            public void setActivitynum(String activitynum) {
                this.activitynum = activitynum;
            }

            public String getActivityurl() {
                return activityurl;
            }

            public void setActivityurl(String activityurl) {
                this.activityurl = activityurl;
            }

            public String getActivitylistimage() {
                return activitylistimage;
            }

            public void setActivitylistimage(String activitylistimage) {
                this.activitylistimage = activitylistimage;
            }

            public long getActivitystarttime() {
                return activitystarttime;
            }

            public void setActivitystarttime(long activitystarttime) {
                this.activitystarttime = activitystarttime;
            }

            public long getActivityendtime() {
                return activityendtime;
            }

            public void setActivityendtime(long activityendtime) {
                this.activityendtime = activityendtime;
            }

            public long getActivitycreatetime() {
                return activitycreatetime;
            }

            public void setActivitycreatetime(long activitycreatetime) {
                this.activitycreatetime = activitycreatetime;
            }

            public int getActivitystate() {
                return activitystate;
            }

            public void setActivitystate(int activitystate) {
                this.activitystate = activitystate;
            }

            public int getActivitypublishstate() {
                return activitypublishstate;
            }

            public void setActivitypublishstate(int activitypublishstate) {
                this.activitypublishstate = activitypublishstate;
            }

            public int getActivityoriginalprice() {
                return activityoriginalprice;
            }

            public void setActivityoriginalprice(int activityoriginalprice) {
                this.activityoriginalprice = activityoriginalprice;
            }

            public int getIsallowbuy() {
                return isallowbuy;
            }

            public void setIsallowbuy(int isallowbuy) {
                this.isallowbuy = isallowbuy;
            }

            public double getActivitybarginprice() {
                return activitybarginprice;
            }

            public void setActivitybarginprice(double activitybarginprice) {
                this.activitybarginprice = activitybarginprice;
            }

            public ShareBeanXXX getShare() {
                return share;
            }

            public void setShare(ShareBeanXXX share) {
                this.share = share;
            }

            /**
             * Last of the four share types. It has the same four String fields in the same order
             * as ShareBean, yet it is a distinct class.
             */
            public static class ShareBeanXXX {

                private String desc;
                private String headimg;
                private String title;
                private String url;

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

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

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }

        /**
         * One entry of the columns list: a column with an id, texts, images, int price and
         * barginprice, a TeacherBeanXX, an ispayed flag, and its own list of CoursesBean.
         */
        public static class ColumnsBean {

            private int columnid;
            private String title;
            private String subtitle;
            private String info;
            /**
             * Both price and barginprice are ints here, unlike the double courseprice in
             * CoursesBean, so a column's prices and its courses' prices are different numeric
             * types.
             */
            private int price;
            private int barginprice;
            private String headimg;
            private String backimg;
            private TeacherBeanXX teacher;
            private int personcount;
            /**
             * The column's ispayed is separate from the ispayed on each CoursesBean. Setting one
             * does not propagate to the other, so a column and its courses can hold different
             * values.
             */
            private int ispayed;
            /**
             * Same no-copy rule as the outer lists: the ColumnsBean holds the caller's list.
             * Nothing keeps the column's personcount in step with the courses it contains.
             */
            private List<CoursesBean> courses;

            public int getColumnid() {
                return columnid;
            }

            public void setColumnid(int columnid) {
                this.columnid = columnid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
            }

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public int getBarginprice() {
                return barginprice;
            }

            public void setBarginprice(int barginprice) {
                this.barginprice = barginprice;
            }

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public String getBackimg() {
                return backimg;
            }

            public void setBackimg(String backimg) {
                this.backimg = backimg;
            }

            public TeacherBeanXX getTeacher() {
                return teacher;
            }

            public void setTeacher(TeacherBeanXX teacher) {
                this.teacher = teacher;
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

            public List<CoursesBean> getCourses() {
                return courses;
            }

            public void setCourses(List<CoursesBean> courses) {
                this.courses = courses;
            }

            /**
             * One course inside a column. Beyond the usual course fields it adds audioduration,
             * audiourl, bucket and object, an isfree flag, workstype, its own ispayed, a num and a
             * PeriodBean.
             */
            public static class CoursesBean {

                private int coursetype;
                private int courseid;
                private String coursename;
                private TeacherBeanXXX teacher;
                private double courseprice;
                private int coursebarginprice;
                private int hasbargin;
                private String courselistimage;
                private int personcount;
                private int canshowflag;
                private String flagimgurl;
                /**
                 * An int whose unit this code does not fix. It and audiourl are set independently,
                 * so one may be present without the other.
                 */
                private int audioduration;
                /**
                 * isfree is an int next to the double courseprice and the int coursebarginprice.
                 * Nothing here zeroes the price when isfree changes, or the reverse.
                 */
                private int isfree;
                private long coursestarttime;
                private int workstype;
                private int ispayed;
                private PeriodBean period;
                /**
                 * A plain int with no ordering role here; the courses list keeps the order it was
                 * given, whatever num values it holds.
                 */
                private int num;
                private String audiourl;
                /**
                 * bucket, object and audiourl are three Strings stored separately; nothing here
                 * builds one from the others.
                 */
                private String bucket;
                /**
                 * Named object but typed String. getObject returns that String and does not clash
                 * with java.lang.Object, which declares no getObject method.
                 */
                private String object;
                /**
                 * A wildcard list, unlike OpencourseBean's List<CoursetagBean>. Elements read as
                 * Object, so a caller expecting CoursetagBean has to check and cast each one.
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

                public TeacherBeanXXX getTeacher() {
                    return teacher;
                }

                public void setTeacher(TeacherBeanXXX teacher) {
                    this.teacher = teacher;
                }

                public double getCourseprice() {
                    return courseprice;
                }

                public void setCourseprice(double courseprice) {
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

                public int getWorkstype() {
                    return workstype;
                }

                public void setWorkstype(int workstype) {
                    this.workstype = workstype;
                }

                public int getIspayed() {
                    return ispayed;
                }

                public void setIspayed(int ispayed) {
                    this.ispayed = ispayed;
                }

                /**
                 * Null unless setPeriod was called. The PeriodBean is held by reference, so if one
                 * instance is set on several courses, modifying it changes what all of them
                 * return.
                 */
                public PeriodBean getPeriod() {
                    return period;
                }

                public void setPeriod(PeriodBean period) {
                    this.period = period;
                }

                public int getNum() {
                    return num;
                }

                public void setNum(int num) {
                    this.num = num;
                }

                public String getAudiourl() {
                    return audiourl;
                }

                public void setAudiourl(String audiourl) {
                    this.audiourl = audiourl;
                }

                public String getBucket() {
                    return bucket;
                }

                public void setBucket(String bucket) {
                    this.bucket = bucket;
                }

                public String getObject() {
                    return object;
                }

                public void setObject(String object) {
                    this.object = object;
                }

                public List<?> getCoursetag() {
                    return coursetag;
                }

                public void setCoursetag(List<?> coursetag) {
                    this.coursetag = coursetag;
                }

                /**
                 * Six fields, of which only periodid is numeric. time and themecolor are Strings,
                 * so any parsing into a date or colour value is left to callers.
                 */
                public static class PeriodBean {

                    private int periodid;
                    private String title;
                    private String time;
                    private String listimg;
                    private String headimg;
                    private String themecolor;

                    public int getPeriodid() {
                        return periodid;
                    }

                    public void setPeriodid(int periodid) {
                        this.periodid = periodid;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public String getTime() {
                        return time;
                    }

                    public void setTime(String time) {
                        this.time = time;
                    }

                    public String getListimg() {
                        return listimg;
                    }

                    public void setListimg(String listimg) {
                        this.listimg = listimg;
                    }

                    public String getHeadimg() {
                        return headimg;
                    }

                    public void setHeadimg(String headimg) {
                        this.headimg = headimg;
                    }

                    public String getThemecolor() {
                        return themecolor;
                    }

                    public void setThemecolor(String themecolor) {
                        this.themecolor = themecolor;
                    }
                }

                /**
                 * The smallest teacher type, with only umiid and name. TeacherBeanXX has those
                 * plus icon, and the six-field TeacherBean and TeacherBeanX add introduce,
                 * poplevel and umid.
                 */
                public static class TeacherBeanXXX {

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
            }

            /**
             * Three fields: icon, name and umiid. Although declared inside ColumnsBean after
             * CoursesBean, it is a static nested class reachable as
             * Test.AppendDataBean.ColumnsBean.TeacherBeanXX without any enclosing instance.
             */
            public static class TeacherBeanXX {

                private String icon;
                private String name;
                private int umiid;

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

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
            }
        }
    }
}
