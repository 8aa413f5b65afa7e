/*
 * Holds the result for one course: message, resultType and logMessage strings around an appendData
 * record. That record carries the course's names, text, audio url, duration and versions, prices,
 * a start time, several int flags, nested column, share and teacher records, and lists of covers,
 * cover tracks, modules, periods and works. Modules nest content entries, which nest course ids,
 * giving four levels below the outer class. Every class is a plain holder with getters and
 * setters, and none computes or validates a value, so any relation between fields, such as between
 * courseprice and coursebarginprice, is kept only by whoever fills them.
 */
package com.quatelio.artfire.voiceCourse.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * getAppendData is null until setAppendData runs, so every nested read must first check it.
 */
public class VoiceCoureseDetailBean {

    private String message;
    private String resultType;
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
     * Primitive fields (audioduration, courseid, coursestarttime, the int flags and the double
     * prices) read 0 or 0.0 when unset, so an unset value cannot be told from a real zero. Object
     * and list fields read null.
     */
    public static class AppendDataBean {

        private String article;
        /**
         * audioduration is an int while FileInfo keeps duration as a String, so copying one into
         * the other needs an explicit conversion.
         */
        private int audioduration;
        private String audiourl;
        private String audioversion;
        /**
         * canbuy is a String, unlike the int flags below, so a check on it compares text, not
         * numbers.
         */
        private String canbuy;
        private ColumnBean column;
        /**
         * Prices are doubles, so sums of them can carry binary rounding error; for example, 0.1 +
         * 0.2 yields 0.30000000000000004, and any rounding or formatting is left to the caller.
         */
        private double coursebarginprice;
        private int courseid;
        private String courseinfo;
        private String courselistimage;
        private String coursename;
        private double courseprice;
        /**
         * coursestarttime is a long while FileInfo stores startTime as a String, and nothing here
         * converts between them.
         */
        private long coursestarttime;
        private List<CoversBean> covers;
        /**
         * covertrack is typed as ArrayList, so setCovertrack accepts only an ArrayList. Because
         * both ArrayList and CovertrackBean are Serializable, the whole list can be written with
         * Java serialization.
         */
        private ArrayList<CovertrackBean> covertrack;
        private String filesize;
        private String fullcoursename;
        /**
         * hasauthority, hasbargin, isfree and ispayed are ints rather than booleans, and no method
         * here restricts them to particular values.
         */
        private int hasauthority;
        private int hasbargin;
        private int isfree;
        private int ispayed;
        private List<ModulesBean> modules;
        private List<PeriodsBean> periods;
        /**
         * share, teacher and column are single nested objects, null until set, unlike the list
         * fields around them.
         */
        private ShareBean share;
        private int sharetoopen;
        private TeacherBean teacher;
        /**
         * audioversion and trackversion are opaque strings; nothing here compares them or ties
         * them to the audio url or the cover tracks.
         */
        private String trackversion;
        private List<WorksBean> works;

        public String getArticle() {
            return article;
        }

        public void setArticle(String article) {
            this.article = article;
        }

        public int getAudioduration() {
            return audioduration;
        }

        public void setAudioduration(int audioduration) {
            this.audioduration = audioduration;
        }

        public String getAudiourl() {
            return audiourl;
        }

        public void setAudiourl(String audiourl) {
            this.audiourl = audiourl;
        }

        public String getAudioversion() {
            return audioversion;
        }

        public void setAudioversion(String audioversion) {
            this.audioversion = audioversion;
        }

        public String getCanbuy() {
            return canbuy;
        }

        public void setCanbuy(String canbuy) {
            this.canbuy = canbuy;
        }

        public ColumnBean getColumn() {
            return column;
        }

        public void setColumn(ColumnBean column) {
            this.column = column;
        }

        public double getCoursebarginprice() {
            return coursebarginprice;
        }

        public void setCoursebarginprice(double coursebarginprice) {
            this.coursebarginprice = coursebarginprice;
        }

        public int getCourseid() {
            return courseid;
        }

        public void setCourseid(int courseid) {
            this.courseid = courseid;
        }

        public String getCourseinfo() {
            return courseinfo;
        }

        public void setCourseinfo(String courseinfo) {
            this.courseinfo = courseinfo;
        }

        public String getCourselistimage() {
            return courselistimage;
        }

        public void setCourselistimage(String courselistimage) {
            this.courselistimage = courselistimage;
        }

