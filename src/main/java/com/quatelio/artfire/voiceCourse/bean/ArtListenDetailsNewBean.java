/*
 * Holds one course-detail response as a tree of mutable beans. The outer object keeps message,
 * resultType and logMessage strings beside an appendData payload. That payload holds prices and
 * flags and nests banner, share and spellcluster blocks, and spellcluster nests its own list of
 * spelldata entries. Every class keeps private fields behind plain getters and setters, with no
 * constructors, checks or derived values, so whatever calls the setters decides every value the
 * getters return. Getters hand back the stored reference itself, so editing a returned list or
 * nested bean changes this object too. Unset object fields read as null and unset numbers as zero,
 * so readers should null-check appendData and its children before walking down.
 */
package com.quatelio.artfire.voiceCourse.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Envelope around a single appendData payload; nothing in this class reads or compares the three
 * strings beside it.
 */
public class ArtListenDetailsNewBean {

    private String message;
    private String resultType;
    /**
     * Null until setAppendData is called; getAppendData then returns that same instance, not a
     * copy.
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
     * Static nested, so it can be created without an outer instance; a parser or test can build it
     * on its own and attach it with setAppendData.
     */
    public static class AppendDataBean {

        /**
         * Kept exactly as given, so the list may be null, empty or hold null entries, and nothing
         * here limits its size or order.
         */
        private List<BannerListBean> bannerList;
        private String courseInfo;
        /**
         * Both prices and vipPrice are doubles, so sums use binary floating point: 0.1 plus 0.2
         * gives 0.30000000000000004, not 0.3. Round before showing or comparing them.
         */
        private double coursebarginprice;
        private double courseprice;
        private String earnMoney;
        /**
         * hasbargin is a String here, while ArtListenFreeAutitionBean and
         * ArtListenSpecialColumnDetalisListBean keep a field of the same name as int, so a value
         * can't move between them without conversion.
         */
        private String hasbargin;
        private String introduction;
        /**
         * isAgree, isEarn and ispayed are plain ints that read 0 until set; the code enforces no
         * allowed range for them.
         */
        private int isAgree;
        private int isEarn;
        /**
         * isFreeListen is a String rather than a boolean, so any text can be stored and a test
         * against it must compare strings and handle null.
         */
        private String isFreeListen;
        private int ispayed;
        /**
         * share and spellcluster stay null until set, and their getters return the stored nested
         * bean, so changes made through it show up here.
         */
        private ShareBean share;
        private SpellclusterBean spellcluster;
        private String title;
        private double vipPrice;

        public List<BannerListBean> getBannerList() {
            return bannerList;
        }

        public void setBannerList(List<BannerListBean> bannerList) {
            this.bannerList = bannerList;
        }

        public String getCourseInfo() {
            return courseInfo;
        }

        public void setCourseInfo(String courseInfo) {
            this.courseInfo = courseInfo;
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

        public String getEarnMoney() {
            return earnMoney;
        }

        public void setEarnMoney(String earnMoney) {
            this.earnMoney = earnMoney;
        }

        public String getHasbargin() {
            return hasbargin;
        }

        public void setHasbargin(String hasbargin) {
            this.hasbargin = hasbargin;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public int getIsAgree() {
            return isAgree;
        }

        public void setIsAgree(int isAgree) {
            this.isAgree = isAgree;
        }

        public int getIsEarn() {
            return isEarn;
        }

        public void setIsEarn(int isEarn) {
            this.isEarn = isEarn;
        }

        public String getIsFreeListen() {
            return isFreeListen;
        }

        public void setIsFreeListen(String isFreeListen) {
            this.isFreeListen = isFreeListen;
        }

        public int getIspayed() {
            return ispayed;
        }

        public void setIspayed(int ispayed) {
            this.ispayed = ispayed;
        }

        public ShareBean getShare() {
            return share;
        }

        public void setShare(ShareBean share) {
            this.share = share;
        }

        public SpellclusterBean getSpellcluster() {
            return spellcluster;
        }

        public void setSpellcluster(SpellclusterBean spellcluster) {
            this.spellcluster = spellcluster;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public double getVipPrice() {
            return vipPrice;
        }

        public void setVipPrice(double vipPrice) {
            this.vipPrice = vipPrice;
        }

        /**
         * One banner entry; type is an int with no range enforced, and tvTime, url and videoImgUrl
         * are stored exactly as set, with no parsing.
         */
        public static class BannerListBean {

            private String tvTime;
            private int type;
            private String url;
            private String videoImgUrl;

            public String getTvTime() {
                return tvTime;
            }

            public void setTvTime(String tvTime) {
                this.tvTime = tvTime;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getVideoImgUrl() {
                return videoImgUrl;
            }

            public void setVideoImgUrl(String videoImgUrl) {
                this.videoImgUrl = videoImgUrl;
            }
        }

        /**
         * Plain holder of five share strings; its title is a separate field from AppendDataBean's
         * title, and nothing keeps the two in step.
         */
        public static class ShareBean {

            private String desc;
            private String headimg;
            private String shareExplain;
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

            public String getShareExplain() {
                return shareExplain;
            }

            public void setShareExplain(String shareExplain) {
                this.shareExplain = shareExplain;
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
         * Group block whose spellnum and spellprice are Strings, so callers must parse them before
         * any arithmetic and must handle text that isn't a number.
         */
        public static class SpellclusterBean {

            private String isCoupons;
            private String isspell;
            private String joinId;
            private String joinStatus;
            private String outtime;
            /**
             * Declared as ArrayList rather than List, so setSpelldata accepts only ArrayList
             * instances and getSpelldata exposes ArrayList-specific methods to callers.
             */
            private ArrayList<SpelldataBean> spelldata;
            private String spellnum;
            private String spellprice;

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

            public String getOuttime() {
                return outtime;
            }

            public void setOuttime(String outtime) {
                this.outtime = outtime;
            }

            public ArrayList<SpelldataBean> getSpelldata() {
                return spelldata;
            }

            /**
             * Stores the caller's list reference as passed; later changes the caller makes to that
             * list appear through getSpelldata.
             */
            public void setSpelldata(ArrayList<SpelldataBean> spelldata) {
                this.spelldata = spelldata;
            }

            public String getSpellnum() {
                return spellnum;
            }

            public void setSpellnum(String spellnum) {
                this.spellnum = spellnum;
            }

            public String getSpellprice() {
                return spellprice;
            }

            public void setSpellprice(String spellprice) {
                this.spellprice = spellprice;
            }

            /**
             * One spelldata entry; its outtime and spellnum share names with SpellclusterBean
             * fields but are separate fields, and nothing copies values between the two levels.
             */
            public static class SpelldataBean {

                private String headimg;
                private String id;
                private String joinnum;
                private String name;
                private String outtime;
                private String spellnum;
                /**
                 * umiid is a String here, while the TeacherBean in
                 * ArtListenSpecialColumnDetalisListBean keeps umiid as an int, so comparing the
                 * two needs a conversion.
                 */
                private String umiid;

                public String getHeadimg() {
                    return headimg;
                }

                public void setHeadimg(String headimg) {
                    this.headimg = headimg;
                }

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

                public String getOuttime() {
                    return outtime;
                }

                public void setOuttime(String outtime) {
                    this.outtime = outtime;
                }

                public String getSpellnum() {
                    return spellnum;
                }

                public void setSpellnum(String spellnum) {
                    this.spellnum = spellnum;
                }

                public String getUmiid() {
                    return umiid;
                }

                public void setUmiid(String umiid) {
                    this.umiid = umiid;
                }
            }
        }
    }
}
