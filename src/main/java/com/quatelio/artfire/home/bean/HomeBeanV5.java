/*
 * Models a nested tree of mutable data holders. A top-level object carries a message, an int
 * resultType, a logMessage and one AppendDataBean payload. The payload holds single-object
 * sections and lists of section items, each a static nested class with its own nested helpers. No
 * class does more than store and return field values: data goes in through setters, or direct
 * writes to package-private fields, and comes out through getters unchanged. Lists and child
 * objects are held by reference, and a few fields are typed with classes nested in the separate
 * HomeBean class of this package.
 */
package com.quatelio.artfire.home.bean;

import java.util.List;

/**
 * Top-level wrapper pairing a status (message, resultType, logMessage) with the appendData
 * payload. It declares no constructor, so only the implicit no-argument one exists, and every
 * field starts as null or 0 until a setter runs.
 */
public class HomeBeanV5 {

    private String message;
    /**
     * A plain int, so a value that was never set reads back as 0 and can't be told apart from an
     * explicit 0.
     */
    private int resultType;
    /**
     * Stays null until setAppendData is called, so chained reads such as
     * getAppendData().getBanner() need a null check first.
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

    /**
     * Returns the stored reference itself, so changes made through it show up in this wrapper too.
     */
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
     * Payload holder that mixes single-object sections (vipBackImg, headlines, artListen,
     * dailyRecommend) with list sections. Being a static nested class, it can be created without a
     * HomeBeanV5 instance. No field is given a default here, so each list stays null until set and
     * is never swapped for an empty list.
     */
    public static class AppendDataBean {

        /**
         * Backs two accessor pairs, getIsShowCount/setIsShowCount and
         * getIsshowcount/setIsshowcount, so writing through either pair changes what both read.
         */
        private int isShowCount;
        /**
         * Backs both the limitTitle and the limitName accessor pairs, so the two property names
         * always hold the same value.
         */
        private String limitTitle;
        private int isVip;
        private VipBackImgBean vipBackImg;
        private HeadlinesBean headlines;
        private ArtListenBean artListen;
        private DailyRecommendBean dailyRecommend;
        /**
         * Each list field keeps the exact list object passed to its setter, so the caller and this
         * bean share one list and later changes by either side are seen by both.
         */
        private List<ColumnsBean> columns;
        private List<FreelimitBean> freeLimit;
        private List<BannerBean> banner;
        private List<ButtonsBean> buttons;
        private List<ActivityBean> activity;
        private List<LevelProgressBean> levelProgress;
        private List<SubCourseListBean> subCourseList;

        public int getIsShowCount() {
            return isShowCount;
        }

        public void setIsShowCount(int isShowCount) {
            this.isShowCount = isShowCount;
        }

        public String getLimitTitle() {
            return limitTitle;
        }

        public void setLimitTitle(String limitTitle) {
            this.limitTitle = limitTitle;
        }

        /**
         * Hands out the stored list without copying; adding to or removing from the result changes
         * this bean's columns.
         */
        public List<ColumnsBean> getColumns() {
            return columns;
        }

        public void setColumns(List<ColumnsBean> columns) {
            this.columns = columns;
        }

        /**
         * Returns the list set through setFreeLimit, which is declared further down next to the
         * alias accessors; the order in which methods are declared has no effect.
         */
        public List<FreelimitBean> getFreeLimit() {
            return freeLimit;
        }

        /**
         * Alias of getLimitTitle that reads the same limitTitle field. Example: after
         * setLimitTitle("A"), getLimitName() returns "A".
         */
        public String getLimitName() {
            return limitTitle;
        }

        /**
         * Writes limitTitle, so a later getLimitTitle() returns this value. Example:
         * setLimitName("B") followed by getLimitTitle() yields "B", replacing any earlier title.
         */
        public void setLimitName(String limitName) {
            this.limitTitle = limitName;
        }

        /**
         * Differs from getIsShowCount only in letter case, yet it declares a separate property
         * name, isshowcount, that is backed by the same field. Example: setIsshowcount(1) makes
         * getIsShowCount() return 1.
         */
        public int getIsshowcount() {
            return isShowCount;
        }

        /**
         * Overwrites isShowCount, the same field that setIsShowCount writes. When both are called,
         * the later call wins.
         */
        public void setIsshowcount(int isshowcount) {
            this.isShowCount = isshowcount;
        }