        public String getCoursename() {
            return coursename;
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

        public long getCoursestarttime() {
            return coursestarttime;
        }

        public void setCoursestarttime(long coursestarttime) {
            this.coursestarttime = coursestarttime;
        }

        public List<CoversBean> getCovers() {
            return covers;
        }

        public void setCovers(List<CoversBean> covers) {
            this.covers = covers;
        }

        /**
         * Returns the stored ArrayList itself, so changes made through it alter this record.
         */
        public ArrayList<CovertrackBean> getCovertrack() {
            return covertrack;
        }

        public void setCovertrack(ArrayList<CovertrackBean> covertrack) {
            this.covertrack = covertrack;
        }

        public String getFilesize() {
            return filesize;
        }

        public void setFilesize(String filesize) {
            this.filesize = filesize;
        }

        public String getFullcoursename() {
            return fullcoursename;
        }

        public void setFullcoursename(String fullcoursename) {
            this.fullcoursename = fullcoursename;
        }

        public int getHasauthority() {
            return hasauthority;
        }

        public void setHasauthority(int hasauthority) {
            this.hasauthority = hasauthority;
        }

        public int getHasbargin() {
            return hasbargin;
        }

        public void setHasbargin(int hasbargin) {
            this.hasbargin = hasbargin;
        }

        public int getIsfree() {
            return isfree;
        }

        public void setIsfree(int isfree) {
            this.isfree = isfree;
        }

        public int getIspayed() {
            return ispayed;
        }

        public void setIspayed(int ispayed) {
            this.ispayed = ispayed;
        }

        /**
         * getModules returns the list stored by setModules, not a copy, so a null list stays null.
         */
        public List<ModulesBean> getModules() {
            return modules;
        }

        public void setModules(List<ModulesBean> modules) {
            this.modules = modules;
        }

        public List<PeriodsBean> getPeriods() {
            return periods;
        }

        public void setPeriods(List<PeriodsBean> periods) {
            this.periods = periods;
        }

        public ShareBean getShare() {
            return share;
        }

        public void setShare(ShareBean share) {
            this.share = share;
        }

        public int getSharetoopen() {
            return sharetoopen;
        }

        public void setSharetoopen(int sharetoopen) {
            this.sharetoopen = sharetoopen;
        }

        public TeacherBean getTeacher() {
            return teacher;
        }

        public void setTeacher(TeacherBean teacher) {
            this.teacher = teacher;
        }

        public String getTrackversion() {
            return trackversion;
        }

        public void setTrackversion(String trackversion) {
            this.trackversion = trackversion;
        }

        public List<WorksBean> getWorks() {
            return works;
        }

        public void setWorks(List<WorksBean> works) {
            this.works = works;
        }

        /**
         * ColumnBean repeats hasbargin and ispayed from the enclosing record, but the two copies
         * are independent fields and nothing here keeps them in step.
         */
        public static class ColumnBean {

            /**
             * barginprice, price and vipPrice are separate doubles, and no rule here requires one
             * to be below another; buytime is a bare long.
             */
            private double barginprice;
            private long buytime;
            /**
             * columnid is a String, as is FileInfo's columnId, so the value can be copied across
             * without conversion.
             */
            private String columnid;
            private int hasbargin;
            private int ispayed;
            private double price;
            private String subtitle;
            private double vipPrice;

            public double getBarginprice() {
                return barginprice;
            }

            public void setBarginprice(double barginprice) {
                this.barginprice = barginprice;
            }

            public long getBuytime() {
                return buytime;
            }

            public void setBuytime(long buytime) {
                this.buytime = buytime;
            }

            public String getColumnid() {
                return columnid;
            }

            public void setColumnid(String columnid) {
                this.columnid = columnid;
            }

            public int getHasbargin() {
                return hasbargin;
            }

            public void setHasbargin(int hasbargin) {
                this.hasbargin = hasbargin;
            }

            public int getIspayed() {
                return ispayed;
            }

            public void setIspayed(int ispayed) {
                this.ispayed = ispayed;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
            }

            public double getVipPrice() {
                return vipPrice;
            }

            public void setVipPrice(double vipPrice) {
                this.vipPrice = vipPrice;
            }
        }

        /**
         * CoversBean and CovertrackBean share imageid and imgurl but are distinct types, so a
         * CoversBean cannot go in the covertrack list. Only CovertrackBean implements
         * Serializable.
         */
        public static class CoversBean {

            private String imageid;
            private String imgurl;
            private String thumbimgurl;
            private String desc;

            public String getImageid() {
                return imageid;
            }

            public void setImageid(String imageid) {
                this.imageid = imageid;
            }

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }

            public String getThumbimgurl() {
                return thumbimgurl;
            }

            public void setThumbimgurl(String thumbimgurl) {
                this.thumbimgurl = thumbimgurl;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }
        }

