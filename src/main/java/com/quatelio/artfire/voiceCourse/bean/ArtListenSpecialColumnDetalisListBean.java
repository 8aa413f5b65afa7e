/*
 * Holds a list response whose entries describe single courses in detail: audio duration, bucket
 * and object strings, names, images, prices, flags and a detailhtml string, plus nested period,
 * teacher and statistics blocks. Each ListBean also has a playing flag, the only boolean field in
 * these beans, which stays false until setPlaying is called. The other fields are plain storage,
 * as in the sibling beans. Getters return stored references, so changes through a returned list or
 * nested bean reach the entry itself.
 */
package com.quatelio.artfire.voiceCourse.bean;

import java.util.List;

/**
 * Envelope with the same four fields as the other response beans; appendData stays null until set.
 */
public class ArtListenSpecialColumnDetalisListBean {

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

    public static class AppendDataBean {

        /**
         * Null until setList is called; the getter returns the stored list itself, not a copy.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * The widest entry type in these beans; apart from playing, each field only stores and
         * returns what was set.
         */
        public static class ListBean {

            /**
             * audioduration and coursestarttime are longs and coursesize is an int, all 0 until
             * set; the code gives none of them a unit.
             */
            private long audioduration;
            /**
             * bucket and object are separate Strings stored as given; nothing here combines or
             * checks them.
             */
            private String bucket;
            private int courseid;
            private String courselistimage;
            private String coursename;
            private int coursesize;
            private long coursestarttime;
            /**
             * Null until set; when present, its entries are CoursestatisticsBean objects with
             * string fields only.
             */
            private List<CoursestatisticsBean> coursestatistics;
            /**
             * detailhtml is kept as a raw String; nothing here escapes, parses or trims it.
             */
            private String detailhtml;
            private String fullcoursename;
            private String headimg;
            private int isfree;
            private int ispayed;
            private String jhylistimg;
            private String object;
            private PeriodBean period;
            private int personcount;
            private int sharetoopen;
            private String subtitle;
            /**
             * teacher and teacherNmae are independent fields, so setting one leaves the other
             * unchanged, and they can disagree.
             */
            private TeacherBean teacher;
            private String teacherNmae;
            private String type;
            /**
             * The prices are doubles and hasbargin an int here, while ArtListenDetailsNewBean
             * keeps hasbargin as a String, so shared handling must convert one side.
             */
            private double coursebarginprice;
            private double courseprice;
            private int hasbargin;
            private String info;
            /**
             * The only boolean among these beans, false until setPlaying is called; its getter
             * uses the is prefix, isPlaying, not getPlaying.
             */
            private boolean playing;

            public long getAudioduration() {
                return audioduration;
            }

            public void setAudioduration(long audioduration) {
                this.audioduration = audioduration;
            }

            public String getBucket() {
                return bucket;
            }

            public void setBucket(String bucket) {
                this.bucket = bucket;
            }

            public int getCourseid() {
                return courseid;
            }

            public void setCourseid(int courseid) {
                this.courseid = courseid;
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

            public int getCoursesize() {
                return coursesize;
            }

            public void setCoursesize(int coursesize) {
                this.coursesize = coursesize;
            }

            public long getCoursestarttime() {
                return coursestarttime;
            }

            public void setCoursestarttime(long coursestarttime) {
                this.coursestarttime = coursestarttime;
            }

            public List<CoursestatisticsBean> getCoursestatistics() {
                return coursestatistics;
            }

            public void setCoursestatistics(List<CoursestatisticsBean> coursestatistics) {
                this.coursestatistics = coursestatistics;
            }

            public String getDetailhtml() {
                return detailhtml;
            }

            public void setDetailhtml(String detailhtml) {
                this.detailhtml = detailhtml;
            }

            public String getFullcoursename() {
                return fullcoursename;
            }

            public void setFullcoursename(String fullcoursename) {
                this.fullcoursename = fullcoursename;
            }

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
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

            public String getJhylistimg() {
                return jhylistimg;
            }

            public void setJhylistimg(String jhylistimg) {
                this.jhylistimg = jhylistimg;
            }

            public String getObject() {
                return object;
            }

            public void setObject(String object) {
                this.object = object;
            }

            public PeriodBean getPeriod() {
                return period;
            }

            public void setPeriod(PeriodBean period) {
                this.period = period;
            }

            public int getPersoncount() {
                return personcount;
            }

            public void setPersoncount(int personcount) {
                this.personcount = personcount;
            }

            public int getSharetoopen() {
                return sharetoopen;
            }

            public void setSharetoopen(int sharetoopen) {
                this.sharetoopen = sharetoopen;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
            }

            public TeacherBean getTeacher() {
                return teacher;
            }

            public void setTeacher(TeacherBean teacher) {
                this.teacher = teacher;
            }

            public String getTeacherNmae() {
                return teacherNmae;
            }

            public void setTeacherNmae(String teacherNmae) {
                this.teacherNmae = teacherNmae;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public double getCoursebarginprice() {
                return coursebarginprice;
            }

            public void setCoursebarginprice(double coursebarginprice) {
                this.coursebarginprice = coursebarginprice;
            }

            public double getCourseprice() {
                return courseprice;
            }

            public void setCourseprice(double courseprice) {
                this.courseprice = courseprice;
            }

            public int getHasbargin() {
                return hasbargin;
            }

            public void setHasbargin(int hasbargin) {
                this.hasbargin = hasbargin;
            }

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public boolean isPlaying() {
                return playing;
            }

            public void setPlaying(boolean playing) {
                this.playing = playing;
            }

            /**
             * starttime1 and starttime2 are plain Strings; nothing here parses, orders or compares
             * them.
             */
            public static class CoursestatisticsBean {

                private String starttime1;
                private String starttime2;
                private String title;

                public String getStarttime1() {
                    return starttime1;
                }

                public void setStarttime1(String starttime1) {
                    this.starttime1 = starttime1;
                }

                public String getStarttime2() {
                    return starttime2;
                }

                public void setStarttime2(String starttime2) {
                    this.starttime2 = starttime2;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }

            /**
             * Has the same fields as the PeriodBean in ArtListenFreeAutitionBean but is a distinct
             * type, so instances can't be swapped without copying each field.
             */
            public static class PeriodBean {

                private int periodid;
                private String themecolor;
                private String time;
                private String title;

                public int getPeriodid() {
                    return periodid;
                }

                public void setPeriodid(int periodid) {
                    this.periodid = periodid;
                }

                public String getThemecolor() {
                    return themecolor;
                }

                public void setThemecolor(String themecolor) {
                    this.themecolor = themecolor;
                }

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }

            /**
             * Keeps umiid as an int that reads 0 until set, while SpelldataBean keeps umiid as a
             * String, so matching the two needs conversion.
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
            }
        }
    }
}
