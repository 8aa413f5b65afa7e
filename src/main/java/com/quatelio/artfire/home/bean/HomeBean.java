/*
 * Holds one nested record as a tree of plain data holders. HomeBean carries a result type string
 * and one AppendDataBean, which groups a headline block, a few scalar flags and one list per
 * section: columns, courses, series, recommendations, activities and limited-time entries. No
 * method computes anything; each accessor reads or writes one field, so values come back as they
 * were set. Unset fields keep Java defaults: null for objects and lists, zero for numbers. Callers
 * read downward through chained getters, checking for null at each level, and same-named nested
 * classes are distinct types whose keys can differ in Java type.
 */
package com.quatelio.artfire.home.bean;

import java.util.List;

/**
 * Top of the tree: a result type beside one AppendDataBean. Both stay null until set, so
 * getAppendData() needs a null check before any section is read through it.
 */
public class HomeBean {

    /**
     * Kept as a raw String; nothing in this class compares or parses it, so any test on its value
     * happens in the caller.
     */
    private String resultType;
    /**
     * The only way from HomeBean into the sections; it holds the reference passed to
     * setAppendData, not a copy.
     */
    private AppendDataBean appendData;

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
     * Replaces the whole section tree in one step; nothing from the previous AppendDataBean is
     * merged into the new one.
     */
    public void setAppendData(AppendDataBean appendData) {
        this.appendData = appendData;
    }

    /**
     * Static nested, so it can be built without a HomeBean. Every list getter below returns the
     * stored list itself, so a caller that adds or removes entries through a returned list changes
     * this bean's contents.
     */
    public static class AppendDataBean {
        /**
         * Public while every other field here is private, so it can be read or replaced directly
         * as well as through getHeadlines and setHeadlines; both routes touch this one field.
         */
        public HeadlinesFirstBean headlines;

        /**
         * Held as text, so any check on it is a string comparison done by the caller; it reads
         * null when never set.
         */
        private String canshowactivitylist;
        /**
         * Stored as given; this class neither checks its form nor builds it from other fields.
         */
        private String yzmallurl;
        /**
         * A primitive int, so a bean that never had it set reports 0, which looks the same as an
         * explicit 0.
         */
        private int isshowcount;
        /**
         * Each section list below reads null until set, not empty, so iteration needs a null check
         * first. Except for freelimit, the element types are classes nested in AppendDataBean.
         */
        private List<ExperiencesBean> experiences;
        private List<ColumnsBean> columns;
        /**
         * Elements are RecommendationBean, whose target fields all sit side by side in each entry.
         */
        private List<RecommendationBean> recommendation;
        private List<SeriescourseBean> seriescourse;
        /**
         * Typed with HomeBeanV5's FreelimitBean, the rows FreeLimitAdapter shows: it also carries
         * the flag, live state and course form that FreelimitBean below lacks.
         */
        private List<HomeBeanV5.AppendDataBean.FreelimitBean> freelimit;
        /**
         * Uses OpencourseBean, whose fields match ExperiencesBean's one for one. The two are still
         * separate types, so moving an entry between the experiences and opencourse lists means
         * copying each field.
         */
        private List<OpencourseBean> opencourse;

        /**
         * Elements are ActivitysBean, which has its own nested ShareBean type.
         */
        private List<ActivitysBean> activitys;


        /**
         * Returns the stored reference; with no list set this is null, not an empty list.
         */
        public List<ExperiencesBean> getExperiences() {
            return experiences;
        }

        public void setExperiences(List<ExperiencesBean> experiences) {
            this.experiences = experiences;
        }

        /**
         * Returns the wrapper, not the lines themselves. Reaching one headline takes two
         * getHeadlines calls and two indexes: getHeadlines().getHeadlines().get(0).get(1) is the
         * second line of the first page, both indexes being zero-based.
         */
        public HeadlinesFirstBean getHeadlines() {
            return headlines;
        }

        public void setHeadlines(HeadlinesFirstBean headlines) {
            this.headlines = headlines;
        }


        public String getYzmallurl() {
            return yzmallurl;
        }

        public void setYzmallurl(String yzmallurl) {
            this.yzmallurl = yzmallurl;
        }


        /**
         * Reports 0 both for an unset field and for a set 0.
         */
        public int getIsshowcount() {
            return isshowcount;
        }

        public void setIsshowcount(int isshowcount) {
            this.isshowcount = isshowcount;
        }