        /**
         * location is a primitive int that defaults to 0; no method here checks its range or sorts
         * tracks by it.
         */
        public static class CovertrackBean implements Serializable {

            private String imageid;
            private String imgurl;
            private int location;

            public String getImageid() {
                return imageid;
            }

            public void setImageid(String imageid) {
                this.imageid = imageid;
            }

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }

            public int getLocation() {
                return location;
            }

            public void setLocation(int location) {
                this.location = location;
            }
        }

        /**
         * type is a free String and content a list of the shared ContentBean shape; nothing here
         * chooses which ContentBean fields are filled for a given type.
         */
        public static class ModulesBean {

            private String type;
            private String title;
            private List<ContentBean> content;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<ContentBean> getContent() {
                return content;
            }

            public void setContent(List<ContentBean> content) {
                this.content = content;
            }

            /**
             * ContentBean gathers fields seen in several other records (names, info, listimg,
             * periodid, pid, title, workid, courses), and any subset may be unset. Unset strings
             * and lists read null, while periodid and workid read 0.
             */
            public static class ContentBean {

                private String cname;
                private List<CoursesBean> courses;
                private String info;
                private String listimg;
                private String oname;
                private int periodid;
                /**
                 * pid is a String here, unlike the int pid in ArtistListBean and
                 * CharacterWorksDetailsBean, so values must be parsed or formatted when moved
                 * between them.
                 */
                private String pid;
                private String title;
                /**
                 * workid is an int here but a String in this record's own WorksBean, so matching a
                 * content entry to a work needs a conversion. For example, Integer.parseInt("12")
                 * gives 12 to compare with workid 12, and it throws NumberFormatException if the
                 * string is not a number.
                 */
                private int workid;

                public String getCname() {
                    return cname;
                }

                public void setCname(String cname) {
                    this.cname = cname;
                }

                public List<CoursesBean> getCourses() {
                    return courses;
                }

                public void setCourses(List<CoursesBean> courses) {
                    this.courses = courses;
                }

                public String getInfo() {
                    return info;
                }

                public void setInfo(String info) {
                    this.info = info;
                }

                public String getListimg() {
                    return listimg;
                }

                public void setListimg(String listimg) {
                    this.listimg = listimg;
                }

                public String getOname() {
                    return oname;
                }

                public void setOname(String oname) {
                    this.oname = oname;
                }

                public int getPeriodid() {
                    return periodid;
                }

                public void setPeriodid(int periodid) {
                    this.periodid = periodid;
                }

                public String getPid() {
                    return pid;
                }

                public void setPid(String pid) {
                    this.pid = pid;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public int getWorkid() {
                    return workid;
                }

                public void setWorkid(int workid) {
                    this.workid = workid;
                }

                /**
                 * This CoursesBean is nested in ContentBean and holds an int courseid. It is a
                 * different type from the CoursesBean classes in the other beans, so it must be
                 * named through its enclosing classes when imported.
                 */
                public static class CoursesBean {

                    private int courseid;

                    public int getCourseid() {
                        return courseid;
                    }

                    public void setCourseid(int courseid) {
                        this.courseid = courseid;
                    }
                }
            }
        }

        /**
         * PeriodsBean here has no periodid, unlike CharacterBean's PeriodsBean and ContentBean, so
         * a period in this list cannot be matched by id.
         */
        public static class PeriodsBean {

            private String info;
            private String listimg;
            private String title;

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public String getListimg() {
                return listimg;
            }

            public void setListimg(String listimg) {
                this.listimg = listimg;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * ShareBean's four strings are stored as given; nothing here builds or checks the url.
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

        /**
         * TeacherBean holds separate name and umiid strings, while FileInfo keeps teacher as a
         * single String, so copying requires choosing which field to use.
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

        /**
         * This WorksBean keeps only workid, as a String, unlike CharacterBean's WorksBean, which
         * has an int workid, a title, an image and courses.
         */
        public static class WorksBean {

            private String workid;

            public String getWorkid() {
                return workid;
            }

            public void setWorkid(String workid) {
                this.workid = workid;
            }
        }
    }
}
