/*
 * Models a nested, mutable record for one column's details. An outer holder with message,
 * resultType and logMessage strings wraps an AppendDataBean payload, which in turn owns a
 * TeacherBean, a ShareBean, a SpellclusterBean with its SpelldataBean entries, and a list of
 * CoursestatisticsBean. Every class here only stores values and returns them through paired
 * getters and setters, with no validation, conversion or cross-field logic. An unset int, long or
 * double reads 0, and an unset String, nested bean or list reads null. Nested objects and lists
 * are held by reference, so callers share them rather than receiving copies.
 */
package com.quatelio.artfire.voiceCourse.bean;

import java.util.ArrayList;
import java.util.List;

public class ArtListenSpecialColumnDetalisBean {

    /**
     * message, resultType and logMessage are plain strings; nothing here limits resultType to a
     * fixed set of values or checks it against message.
     */
    private String message;
    private String resultType;
    /**
     * Stays null until setAppendData is called, so callers that reach nested fields through
     * getAppendData must check it first.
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
     * Static nested class, so it can be built without an outer instance; the outer bean just keeps
     * one reference to it.
     */
    public static class AppendDataBean {

        private int columnid;
        private String title;
        private String subtitle;
        private String info;
        /**
         * price and barginprice are doubles, while the group-buy prices in SpellclusterBean are
         * Strings, so comparing them needs a parse first, e.g. "9.9" becomes 9.9.
         */
        private double price;
        /**
         * This and the other int flags, such as ispayed, isallowpreview and canreceive, have no
         * values defined in this class; an unset flag reads 0.
         */
        private int hasbargin;
        private double barginprice;
        private String headimg;
        private String backimg;
        private TeacherBean teacher;
        private int personcount;
        private int ispayed;
        private String service_wxnum;
        /**
         * The URL and image strings are stored exactly as given; no format check happens here.
         */
        private String service_qrcode_url;
        /**
         * Kept as raw text; this class neither parses nor escapes it.
         */
        private String detailhtml;
        private String tips;
        private String syrq;
        private ShareBean share;
        private int isallowpreview;
        private String activity_img;
        private String activity_buttontext;
        private int canreceive;
        private String columnbuyinfo;
        private int coursesize;
        /**
         * Held as a long, so a value past the int limit of 2147483647, such as 3000000000, fits
         * without overflow.
         */
        private long buytime;
        /**
         * The setter keeps the caller's list itself, so later changes to that list show through
         * getCoursestatistics; it reads null, not empty, when never set.
         */
        private List<CoursestatisticsBean> coursestatistics;

        /**
         * isAgree and isEarn are int flags that read 0 until set; earnMoney is held as text while
         * vipPrice is a double, so the two cannot be compared directly.
         */
        private int isAgree;
        private double vipPrice;
        private int isEarn;
        private String earnMoney;

        public int getIsAgree() {
            return isAgree;
        }

        public void setIsAgree(int isAgree) {
            this.isAgree = isAgree;
        }

        public double getVipPrice() {
            return vipPrice;
        }

        public int getIsEarn() {
            return isEarn;
        }

        public void setIsEarn(int isEarn) {
            this.isEarn = isEarn;
        }

        public String getEarnMoney() {
            return earnMoney;
        }

        public void setEarnMoney(String earnMoney) {
            this.earnMoney = earnMoney;
        }

        /**
         * Sits apart from getVipPrice; where an accessor appears in the class has no effect on
         * behaviour.
         */
        public void setVipPrice(double vipPrice) {
            this.vipPrice = vipPrice;
        }

        /**
         * Reads the spellcluster field declared further down, which Java allows inside a method
         * body; the result is null until setSpellcluster runs.
         */
        public SpellclusterBean getSpellcluster() {
            return spellcluster;
        }

        public void setSpellcluster(SpellclusterBean spellcluster) {
            this.spellcluster = spellcluster;
        }

        /**
         * Declared after its accessors and with no initializer, so its position changes neither
         * initialization nor behaviour.
         */
        private SpellclusterBean spellcluster;

        public String getService_wxnum() {
            return service_wxnum;
        }

        public void setService_wxnum(String service_wxnum) {
            this.service_wxnum = service_wxnum;
        }

        public String getService_qrcode_url() {
            return service_qrcode_url;
        }

        public void setService_qrcode_url(String service_qrcode_url) {
            this.service_qrcode_url = service_qrcode_url;
        }

        public String getDetailhtml() {
            return detailhtml;
        }

