/*
 * Holds a course-set response: the payload carries price, bargain price, paid and bargain flags,
 * info and title text, a teacher, and two course lists, courses and sharecourses. Both lists use
 * the same CoursesBean type, so code written for one entry works on entries from either list. Each
 * course can nest a PeriodBean, and nothing here links or checks values across the levels. As in
 * the sibling beans, getters return stored references, and unset fields stay null or zero.
 */
package com.quatelio.artfire.voiceCourse.bean;

import java.util.List;

/**
 * Envelope with the same four fields as the other response beans; only its AppendDataBean differs.
 */
public class ArtListenFreeAutitionBean {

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
         * barginprice and price are doubles and hasbargin and ispayed are ints, all zero until
         * set; no code here relates the two prices or the two flags.
         */
        private double barginprice;
        private List<CoursesBean> courses;
        private int hasbargin;
        private String info;
        private int ispayed;
        private double price;
        /**
         * Same element type as courses, but a separate field; nothing stops one list reference
         * being set into both, and then an edit through either getter shows in both.
         */
        private List<CoursesBean> sharecourses;
        /**
         * This TeacherBean has only a name, unlike the TeacherBean in
         * ArtListenSpecialColumnDetalisListBean, which also keeps umiid; the two are distinct
         * types.
         */
        private TeacherBean teacher;
        private String title;

        public double getBarginprice() {
            return barginprice;
        }

        public void setBarginprice(double barginprice) {
            this.barginprice = barginprice;
        }

        public List<CoursesBean> getCourses() {
            return courses;
        }

        public void setCourses(List<CoursesBean> courses) {
            this.courses = courses;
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

        public List<CoursesBean> getSharecourses() {
            return sharecourses;
        }

        public void setSharecourses(List<CoursesBean> sharecourses) {
            this.sharecourses = sharecourses;
        }

        public TeacherBean getTeacher() {
            return teacher;
        }

        public void setTeacher(TeacherBean teacher) {
            this.teacher = teacher;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * One course entry; isfree, personcount and sharetoopen are ints, and type and titleType
         * are Strings, with no allowed values enforced here.
         */
        public static class CoursesBean {

            private int courseid;
            /**
             * A long, so it holds values beyond the int range; it stays 0 until set, and the code
             * assigns it no unit.
             */
            private long coursestarttime;
            private String fullcoursename;
            private String info;
            private int isfree;
            private String jhylistimg;
            /**
             * Null unless setPeriod is called, so readers need a null check before reading period
             * fields.
             */
            private PeriodBean period;
            private int personcount;
            private int sharetoopen;
            private String teacherName;
            /**
             * title and titleType are two independent Strings; setting one leaves the other
             * untouched.
             */
            private String title;
            private String titleType;
            private String type;

            public int getCourseid() {
                return courseid;
            }

            public void setCourseid(int courseid) {
                this.courseid = courseid;
            }

            public long getCoursestarttime() {
                return coursestarttime;
            }

            public void setCoursestarttime(long coursestarttime) {
                this.coursestarttime = coursestarttime;
            }

            public String getFullcoursename() {
                return fullcoursename;
            }

            public void setFullcoursename(String fullcoursename) {
                this.fullcoursename = fullcoursename;
            }

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public int getIsfree() {
                return isfree;
            }

            public void setIsfree(int isfree) {
                this.isfree = isfree;
            }

            public String getJhylistimg() {
                return jhylistimg;
            }

            public void setJhylistimg(String jhylistimg) {
                this.jhylistimg = jhylistimg;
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

            public String getTeacherName() {
                return teacherName;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTitleType() {
                return titleType;
            }

            public void setTitleType(String titleType) {
                this.titleType = titleType;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            /**
             * Has the same fields as the PeriodBean in ArtListenSpecialColumnDetalisListBean, yet
             * is a separate class, so an instance of one can't be passed where the other is
             * expected.
             */
            public static class PeriodBean {

                private int periodid;
                private String themecolor;
                /**
                 * time and themecolor are stored as raw Strings; nothing here parses or checks
                 * them.
                 */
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
        }

        /**
         * Single name field, null until setName is called.
         */
        public static class TeacherBean {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