        public List<ColumnsBean> getColumns() {
            return columns;
        }

        public void setColumns(List<ColumnsBean> columns) {
            this.columns = columns;
        }

        public List<ActivitysBean> getActivitys() {
            return activitys;
        }

        public void setActivitys(List<ActivitysBean> activitys) {
            this.activitys = activitys;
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

        /**
         * The element type comes from HomeBeanV5, so code reading these rows uses that class's
         * accessors, not those of the FreelimitBean nested in this file.
         */
        public List<HomeBeanV5.AppendDataBean.FreelimitBean> getFreelimit() {
            return freelimit;
        }

        /**
         * Keeps the caller's list reference; later changes made through that list show up here.
         */
        public void setFreelimit(List<HomeBeanV5.AppendDataBean.FreelimitBean> freelimit) {
            this.freelimit = freelimit;
        }


        public List<RecommendationBean> getRecommendation() {
            return recommendation;
        }

        public void setRecommendation(List<RecommendationBean> recommendation) {
            this.recommendation = recommendation;
        }

        /**
         * Returns the stored text as is; null when never set.
         */
        public String getCanshowactivitylist() {
            return canshowactivitylist;
        }

        public void setCanshowactivitylist(String canshowactivitylist) {
            this.canshowactivitylist = canshowactivitylist;
        }


        /**
         * One column with a price pair, a paid flag, a teacher and a nested course list. Prices
         * are doubles stored as given; nothing here rounds them or works out a discount.
         */
        public static class ColumnsBean {

            /**
             * Reads 0.0 when never set, so a zero here can mean either no value or an actual zero.
             */
            private double barginprice;
            private String title;
            /**
             * An int here, while the series, experience, open-course and limited-time beans keep
             * personcount as a String.
             */
            private int personcount;
            private int columnid;
            private double price;
            /**
             * An int here, while SeriescourseBean and FreelimitBean keep ispayed as a String, so
             * code shared across sections converts before comparing.
             */
            private int ispayed;

            // The course type is stored in the "type" field.
            public String getCoursetype() {
                return type;
            }

            public void setCoursetype(String coursetype) {
                this.type = coursetype;
            }

            /**
             * Typed with TeacherBeanXX, which holds icon, name and an int umiid, not the Teacher
             * class that SeriescourseBean uses.
             */
            private TeacherBeanXX teacher;
            private String headimg;
            private String subtitle;
            private String backimg;
            /**
             * Reads 0 when never set, like every primitive int field in these beans.
             */
            private int learnway;
            private String info;
            /**
             * Has no getType or setType, so the field name and the bean property name seen through
             * the accessors differ: type against coursetype.
             */
            private String type;
            /**
             * Elements are ColumnsBean.CoursesBean; the list reads null until set.
             */
            private List<CoursesBean> courses;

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

            /**
             * Returns the stored list itself, so edits through it change this column's courses.
             */
            public List<CoursesBean> getCourses() {
                return courses;
            }

            public void setCourses(List<CoursesBean> courses) {
                this.courses = courses;
            }

            /**
             * Teacher shape for columns: icon, name and an int umiid. TeacherBeanX elsewhere
             * stores umiid as a String, so ids from the two are not directly comparable.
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

            /**
             * A course inside a column. It declares its own CoursetagBean, TeacherBeanXXX and
             * PeriodBean, and within this class the simple name CoursetagBean means the nested one
             * with an int tagid, not AppendDataBean.CoursetagBean.
             */
            public static class CoursesBean {

                /**
                 * Flags such as isfree, hasbargin, ispayed and canshowflag are ints here and read
                 * 0 when never set.
                 */
                private int isfree;
                private int audioduration;
                private int workstype;
                private String object;
                /**
                 * An int here, while ExperiencesBean, OpencourseBean, SeriescourseBean and
                 * FreelimitBean hold hasbargin as a String.
                 */
                private int hasbargin;
                private int ispayed;
                private TeacherBeanXXX teacher;
                private int canshowflag;
                /**
                 * An int here, while ColumnsBean's coursetype property and the coursetype fields
                 * of the other course beans are Strings.
                 */
                private int coursetype;
                private PeriodBean period;
                private int personcount;
                private String flagimgurl;
                /**
                 * An int here, while RecommendationBean and FreelimitBean keep courseid as a
                 * String. For example, the int 12 and the String "12" match only after one side is
                 * converted.
                 */
                private int courseid;
                /**
                 * Bucket and object are kept as separate Strings beside audiourl; nothing in this
                 * class joins them or derives one from another.
                 */
                private String bucket;
                private String audiourl;
                private String fullcoursename;
                /**
                 * The course price pair is kept as two independent doubles; nothing here checks
                 * one against the other.
                 */
                private double coursebarginprice;
                private double courseprice;
                /**
                 * Stored as given; it does not count the entries of any list here.
                 */
                private int num;
                private String courselistimage;
                private String coursename;
                /**
                 * A long, so large numeric values fit; it is never converted here and reads 0 when
                 * absent.
                 */
                private long coursestarttime;
                /**
                 * Resolves to CoursesBean.CoursetagBean, the nested type below, because that name
                 * shadows the outer one inside this class.
                 */
                private List<CoursetagBean> coursetag;

                /**
                 * Kept next to coursename as a separate field; neither is built from the other.
                 */
                public String getFullcoursename() {
                    return fullcoursename;
                }

                public void setFullcoursename(String fullcoursename) {
                    this.fullcoursename = fullcoursename;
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
                 * Reads 0 when never set, which looks the same as a recorded zero.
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
                 * Null until set; reading its fields needs a null check.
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

                public List<CoursetagBean> getCoursetag() {
                    return coursetag;
                }

                public void setCoursetag(List<CoursetagBean> coursetag) {
                    this.coursetag = coursetag;
                }

                /**
                 * Narrower teacher shape with only an int umiid and a name. It is a distinct type
                 * from TeacherBeanXX, though both are nested under ColumnsBean.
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

                /**
                 * Period details for one course. Time is a String and themecolor is text, so any
                 * date or colour parsing happens outside this class.
                 */
                public static class PeriodBean {

                    /**
                     * Reads 0 when never set.
                     */
                    private int periodid;
                    private String title;
                    private String time;
                    private String headimg;
                    private String themecolor;
                    private String listimg;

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
                 * Its tagid is an int. The other sections use AppendDataBean.CoursetagBean, whose
                 * tagid is a String, so the two tag types cannot share one list.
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

        /**
         * Declared without static, so each instance is tied to an enclosing AppendDataBean and is
         * built as outer.new Teacher(); a static context cannot create one on its own.
         */
        public class Teacher {
            private String name;
            /**
             * An int, stored beside a separate String umid. The two fields are set independently,
             * and nothing keeps them matched.
             */
            private int umiid;
            private String icon;
            private String introduce;
            private String poplevel;
            private String umid;

            public void setName(String name) {
                this.name = name;
            }

            public String getName() {
                return name;
            }

            public void setUmiid(int umiid) {
                this.umiid = umiid;
            }

            public int getUmiid() {
                return umiid;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getIcon() {
                return icon;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public String getIntroduce() {
                return introduce;
            }

            public void setPoplevel(String poplevel) {
                this.poplevel = poplevel;
            }

            public String getPoplevel() {
                return poplevel;
            }

            public void setUmid(String umid) {
                this.umid = umid;
            }

            public String getUmid() {
                return umid;
            }


        }

        /**
         * Carries id, image and link fields for several targets side by side. Nothing here ties
         * any of them to recommendationtype, so the caller decides which fields to read for an
         * entry.
         */
        public static class RecommendationBean {

            /**
             * Reads 0 when never set.
             */
            private int recommendationtype;
            private String activitybannerimage;
            private String videobannerimage;
            private String activityurl;
            /**
             * Has no access modifier, so classes in this package can read or write it directly,
             * bypassing the accessors; simplebannerimage below is the same.
             */
            String seriesid;
            private String activityid;
            /**
             * A String here, while ExperiencesBean and OpencourseBean hold courseid as an int.
             */
            private String courseid;
            private String videoid;
            private String bannerimg;
            private String adjumpurl;
            private String cepingimage;
            private String adimage;
            private String coursebannerimage;

            /**
             * A String here, while ColumnsBean.columnid is an int, so matching a recommendation to
             * a column requires converting one side.
             */
            private String columnid;
            private String columnbannerimage;
            private String columnType;
            private String coverurl;
            String simplebannerimage;
            private String weburl;
            private String webbannerimage;
            /**
             * An int here, unlike the String ispayed in SeriescourseBean.
             */
            private int ispayed;

            /**
             * Resolves to RecommendationBean.ShareBean, the nested class of that name here, not
             * the ShareBean types nested in SeriescourseBean or ActivitysBean.
             */
            private ShareBean share;

            public String getBannerimg() {
                return bannerimg;
            }

            public void setBannerimg(String bannerimg) {
                this.bannerimg = bannerimg;
            }

            public String getColumnType() {
                return columnType;
            }

            public void setColumnType(String columnType) {
                this.columnType = columnType;
            }

            public String getCepingimage() {
                return cepingimage;
            }

            public void setCepingimage(String cepingimage) {
                this.cepingimage = cepingimage;
            }

            public String getVideobannerimage() {
                return videobannerimage;
            }

            public void setVideobannerimage(String videobannerimage) {
                this.videobannerimage = videobannerimage;
            }

            public String getVideoid() {
                return videoid;
            }

            public void setVideoid(String videoid) {
                this.videoid = videoid;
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

            public String getColumnid() {
                return columnid;
            }

            public void setColumnid(String columnid) {
                this.columnid = columnid;
            }

            public String getColumnbannerimage() {
                return columnbannerimage;
            }

            public void setColumnbannerimage(String columnbannerimage) {
                this.columnbannerimage = columnbannerimage;
            }

            public ShareBean getShare() {
                return share;
            }

            public void setShare(ShareBean share) {
                this.share = share;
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

            public String getSeriesid() {
                return seriesid;
            }

            public void setSeriesid(String seriesid) {
                this.seriesid = seriesid;
            }

            public String getActivityid() {
                return activityid;
            }

            public void setActivityid(String activityid) {
                this.activityid = activityid;
            }

            public String getActivityurl() {
                return activityurl;
            }

            public void setActivityurl(String activityurl) {
                this.activityurl = activityurl;
            }

            public void setWebbannerimage(String webbannerimage) {
                this.webbannerimage = webbannerimage;
            }

            public String getWebbannerimage() {
                return webbannerimage;
            }

            public String getWeburl() {
                return weburl;
            }

            public void setWeburl(String weburl) {
                this.weburl = weburl;
            }

            public String getCourseid() {
                return courseid;
            }

            public void setCourseid(String courseid) {
                this.courseid = courseid;
            }

            public int getIspayed() {
                return ispayed;
            }

            public void setIspayed(int ispayed) {
                this.ispayed = ispayed;
            }

            public String getCoursebannerimage() {
                return coursebannerimage;
            }

            public void setCoursebannerimage(String coursebannerimage) {
                this.coursebannerimage = coursebannerimage;
            }

            public int getRecommendationtype() {
                return recommendationtype;
            }

            public void setRecommendationtype(int recommendationtype) {
                this.recommendationtype = recommendationtype;
            }

            /**
             * Four Strings for sharing. SeriescourseBean and ActivitysBean nest ShareBean classes
             * with the same fields, but the three are separate types and cannot be assigned to one
             * another.
             */
            public static class ShareBean {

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
        }


        /**
         * Series entry. Several keys have other Java types than in the course beans: ispayed,
         * hasbargin and personcount are Strings, seriestime is a boxed Long, and the teacher is
         * the inner Teacher class.
         */
        public static class SeriescourseBean {

            private String seriesid;
            private String seriesname;
            private String serieslistimage;
            private String seriesheadimage;
            /**
             * A String here, so a paid check is a text comparison, unlike the int ispayed in
             * ColumnsBean.
             */
            private String ispayed;
            /**
             * Boxed, so it reads null until set; assigning getSeriestime() to a long unboxes it
             * and throws NullPointerException in that case.
             */
            private Long seriestime;
            private String hasbargin;
            private double seriesbarginprice;
            private double seriesprice;
            /**
             * Package-private like canshowflag and flagimgurl below, so same-package code can
             * reach these Strings without the accessors.
             */
            String personcount;
            /**
             * Uses AppendDataBean.Teacher, not the TeacherBean nested in this class. Since Teacher
             * is an inner class, a value for it is created through an AppendDataBean instance.
             */
            private Teacher teacher;
            String canshowflag;
            String flagimgurl;
            /**
             * SeriestagBean has the same two String fields as CoursetagBean but is a separate
             * type.
             */
            private List<SeriestagBean> seriestag;
            private int learnway;
            /**
             * Reads 0.0 when never set. It is held beside seriesprice and seriesbarginprice with
             * no link between the three.
             */
            private double vipPrice;

            public double getVipPrice() {
                return vipPrice;
            }

            public void setVipPrice(double vipPrice) {
                this.vipPrice = vipPrice;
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

            public String getPersoncount() {
                return personcount;
            }

            public void setPersoncount(String personcount) {
                this.personcount = personcount;
            }

            public Teacher getTeacher() {
                return teacher;
            }

            public void setTeacher(Teacher teacher) {
                this.teacher = teacher;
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
             * Returns the boxed value as is, null included.
             */
            public Long getSeriestime() {
                return seriestime;
            }

            public void setSeriestime(Long seriestime) {
                this.seriestime = seriestime;
            }

            public String getSerieslistimage() {
                return serieslistimage;
            }

            public void setSerieslistimage(String serieslistimage) {
                this.serieslistimage = serieslistimage;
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

            public String getSeriesname() {
                return seriesname;
            }

            public void setSeriesname(String seriesname) {
                this.seriesname = seriesname;
            }



            public String getIspayed() {
                return ispayed;
            }

            public void setIspayed(String ispayed) {
                this.ispayed = ispayed;
            }

            public String getSeriesid() {
                return seriesid;
            }

            public void setSeriesid(String seriesid) {
                this.seriesid = seriesid;
            }

            public String getSeriesheadimage() {
                return seriesheadimage;
            }

            public void setSeriesheadimage(String seriesheadimage) {
                this.seriesheadimage = seriesheadimage;
            }




            public List<SeriestagBean> getSeriestag() {
                return seriestag;
            }

            public void setSeriestag(List<SeriestagBean> seriestag) {
                this.seriestag = seriestag;
            }



            /**
             * Static counterpart in shape to Teacher, but umiid is a String here where Teacher
             * holds an int.
             */
            public static class TeacherBean {
                private String name;
                private String umiid;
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

                public String getUmiid() {
                    return umiid;
                }

                public void setUmiid(String umiid) {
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
             * Same fields as RecommendationBean.ShareBean, yet a separate class, so values do not
             * pass between the two without copying.
             */
            public static class ShareBean {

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
        }

        /**
         * Course entry for the experiences list. Courseid and ispayed are ints, while personcount
         * and hasbargin are Strings. Livestate, coursestate and learnway are ints that read 0 when
         * never set.
         */
        public static class ExperiencesBean {

            private String courseheadimage;
            private String courselistimage;
            private int courseid;
            private double courseprice;
            private double coursebarginprice;
            /**
             * A String here, while ColumnsBean.CoursesBean keeps coursetype as an int.
             */
            private String coursetype;
            private String roomname;
            private int livestate;
            private String backurl;
            private int learnway;
            private int coursestate;
            private String hasbargin;
            private long coursestarttime;
            /**
             * Package-private, like flagimgurl, so same-package code can reach it without the
             * accessors.
             */
            String canshowflag;
            String flagimgurl;
            private String personcount;


            private String coursename;
            private int ispayed;
            /**
             * Resolves to AppendDataBean.CoursetagBean, whose tagid is a String.
             */
            private List<CoursetagBean> coursetag;
            /**
             * Typed with the TeacherBeanX nested in this class, not OpencourseBean's class of the
             * same name.
             */
            private TeacherBeanX teacher;

            /**
             * The courseform field is declared below these accessors. Field order in a class does
             * not affect methods, so this getter still reads that field.
             */
            public int getCourseform() {
                return courseform;
            }

            public void setCourseform(int courseform) {
                this.courseform = courseform;
            }

            private int courseform;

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

            public String getCourselistimage() {
                return courselistimage;
            }

            public void setCourselistimage(String courselistimage) {
                this.courselistimage = courselistimage;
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

            public List<CoursetagBean> getCoursetag() {
                return coursetag;
            }

            public void setCoursetag(List<CoursetagBean> coursetag) {
                this.coursetag = coursetag;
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

            public String getRoomname() {
                return roomname;
            }

            public void setRoomname(String roomname) {
                this.roomname = roomname;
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

            public String getCoursename() {
                return coursename;
            }

            public void setCoursename(String coursename) {
                this.coursename = coursename;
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

            public long getCoursestarttime() {
                return coursestarttime;
            }

            public void setCoursestarttime(long coursestarttime) {
                this.coursestarttime = coursestarttime;
            }

            public int getLearnway() {
                return learnway;
            }

            public void setLearnway(int learnway) {
                this.learnway = learnway;
            }

            /**
             * Reads 0 when never set, which cannot be told apart from a state sent as 0.
             */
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

            public int getCoursestate() {
                return coursestate;
            }

            public void setCoursestate(int coursestate) {
                this.coursestate = coursestate;
            }

            /**
             * OpencourseBean declares its own TeacherBeanX. The two are different types, so a
             * teacher taken from one entry cannot be passed to the other bean's setTeacher without
             * copying its name and umiid.
             */
            public static class TeacherBeanX {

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
         * Same fields and accessors as ExperiencesBean, in the same order, yet a separate class:
         * an edit to one leaves the other unchanged.
         */
        public static class OpencourseBean {

            private String courseheadimage;
            private String courselistimage;
            private int courseid;
            private double courseprice;
            private double coursebarginprice;
            private String coursetype;
            private String roomname;
            private int livestate;
            private String backurl;
            private int learnway;
            private int coursestate;
            private String hasbargin;
            private long coursestarttime;
            String canshowflag;
            String flagimgurl;
            private String personcount;


            private String coursename;
            private int ispayed;
            /**
             * Resolves to AppendDataBean.CoursetagBean, as in ExperiencesBean.
             */
            private List<CoursetagBean> coursetag;
            private TeacherBeanX teacher;

            /**
             * Reads the courseform field declared below; its position in the class does not
             * matter.
             */
            public int getCourseform() {
                return courseform;
            }

            public void setCourseform(int courseform) {
                this.courseform = courseform;
            }

            private int courseform;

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

            public String getCourselistimage() {
                return courselistimage;
            }

            public void setCourselistimage(String courselistimage) {
                this.courselistimage = courselistimage;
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

            public List<CoursetagBean> getCoursetag() {
                return coursetag;
            }

            public void setCoursetag(List<CoursetagBean> coursetag) {
                this.coursetag = coursetag;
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

            public String getRoomname() {
                return roomname;
            }

            public void setRoomname(String roomname) {
                this.roomname = roomname;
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

            public String getCoursename() {
                return coursename;
            }

            public void setCoursename(String coursename) {
                this.coursename = coursename;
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

            public long getCoursestarttime() {
                return coursestarttime;
            }

            public void setCoursestarttime(long coursestarttime) {
                this.coursestarttime = coursestarttime;
            }

            public int getLearnway() {
                return learnway;
            }

            public void setLearnway(int learnway) {
                this.learnway = learnway;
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

            public int getCoursestate() {
                return coursestate;
            }

            public void setCoursestate(int coursestate) {
                this.coursestate = coursestate;
            }

            /**
             * Identical in shape to ExperiencesBean.TeacherBeanX but a distinct type.
             */
            public static class TeacherBeanX {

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
         * Course keys and series keys in one flat object: course id, name and prices beside series
         * id, name and prices. Nothing here picks between them, and most fields are
         * package-private.
         */
        public static class FreelimitBean {

            /**
             * Fields without a modifier are reachable from this package without the accessors;
             * hasbargin, teacher, coursetag and learnway are private and reachable only through
             * them.
             */
            String courseid;
            String courseheadimage;
            double courseprice;
            double coursebarginprice;
            String coursetype;
            String coursename;
            /**
             * A String here, while ColumnsBean and ExperiencesBean hold ispayed as an int.
             */
            String ispayed;
            long coursestarttime;
            int coursestate;
            private String hasbargin;
            /**
             * A primitive long, so unlike SeriescourseBean's Long it never reads null and reports
             * 0 when absent.
             */
            long seriestime;
            String seriesid;
            String seriesstate;

            String seriesname;
            double seriesbarginprice;
            double seriesprice;
            String seriesheadimage;
            String personcount;
            /**
             * Typed with the TeacherBean nested in this class, which holds a name and a String
             * umiid.
             */
            private TeacherBean teacher;
            String canshowflag;
            String flagimgurl;
            /**
             * Resolves to AppendDataBean.CoursetagBean, with a String tagid.
             */
            private List<CoursetagBean> coursetag;
            /**
             * A long that reads 0 when never set; nothing here compares it with coursestarttime or
             * seriestime.
             */
            long lastupdtime;
            private int learnway;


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

            public List<CoursetagBean> getCoursetag() {
                return coursetag;
            }

            public void setCoursetag(List<CoursetagBean> coursetag) {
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

            public TeacherBean getTeacher() {
                return teacher;
            }

            public void setTeacher(TeacherBean teacher) {
                this.teacher = teacher;
            }

            public String getCoursetype() {
                return coursetype;
            }

            public void setCoursetype(String coursetype) {
                this.coursetype = coursetype;
            }


            /**
             * Name plus a String umiid; this is the type the teacher field of this class uses.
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
         * Tag type for ExperiencesBean, OpencourseBean and this file's FreelimitBean. Its tagid is
         * a String, unlike the int tagid in ColumnsBean.CoursesBean.CoursetagBean, so the String
         * "7" and the int 7 match only after converting one side.
         */
        public static class CoursetagBean {

            private String tagid;
            private String tagname;

            public String getTagid() {
                return tagid;
            }

            public void setTagid(String tagid) {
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
         * Same shape as CoursetagBean but its own type; a series tag list and a course tag list
         * cannot hold each other's elements.
         */
        public static class SeriestagBean {

            private String tagid;
            private String tagname;

            public String getTagid() {
                return tagid;
            }

            public void setTagid(String tagid) {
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
         * Pairs slidTime with the paged headlines. The accessors are named headlines while the
         * field is dataList, so the field name and the bean property name differ.
         */
        public static class HeadlinesFirstBean {
            /**
             * An int that reads 0 when never set; this class attaches no unit to it.
             */
            private int slidTime;
            // Headlines grouped into pages.
            private List<List<HeadlinesBean>> dataList;

            public int getSlidTime() {
                return slidTime;
            }

            public void setSlidTime(int slidTime) {
                this.slidTime = slidTime;
            }

            /**
             * Returns the outer list itself. A null outer list, an empty one and an empty page are
             * all passed through, so callers check each level. With two pages of three lines,
             * get(1).get(2) is the last line and get(2) throws IndexOutOfBoundsException.
             */
            public List<List<HeadlinesBean>> getHeadlines() {
                return dataList;
            }

            /**
             * Keeps the caller's nested lists by reference; later edits to them show through
             * getHeadlines.
             */
            public void setHeadlines(List<List<HeadlinesBean>> headlines) {
                this.dataList = headlines;
            }
        }

        /**
         * One headline: tag text, title and link, all Strings kept as set.
         */
        public static class HeadlinesBean {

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

        /**
         * Activity entry with Strings throughout, activitynum included. Its share field resolves
         * to the ShareBean nested below.
         */
        public static class ActivitysBean {

            private ShareBean share;
            private String activitysubname;
            private String activitylistimage;
            private String activityid;
            private String activityname;
            private String activitydesc;
            private String activityheadimage;
            private String activityurl;
            /**
             * A String, so any numeric use needs parsing by the caller.
             */
            private String activitynum;

            public ShareBean getShare() {
                return share;
            }

            public void setShare(ShareBean share) {
                this.share = share;
            }

            public String getActivitysubname() {
                return activitysubname;
            }

            public void setActivitysubname(String activitysubname) {
                this.activitysubname = activitysubname;
            }

            public String getActivitylistimage() {
                return activitylistimage;
            }

            public void setActivitylistimage(String activitylistimage) {
                this.activitylistimage = activitylistimage;
            }

            public String getActivityid() {
                return activityid;
            }

            public void setActivityid(String activityid) {
                this.activityid = activityid;
            }

            public String getActivityname() {
                return activityname;
            }

            public void setActivityname(String activityname) {
                this.activityname = activityname;
            }

            public String getActivitydesc() {
                return activitydesc;
            }

            public void setActivitydesc(String activitydesc) {
                this.activitydesc = activitydesc;
            }

            public String getActivityheadimage() {
                return activityheadimage;
            }

            public void setActivityheadimage(String activityheadimage) {
                this.activityheadimage = activityheadimage;
            }

            public String getActivityurl() {
                return activityurl;
            }

            public void setActivityurl(String activityurl) {
                this.activityurl = activityurl;
            }

            public String getActivitynum() {
                return activitynum;
            }

            public void setActivitynum(String activitynum) {
                this.activitynum = activitynum;
            }

            /**
             * Same fields as the other two ShareBean classes but a separate type; it is the one
             * ActivitysBean.share uses.
             */
            public static class ShareBean {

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


        }

    }

}