        public void setDetailhtml(String detailhtml) {
            this.detailhtml = detailhtml;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public String getSyrq() {
            return syrq;
        }

        public void setSyrq(String syrq) {
            this.syrq = syrq;
        }

        /**
         * An int, so a missing id reads 0 and cannot be told apart from a real id of 0.
         */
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

        public int getHasbargin() {
            return hasbargin;
        }

        public void setHasbargin(int hasbargin) {
            this.hasbargin = hasbargin;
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

        /**
         * Returns the stored TeacherBean reference, so calling setName or setIcon on it changes
         * the object this bean holds.
         */
        public TeacherBean getTeacher() {
            return teacher;
        }

        public void setTeacher(TeacherBean teacher) {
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
         * Like teacher, this is the stored reference and stays null until setShare is called.
         */
        public ShareBean getShare() {
            return share;
        }

        public void setShare(ShareBean share) {
            this.share = share;
        }

        public int getIsallowpreview() {
            return isallowpreview;
        }

        public void setIsallowpreview(int isallowpreview) {
            this.isallowpreview = isallowpreview;
        }

        public String getActivity_img() {
            return activity_img;
        }

        public void setActivity_img(String activity_img) {
            this.activity_img = activity_img;
        }

        public String getActivity_buttontext() {
            return activity_buttontext;
        }

        public void setActivity_buttontext(String activity_buttontext) {
            this.activity_buttontext = activity_buttontext;
        }

        public int getCanreceive() {
            return canreceive;
        }

        public void setCanreceive(int canreceive) {
            this.canreceive = canreceive;
        }

        public String getColumnbuyinfo() {
            return columnbuyinfo;
        }

        public void setColumnbuyinfo(String columnbuyinfo) {
            this.columnbuyinfo = columnbuyinfo;
        }

        public int getCoursesize() {
            return coursesize;
        }

        public void setCoursesize(int coursesize) {
            this.coursesize = coursesize;
        }

        public long getBuytime() {
            return buytime;
        }

        public void setBuytime(long buytime) {
            this.buytime = buytime;
        }

        /**
         * Returns the stored list as is; adding to it changes what this bean reports.
         */
        public List<CoursestatisticsBean> getCoursestatistics() {
            return coursestatistics;
        }

        public void setCoursestatistics(List<CoursestatisticsBean> coursestatistics) {
            this.coursestatistics = coursestatistics;
        }

        /**
         * umiid is an int here, while SpelldataBean keeps its umiid as a String, so matching the
         * two needs a conversion, e.g. Integer.toString(42) gives "42".
         */
        public static class TeacherBean {

            private int umiid;
            private String name;
            private String icon;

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
         * headimg and title repeat names found on AppendDataBean but are separate values, so
         * setting one does not change the other.
         */
        public static class ShareBean {

            private String shareExplain;
            private String headimg;
            private String title;
            private String desc;
            private String url;

            public String getShareExplain() {
                return shareExplain;
            }

            public void setShareExplain(String shareExplain) {
                this.shareExplain = shareExplain;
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
         * Holds two long values and a title; nothing here orders or links starttime1 and
         * starttime2, so neither can be assumed to be the smaller.
         */
        public static class CoursestatisticsBean {
            private long starttime1;
            private long starttime2;
            private String title;

            public long getStarttime1() {
                return starttime1;
            }

            public void setStarttime1(long starttime1) {
                this.starttime1 = starttime1;
            }

            public long getStarttime2() {
                return starttime2;
            }

            public void setStarttime2(long starttime2) {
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
         * Every count, price and status here is a String, so numeric use needs parsing, and an
         * unset field reads null rather than 0.
         */
        public static class SpellclusterBean {

            private String spellnum;
            private String originalprice;
            private String spellprice;
            /**
             * Typed as ArrayList rather than List, so setSpelldata accepts only an ArrayList or a
             * subclass; the same reference comes back from getSpelldata.
             */
            private ArrayList<SpelldataBean> spelldata;
            //用户的参团状态
            private String joinStatus;

            //用户是否开团
            private String isspell;


            //拼团单ID
            private String joinId;


            /**
             * A String like the other status fields here, so any check on it compares text, not a
             * boolean.
             */
            private String isCoupons;


            /**
             * SpelldataBean also has an outtime field; the two are independent, and nothing here
             * keeps them in step.
             */
            private String outtime;

            public String getJoinId() {
                return joinId;
            }

            public void setJoinId(String joinId) {
                this.joinId = joinId;
            }

            public String getJoinStatus() {
                return joinStatus;
            }

            public void setJoinStatus(String joinStatus) {
                this.joinStatus = joinStatus;
            }

            public String getIsCoupons() {
                return isCoupons;
            }

            public void setIsCoupons(String isCoupons) {
                this.isCoupons = isCoupons;
            }

            public String getIsspell() {
                return isspell;
            }

            public void setIsspell(String isspell) {
                this.isspell = isspell;
            }

            public String getOuttime() {
                return outtime;
            }

            public void setOuttime(String outtime) {
                this.outtime = outtime;
            }

            public String getSpellprice() {
                return spellprice;
            }

            public void setSpellprice(String spellprice) {
                this.spellprice = spellprice;
            }

            public String getOriginalprice() {
                return originalprice;
            }

            public void setOriginalprice(String originalprice) {
                this.originalprice = originalprice;
            }


            public String getSpellnum() {
                return spellnum;
            }

            public void setSpellnum(String spellnum) {
                this.spellnum = spellnum;
            }

            public ArrayList<SpelldataBean> getSpelldata() {
                return spelldata;
            }

            public void setSpelldata(ArrayList<SpelldataBean> spelldata) {
                this.spelldata = spelldata;
            }

            /**
             * Each entry keeps joinnum and spellnum as Strings and stores them as given; nothing
             * checks one against the other, e.g. "3" and "5" are both kept unchanged.
             */
            public static class SpelldataBean {

                private String id;
                private String joinnum;
                private String outtime;
                private String headimg;
                private String name;
                private String umiid;


                /**
                 * Shares its name with SpellclusterBean.spellnum but is a separate per-entry
                 * value.
                 */
                private String spellnum;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getJoinnum() {
                    return joinnum;
                }

                public void setJoinnum(String joinnum) {
                    this.joinnum = joinnum;
                }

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

                public String getSpellnum() {
                    return spellnum;
                }

                public void setSpellnum(String spellnum) {
                    this.spellnum = spellnum;
                }

                public String getOuttime() {
                    return outtime;
                }

                public void setOuttime(String outtime) {
                    this.outtime = outtime;
                }

                public String getHeadimg() {
                    return headimg;
                }

                public void setHeadimg(String headimg) {
                    this.headimg = headimg;
                }
            }
        }
    }
}