        public void setFreeLimit(List<FreelimitBean> freeLimit) {
            this.freeLimit = freeLimit;
        }

        /**
         * An int flag; this class puts no bound on its range, and an unset value reads as 0.
         */
        public int getIsVip() {
            return isVip;
        }

        public void setIsVip(int isVip) {
            this.isVip = isVip;
        }

        /**
         * Null until setVipBackImg is called, because nothing here creates a default
         * VipBackImgBean.
         */
        public VipBackImgBean getVipBackImg() {
            return vipBackImg;
        }

        public void setVipBackImg(VipBackImgBean vipBackImg) {
            this.vipBackImg = vipBackImg;
        }

        public HeadlinesBean getHeadlines() {
            return headlines;
        }

        public void setHeadlines(HeadlinesBean headlines) {
            this.headlines = headlines;
        }

        public ArtListenBean getArtListen() {
            return artListen;
        }

        public void setArtListen(ArtListenBean artListen) {
            this.artListen = artListen;
        }

        public DailyRecommendBean getDailyRecommend() {
            return dailyRecommend;
        }

        public void setDailyRecommend(DailyRecommendBean dailyRecommend) {
            this.dailyRecommend = dailyRecommend;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        public List<ButtonsBean> getButtons() {
            return buttons;
        }

        public void setButtons(List<ButtonsBean> buttons) {
            this.buttons = buttons;
        }

        public List<ActivityBean> getActivity() {
            return activity;
        }

        public void setActivity(List<ActivityBean> activity) {
            this.activity = activity;
        }

        public List<LevelProgressBean> getLevelProgress() {
            return levelProgress;
        }

        public void setLevelProgress(List<LevelProgressBean> levelProgress) {
            this.levelProgress = levelProgress;
        }

        public List<SubCourseListBean> getSubCourseList() {
            return subCourseList;
        }

        public void setSubCourseList(List<SubCourseListBean> subCourseList) {
            this.subCourseList = subCourseList;
        }

        /**
         * Holds the two strings toOpen and toRenew, stored and returned unchanged with no check
         * for null or empty text.
         */
        public static class VipBackImgBean {

            private String toOpen;
            private String toRenew;


            public String getToOpen() {
                return toOpen;
            }

            public void setToOpen(String toOpen) {
                this.toOpen = toOpen;
            }

            public String getToRenew() {
                return toRenew;
            }

            public void setToRenew(String toRenew) {
                this.toRenew = toRenew;
            }
        }

        /**
         * Section holder with two int settings, slidTime and isShow, and a two-level list of
         * DataListBean entries.
         */
        public static class HeadlinesBean {

            private int slidTime;
            private int isShow;
            /**
             * A list of lists: the outer list holds groups and each inner list holds entries.
             * Example: two groups of three entries give getDataList().size() == 2 and
             * getDataList().get(0).size() == 3. The outer list or any inner list may be null, so
             * check before indexing.
             */
            private List<List<DataListBean>> dataList;

            /**
             * The getter and setter for slidTime sit apart, with the isShow pair between them;
             * placement has no effect on behaviour.
             */
            public int getSlidTime() {
                return slidTime;
            }

            public int getIsShow() {
                return isShow;
            }

            public void setIsShow(int isShow) {
                this.isShow = isShow;
            }

            public void setSlidTime(int slidTime) {
                this.slidTime = slidTime;
            }

            public List<List<DataListBean>> getDataList() {
                return dataList;
            }

            public void setDataList(List<List<DataListBean>> dataList) {
                this.dataList = dataList;
            }

            /**
             * Leaf entry made of three strings, tag, title and url, kept exactly as set.
             */
            public static class DataListBean {

                private String tag;
                private String title;
                private String url;

                public String getTag() {
                    return tag;
                }

                public void setTag(String tag) {
                    this.tag = tag;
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
         * Single-item section describing one entry with a title, ids, a course description, a
         * teacher and three int counters.
         */
        public static class ArtListenBean {

            private String title;
            /**
             * columnid and courseid are both int, so an unset id reads as 0 rather than null.
             */
            private int columnid;
            /**
             * type is a String here, while ButtonsBean declares its own type as int, so the two
             * can't be compared without conversion.
             */
            private String type;
            private String subtitle;
            private String coursetype;
            private int courseid;
            private String coursename;
            /**
             * Uses the TeacherBean nested in this class, whose umiid is an int. FreelimitBean's
             * nested TeacherBean keeps umiid as a String, so the two types can't be used in place
             * of each other.
             */
            private TeacherBean teacher;
            private String headimg;
            /**
             * buycount, duration and filesize are all int, which caps each at Integer.MAX_VALUE
             * (2147483647). No unit is defined in this class.
             */
            private int buycount;
            private int duration;
            private int filesize;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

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

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public int getBuycount() {
                return buycount;
            }

            public void setBuycount(int buycount) {
                this.buycount = buycount;
            }

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public int getFilesize() {
                return filesize;
            }

            public void setFilesize(int filesize) {
                this.filesize = filesize;
            }

            /**
             * Teacher holder for ArtListenBean that carries an int umiid and a name.
             */
            public static class TeacherBean {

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
         * Single-item section with camelCase names (courseId, buyNum, listImg, headImg), unlike
         * the lowercase names used in ArtListenBean for similar data.
         */
        public static class DailyRecommendBean {

            private int courseId;
            private String courseType;
            private String des;
            private String courseName;
            private int buyNum;
            private String listImg;
            private String headImg;
            /**
             * The qualified name DailyRecommendBean.TeacherBeanX points to the same class as a
             * plain TeacherBeanX would inside this class, namely the one declared below.
             */
            private DailyRecommendBean.TeacherBeanX teacher;
            /**
             * Declared with a wildcard element type, so code reading the list gets elements only
             * as Object and must cast them. The setter accepts a list of any element type.
             */
            private List<?> courseTag;

            public int getCourseId() {
                return courseId;
            }

            public void setCourseId(int courseId) {
                this.courseId = courseId;
            }

            public String getCourseType() {
                return courseType;
            }

            public void setCourseType(String courseType) {
                this.courseType = courseType;
            }

            public String getDes() {
                return des;
            }

            public void setDes(String des) {
                this.des = des;
            }

            public String getCourseName() {
                return courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public int getBuyNum() {
                return buyNum;
            }

            public void setBuyNum(int buyNum) {
                this.buyNum = buyNum;
            }

            public String getListImg() {
                return listImg;
            }

            public void setListImg(String listImg) {
                this.listImg = listImg;
            }

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public DailyRecommendBean.TeacherBeanX getTeacher() {
                return teacher;
            }

            public void setTeacher(DailyRecommendBean.TeacherBeanX teacher) {
                this.teacher = teacher;
            }

            /**
             * Returns the wildcard list as stored. Callers can read and remove elements but can't
             * add any value other than null without an unchecked cast.
             */
            public List<?> getCourseTag() {
                return courseTag;
            }

            public void setCourseTag(List<?> courseTag) {
                this.courseTag = courseTag;
            }

            /**
             * Teacher holder for DailyRecommendBean. Its getters and setters appear in a different
             * order from its fields, which has no effect.
             */
            public static class TeacherBeanX {

                private String icon;
                /**
                 * umid (String) and umiid (int) are two separate fields whose names differ by one
                 * letter, so setUmid leaves umiid untouched and the reverse also holds.
                 */
                private String umid;
                private String name;
                private int umiid;

                public int getUmiid() {
                    return umiid;
                }

                public void setUmiid(int umiid) {
                    this.umiid = umiid;
                }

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
            }
        }

        /**
         * Column item with prices, images, a teacher and a list of courses. Its teacher and course
         * types come from HomeBean rather than from classes declared in this file.
         */
        public static class ColumnsBean {

            private int columnid;
            private String title;
            private String subtitle;
            private String info;
            /**
             * price and barginprice are doubles, so sums and differences carry binary rounding.
             * For example 0.1 + 0.2 evaluates to 0.30000000000000004, so compare or display them
             * with rounding.
             */
            private double price;
            private double barginprice;
            private String headimg;
            private String backimg;
            /**
             * Typed as HomeBean.AppendDataBean.ColumnsBean.TeacherBeanXX, a class nested in
             * HomeBean. It is a different type from LevelProgressBean.TeacherBeanXX in this file,
             * so instances of that class can't be passed to setTeacher.
             */
            private HomeBean.AppendDataBean.ColumnsBean.TeacherBeanXX teacher;
            private int personcount;
            private int ispayed;
            /**
             * The element type is HomeBean's nested CoursesBean; the list reference is stored and
             * returned as is.
             */
            private List<HomeBean.AppendDataBean.ColumnsBean.CoursesBean> courses;

            private int learnway;
            /**
             * Field named type with no getType/setType. It is reached only through
             * getCoursetype/setCoursetype, so accessor-based code sees a property called
             * coursetype while field-based code sees type.
             */
            private String type;

            /**
             * Reads the type field. Example: setCoursetype("x") makes getCoursetype() return "x",
             * and it is the only public way to reach that field.
             */
            public String getCoursetype() {
                return type;
            }

            public void setCoursetype(String coursetype) {
                this.type = coursetype;
            }

            public int getLearnway() {
                return learnway;
            }

            public void setLearnway(int learnway) {
                this.learnway = learnway;
            }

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

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public double getBarginprice() {
                return barginprice;
            }

            public void setBarginprice(double barginprice) {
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

            public HomeBean.AppendDataBean.ColumnsBean.TeacherBeanXX getTeacher() {
                return teacher;
            }

            public void setTeacher(HomeBean.AppendDataBean.ColumnsBean.TeacherBeanXX teacher) {
                this.teacher = teacher;
            }

            public int getPersoncount() {
                return personcount;
            }

            public void setPersoncount(int personcount) {
                this.personcount = personcount;
            }

            /**
             * ispayed is an int here, but FreelimitBean keeps its own ispayed as a String, so code
             * handling both must convert between them.
             */
            public int getIspayed() {
                return ispayed;
            }

            public void setIspayed(int ispayed) {
                this.ispayed = ispayed;
            }

            public List<HomeBean.AppendDataBean.ColumnsBean.CoursesBean> getCourses() {
                return courses;
            }

            public void setCourses(List<HomeBean.AppendDataBean.ColumnsBean.CoursesBean> courses) {
                this.courses = courses;
            }


        }

        /**
         * Activity item with ids, names, images, three long timestamps, two int states, two prices
         * and a share holder.
         */
        public static class ActivityBean {

            private int activityid;
            private String activityname;
            private String activitysubname;
            /**
             * activitynum is a String, not a number, so any numeric use needs parsing. An unset
             * value reads as null.
             */
            private String activitynum;
            private String activityurl;
            private String activityheadimage;
            private String activitylistimage;
            private String activitydesc;
            /**
             * activitystarttime, activityendtime and activitycreatetime are long, so values beyond
             * the int range fit. This class sets no unit or epoch and doesn't check that the start
             * comes before the end.
             */
            private long activitystarttime;
            private long activityendtime;
            private long activitycreatetime;
            private int activitystate;
            private int activitypublishstate;
            /**
             * activityoriginalprice and activitybarginprice are doubles and carry the same binary
             * rounding as other prices. isallowbuy sits between them as an int.
             */
            private double activityoriginalprice;
            private int isallowbuy;
            private double activitybarginprice;
            /**
             * Uses ActivityBean.ShareBean. BannerBean declares its own ShareBean with the same
             * four fields, but the two are distinct types and can't be assigned to each other.
             */
            private ActivityBean.ShareBean share;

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

            public String getActivityheadimage() {
                return activityheadimage;
            }

            public void setActivityheadimage(String activityheadimage) {
                this.activityheadimage = activityheadimage;
            }

            public String getActivitylistimage() {
                return activitylistimage;
            }

            public void setActivitylistimage(String activitylistimage) {
                this.activitylistimage = activitylistimage;
            }

            public String getActivitydesc() {
                return activitydesc;
            }

            public void setActivitydesc(String activitydesc) {
                this.activitydesc = activitydesc;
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

            public double getActivityoriginalprice() {
                return activityoriginalprice;
            }

            public void setActivityoriginalprice(double activityoriginalprice) {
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

            public ActivityBean.ShareBean getShare() {
                return share;
            }

            public void setShare(ActivityBean.ShareBean share) {
                this.share = share;
            }

            /**
             * Share holder for activities with desc, headimg, title and url strings, all stored
             * without checks.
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
         * Button item with an int type, display text, a text colour string, a web url and an icon.
         */
        public static class ButtonsBean {

            private int type;
            private String text;
            /**
             * textcolor is kept as raw text; nothing here parses or validates it as a colour.
             */
            private String textcolor;
            private String weburl;
            private String icon;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getWeburl() {
                return weburl;
            }

            public void setWeburl(String weburl) {
                this.weburl = weburl;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getTextcolor() {
                return textcolor;
            }

            public void setTextcolor(String textcolor) {
                this.textcolor = textcolor;
            }
        }

        /**
         * A single holder that carries fields for several kinds of banner at once: activity, ad,
         * course, video, column, series, web and share. Which fields are filled is left to whoever
         * populates the bean, and unfilled ones stay null or 0.
         */
        public static class BannerBean {

            private String activityurl;
            private String coverurl;
            private String adimage;
            private String adjumpurl;
            /**
             * The ids courseid, seriesid, activityid and videoid are Strings while columnid and
             * sbid are ints, so comparing them with ids from other sections needs conversion.
             */
            private String courseid;
            /**
             * Package-private, not private, so any class in this package can read or write
             * simplebannerimage directly, bypassing its accessors.
             */
            String simplebannerimage;
            private String activitybannerimage;
            private String videobannerimage;
            private String cepingimage;
            private int sbweight;
            private int sbid;
            private String bcolor;
            /**
             * recommendationtype is an int with no constants defined here; an unset value reads as
             * 0.
             */
            private int recommendationtype;
            private String bannerimg;
            private int columnid;
            private String columnbannerimage;
            private String columnType;
            private String seriesid;
            private String coursebannerimage;
            private String weburl;
            private String webbannerimage;
            private String videoid;
            private String activityid;
            private BannerBean.ShareBean share;
            private String moduleid;

            public String getModuleid() {
                return moduleid;
            }

            public void setModuleid(String moduleid) {
                this.moduleid = moduleid;
            }

            public BannerBean.ShareBean getShare() {
                return share;
            }

            public void setShare(BannerBean.ShareBean share) {
                this.share = share;
            }

            public String getActivityurl() {
                return activityurl;
            }

            public void setActivityurl(String activityurl) {
                this.activityurl = activityurl;
            }

            public String getCoverurl() {
                return coverurl;
            }

            public void setCoverurl(String coverurl) {
                this.coverurl = coverurl;
            }

            public String getAdimage() {
                return adimage;
            }

            public void setAdimage(String adimage) {
                this.adimage = adimage;
            }

            public String getAdjumpurl() {
                return adjumpurl;
            }

            public void setAdjumpurl(String adjumpurl) {
                this.adjumpurl = adjumpurl;
            }

            /**
             * The matching setCourseid is declared further down, after the video and activity
             * accessors; declaration order doesn't matter.
             */
            public String getCourseid() {
                return courseid;
            }

            public String getVideoid() {
                return videoid;
            }

            public void setVideoid(String videoid) {
                this.videoid = videoid;
            }

            public String getActivityid() {
                return activityid;
            }

            public void setActivityid(String activityid) {
                this.activityid = activityid;
            }

            public void setCourseid(String courseid) {
                this.courseid = courseid;
            }

            public String getSimplebannerimage() {
                return simplebannerimage;
            }

            public void setSimplebannerimage(String simplebannerimage) {
                this.simplebannerimage = simplebannerimage;
            }

            public String getActivitybannerimage() {
                return activitybannerimage;
            }

            public void setActivitybannerimage(String activitybannerimage) {
                this.activitybannerimage = activitybannerimage;
            }

            public String getVideobannerimage() {
                return videobannerimage;
            }

            public void setVideobannerimage(String videobannerimage) {
                this.videobannerimage = videobannerimage;
            }

            public String getCepingimage() {
                return cepingimage;
            }

            public void setCepingimage(String cepingimage) {
                this.cepingimage = cepingimage;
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

            public String getBcolor() {
                return bcolor;
            }

            public void setBcolor(String bcolor) {
                this.bcolor = bcolor;
            }

            public int getRecommendationtype() {
                return recommendationtype;
            }

            public void setRecommendationtype(int recommendationtype) {
                this.recommendationtype = recommendationtype;
            }

            public String getBannerimg() {
                return bannerimg;
            }

            public void setBannerimg(String bannerimg) {
                this.bannerimg = bannerimg;
            }

            public int getColumnid() {
                return columnid;
            }

            public void setColumnid(int columnid) {
                this.columnid = columnid;
            }

            public String getColumnbannerimage() {
                return columnbannerimage;
            }

            public void setColumnbannerimage(String columnbannerimage) {
                this.columnbannerimage = columnbannerimage;
            }

            public String getColumnType() {
                return columnType;
            }

            public void setColumnType(String columnType) {
                this.columnType = columnType;
            }

            public String getSeriesid() {
                return seriesid;
            }

            public void setSeriesid(String seriesid) {
                this.seriesid = seriesid;
            }

            public String getCoursebannerimage() {
                return coursebannerimage;
            }

            public void setCoursebannerimage(String coursebannerimage) {
                this.coursebannerimage = coursebannerimage;
            }

            public String getWeburl() {
                return weburl;
            }

            public void setWeburl(String weburl) {
                this.weburl = weburl;
            }

            public String getWebbannerimage() {
                return webbannerimage;
            }

            public void setWebbannerimage(String webbannerimage) {
                this.webbannerimage = webbannerimage;
            }
            /**
             * Share holder for banners. It has the same four string fields as
             * ActivityBean.ShareBean in a different order, and its getters and setters only store
             * and return them.
             */
            public static class ShareBean{
                private String headimg;
                private String title;
                private String desc;
                private String url ;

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
         * Item holder whose fields are mostly package-private and scattered among its accessors.
         * Since no field has an initializer, where each one is declared has no effect on its
         * starting value of null or 0.
         */
        public static class FreelimitBean {

            /**
             * hasbargin is a String here, whereas LevelProgressBean declares hasbargin as an int.
             */
            private String hasbargin;
            /**
             * The fields from canshowflag through courselistimage have no access modifier, so
             * classes in the same package can change them without calling a setter.
             */
            String canshowflag;
            String flagimgurl;
            /**
             * lastupdtime, seriestime and coursestarttime are long values; no unit is given in
             * this class.
             */
            long lastupdtime;
            long seriestime;
            String seriesstate;
            String seriesid;
            String seriesname;
            /**
             * seriesbarginprice, seriesprice, courseprice and coursebarginprice are doubles and so
             * carry binary rounding in arithmetic.
             */
            double seriesbarginprice;
            double seriesprice;
            String seriesheadimage;
            String courseid;
            String coursename;
            /**
             * personcount and ispayed are Strings in this class, unlike the int fields with the
             * same names in ColumnsBean and LevelProgressBean.
             */
            String personcount;
            String courseheadimage;
            double courseprice;
            double coursebarginprice;
            String ispayed;
            long coursestarttime;
            int coursestate;
            String courselistimage;
            /**
             * Element type is HomeBean.AppendDataBean.CoursetagBean, a class nested in HomeBean
             * rather than one declared in this file.
             */
            private List<HomeBean.AppendDataBean.CoursetagBean> coursetag;
            String flagimgurl2;
            private int learnway;

            public String getFlagimgurl2() {
                return flagimgurl2;
            }

            public void setFlagimgurl2(String flagimgurl2) {
                this.flagimgurl2 = flagimgurl2;
            }

            public String getCourselistimage() {
                return courselistimage;
            }

            public void setCourselistimage(String courselistimage) {
                this.courselistimage = courselistimage;
            }
            /**
             * livestate is declared between accessor methods and is package-private; an unset
             * value reads as 0.
             */
            int livestate;

            public int getLivestate() {
                return livestate;
            }

            public void setLivestate(int livestate) {
                this.livestate = livestate;
            }

            public int getCourseform() {
                return courseform;
            }

            public void setCourseform(int courseform) {
                this.courseform = courseform;
            }

            /**
             * courseform is declared after its accessors, which Java allows for fields; unset, it
             * reads as 0.
             */
            private int courseform;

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

            public List<HomeBean.AppendDataBean.CoursetagBean> getCoursetag() {
                return coursetag;
            }

            public void setCoursetag(List<HomeBean.AppendDataBean.CoursetagBean> coursetag) {
                this.coursetag = coursetag;
            }

            public long getLastupdtime() {
                return lastupdtime;
            }

            public void setLastupdtime(long lastupdtime) {
                this.lastupdtime = lastupdtime;
            }

            public long getSeriestime() {
                return seriestime;
            }

            public void setSeriestime(long seriestime) {
                this.seriestime = seriestime;
            }

            public String getSeriesstate() {
                return seriesstate;
            }

            public void setSeriesstate(String seriesstate) {
                this.seriesstate = seriesstate;
            }

            public String getSeriesid() {
                return seriesid;
            }

            public void setSeriesid(String seriesid) {
                this.seriesid = seriesid;
            }

            public String getSeriesname() {
                return seriesname;
            }

            public void setSeriesname(String seriesname) {
                this.seriesname = seriesname;
            }

            public double getSeriesbarginprice() {
                return seriesbarginprice;
            }

            public void setSeriesbarginprice(double seriesbarginprice) {
                this.seriesbarginprice = seriesbarginprice;
            }

            public double getSeriesprice() {
                return seriesprice;
            }

            public void setSeriesprice(double seriesprice) {
                this.seriesprice = seriesprice;
            }

            public String getSeriesheadimage() {
                return seriesheadimage;
            }

            public void setSeriesheadimage(String seriesheadimage) {
                this.seriesheadimage = seriesheadimage;
            }

            public String getCourseid() {
                return courseid;
            }

            public void setCourseid(String courseid) {
                this.courseid = courseid;
            }

            public String getCoursename() {
                return coursename;
            }

            public void setCoursename(String coursename) {
                this.coursename = coursename;
            }

            public String getPersoncount() {
                return personcount;
            }

            public void setPersoncount(String personcount) {
                this.personcount = personcount;
            }

            public String getCourseheadimage() {
                return courseheadimage;
            }

            public void setCourseheadimage(String courseheadimage) {
                this.courseheadimage = courseheadimage;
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

            public String getIspayed() {
                return ispayed;
            }

            public void setIspayed(String ispayed) {
                this.ispayed = ispayed;
            }

            public long getCoursestarttime() {
                return coursestarttime;
            }

            public void setCoursestarttime(long coursestarttime) {
                this.coursestarttime = coursestarttime;
            }

            public int getCoursestate() {
                return coursestate;
            }

            public void setCoursestate(int coursestate) {
                this.coursestate = coursestate;
            }
            /**
             * Typed through HomeBean as HomeBean.AppendDataBean.FreelimitBean.TeacherBean, which
             * is a different type from the TeacherBean declared inside this class below.
             */
            private HomeBean.AppendDataBean.FreelimitBean.TeacherBean teacher;

            public HomeBean.AppendDataBean.FreelimitBean.TeacherBean getTeacher() {
                return teacher;
            }

            public void setTeacher(HomeBean.AppendDataBean.FreelimitBean.TeacherBean teacher) {
                this.teacher = teacher;
            }

            /**
             * coursetype is a String here, while LevelProgressBean stores coursetype as an int.
             */
            String coursetype;

            public String getCoursetype() {
                return coursetype;
            }

            public void setCoursetype(String coursetype) {
                this.coursetype = coursetype;
            }
            /**
             * Teacher holder whose umiid is a String, unlike the int umiid of the other teacher
             * holders in this file.
             */
            public static class TeacherBean {

                private String name;
                private String umiid;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getUmiid() {
                    return umiid;
                }

                public void setUmiid(String umiid) {
                    this.umiid = umiid;
                }
            }
        }

        /**
         * Series item whose ids and states are ints (seriesid, seriesstate, ispayed, hasbargin),
         * unlike the String versions in FreelimitBean. It also holds prices, images, counts,
         * flags, tags and a teacher.
         */
        public static class LevelProgressBean {

            private int coursetype;
            private int seriesid;
            private String seriesname;
            private String subseriesname;
            /**
             * The unqualified TeacherBeanXX resolves to the class nested in LevelProgressBean, not
             * to HomeBean's ColumnsBean.TeacherBeanXX that ColumnsBean uses.
             */
            private TeacherBeanXX teacher;
            private int ispayed;
            private int seriesstate;
            private double seriesprice;
            private double seriesbarginprice;
            private int hasbargin;
            /**
             * seriestime and lastupdtime are long and have no unit defined here.
             */
            private long seriestime;
            private String seriesheadimage;
            private String serieslistimage;
            private int personcount;
            private String seriesinfourl;
            private String seriestips;
            /**
             * coursecount and prelistenmaxnum are ints with no upper bound enforced here. Nothing
             * ties prelistenmaxnum to coursecount.
             */
            private int coursecount;
            private long lastupdtime;
            private int prelistenmaxnum;
            private int isallowpreview;
            private String seriesinfo;
            private String canshowflag;
            private String flagimgurl;
            private int learnway;
            /**
             * The list of SeriestagBean entries is stored by reference and may be null when never
             * set.
             */
            private List<SeriestagBean> seriestag;
            private String flagimgurl2;
            /**
             * vipPrice uses camelCase while the other fields are lowercase, so its accessors are
             * getVipPrice/setVipPrice. It is a double like the other prices.
             */
            private double vipPrice;

            public String getFlagimgurl2() {
                return flagimgurl2;
            }

            public void setFlagimgurl2(String flagimgurl2) {
                this.flagimgurl2 = flagimgurl2;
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

            public TeacherBeanXX getTeacher() {
                return teacher;
            }

            public void setTeacher(TeacherBeanXX teacher) {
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

            public double getVipPrice() {
                return vipPrice;
            }

            public void setVipPrice(double vipPrice) {
                this.vipPrice = vipPrice;
            }

            public int getHasbargin() {
                return hasbargin;
            }

            public void setHasbargin(int hasbargin) {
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

            public int getPrelistenmaxnum() {
                return prelistenmaxnum;
            }

            public void setPrelistenmaxnum(int prelistenmaxnum) {
                this.prelistenmaxnum = prelistenmaxnum;
            }

            public int getIsallowpreview() {
                return isallowpreview;
            }

            public void setIsallowpreview(int isallowpreview) {
                this.isallowpreview = isallowpreview;
            }

            public String getSeriesinfo() {
                return seriesinfo;
            }

            public void setSeriesinfo(String seriesinfo) {
                this.seriesinfo = seriesinfo;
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

            public int getLearnway() {
                return learnway;
            }

            public void setLearnway(int learnway) {
                this.learnway = learnway;
            }

            public List<SeriestagBean> getSeriestag() {
                return seriestag;
            }

            public void setSeriestag(List<SeriestagBean> seriestag) {
                this.seriestag = seriestag;
            }

            /**
             * Teacher holder for LevelProgressBean with an int umiid, a String umid, and name,
             * icon, introduce and poplevel strings.
             */
            public static class TeacherBeanXX {

                private String name;
                /**
                 * umiid (int) and umid (String) are separate fields, so setting one leaves the
                 * other at its old value.
                 */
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
             * Tag entry pairing an int tagid with a tagname string. An unset tagid reads as 0.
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
         * Course item with camelCase fields, similar to DailyRecommendBean but with extra showImg
         * and title fields and a TeacherBeanXXX teacher.
         */
        public static class SubCourseListBean {

            private int courseId;
            private String courseType;
            private String showImg;
            private String headImg;
            private String listImg;
            private String courseName;
            private TeacherBeanXXX teacher;
            private int buyNum;
            private String title;
            /**
             * Wildcard list, so elements come out as Object and need casting; the setter accepts a
             * list of any element type.
             */
            private List<?> courseTag;

            public int getCourseId() {
                return courseId;
            }

            public void setCourseId(int courseId) {
                this.courseId = courseId;
            }

            public String getCourseType() {
                return courseType;
            }

            public void setCourseType(String courseType) {
                this.courseType = courseType;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getShowImg() {
                return showImg;
            }

            public void setShowImg(String showImg) {
                this.showImg = showImg;
            }

            public String getCourseName() {
                return courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public int getBuyNum() {
                return buyNum;
            }

            public void setBuyNum(int buyNum) {
                this.buyNum = buyNum;
            }

            public String getListImg() {
                return listImg;
            }

            public void setListImg(String listImg) {
                this.listImg = listImg;
            }

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public TeacherBeanXXX getTeacher() {
                return teacher;
            }

            public void setTeacher(TeacherBeanXXX teacher) {
                this.teacher = teacher;
            }

            public List<?> getCourseTag() {
                return courseTag;
            }

            public void setCourseTag(List<?> courseTag) {
                this.courseTag = courseTag;
            }

            /**
             * Teacher holder for SubCourseListBean with icon, name and umid strings and an int
             * umiid.
             */
            public static class TeacherBeanXXX {

                private String icon;
                private String name;
                private String umid;

                public int getUmiid() {
                    return umiid;
                }

                public void setUmiid(int umiid) {
                    this.umiid = umiid;
                }

                /**
                 * umiid is declared after its accessors; Java allows this for fields, and it still
                 * starts at 0.
                 */
                private int umiid;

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
            }
        }
    }
}
