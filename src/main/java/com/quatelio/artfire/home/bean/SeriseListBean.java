/*
 * Models a series listing result with the same envelope as SearchCourseBean: message, resultType,
 * appendData and logMessage. Here appendData holds a single list of series entries. The nested
 * types hold fields with accessors and no other logic; getters return stored references and
 * setters replace them without copies or null checks. Its AppendDataBean and TeacherBean are
 * separate from the same-named nested types in SearchCourseBean, so code using both must qualify
 * them by outer class.
 */
package com.quatelio.artfire.home.bean;

import java.util.List;

public class SeriseListBean {

    private String message;
    private String resultType;
    /**
     * Null until set, so getAppendData().getList() throws NullPointerException on an envelope that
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
     * Holds one list. It may be null or empty, and getList returns the live reference, so changes
     * to it alter this bean.
     */
    public static class AppendDataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Series entry for the listing. Compared with SearchCourseBean.SeriescourseBean it adds
         * vipPrice, className, courseform, prelistenmaxnum and isHaveLive, and lacks ispayed,
         * share, seriesheadimage and seriestag.
         */
        public static class ListBean {

            private int seriesid;
            private String seriesname;
            private String subseriesname;
            private TeacherBean teacher;
            private int seriesstate;
            private double seriesprice;
            /**
             * A double like the other prices, so decimal amounts are approximations: 0.1 plus 0.2
             * gives 0.30000000000000004.
             */
            private double vipPrice;
            private double seriesbarginprice;
            private String hasbargin;
            private String className;
            /**
             * The field is named courseform, but its accessors are getCoursefrom and
             * setCoursefrom, so callers looking for getCourseform will not find it.
             */
            private int courseform;
            private long seriestime;
            private String serieslistimage;
            private int personcount;
            private String seriesinfo;
            private String seriesinfourl;
            private String seriestips;
            private int coursecount;
            private long lastupdtime;
            /**
             * Plain int with no range check here; unset, it reads as 0.
             */
            private int prelistenmaxnum;
            private int canshowflag;
            private String flagimgurl;
            /**
             * An int, not a boolean; the getter returns whatever int was stored.
             */
            private int isHaveLive;

            private int learnway;

            public String getClassName() {
                return className;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public int getCoursefrom() {
                return courseform;
            }

            public void setCoursefrom(int courseform) {
                this.courseform = courseform;
            }

            public int getIsHaveLive() {
                return isHaveLive;
            }

            public void setIsHaveLive(int isHaveLive) {
                this.isHaveLive = isHaveLive;
            }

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

            /**
             * Declared among the methods rather than with the other fields. Java does not care
             * where a field is declared, so this works like the others and defaults to 0.
             */
            private int coursetype;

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

            public long getSeriestime() {
                return seriestime;
            }

            public void setSeriestime(long seriestime) {
                this.seriestime = seriestime;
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

            public int getPrelistenmaxnum() {
                return prelistenmaxnum;
            }

            public void setPrelistenmaxnum(int prelistenmaxnum) {
                this.prelistenmaxnum = prelistenmaxnum;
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
             * Teacher record for listing entries with four strings and no umiid or icon, unlike
             * both teacher types in SearchCourseBean; a teacher copied from there loses those two
             * fields.
             */
            public static class TeacherBean {

                private String name;
                private String introduce;
                private String poplevel;
                private String umid;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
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
    }
}
