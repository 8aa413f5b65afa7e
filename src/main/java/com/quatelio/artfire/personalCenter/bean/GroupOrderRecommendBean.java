/*
 * Holds one response's data for a course order: a message, a result type and a log message wrap an
 * AppendDataBean with course, price, timing and order fields. That payload nests a SpellpeopleBean
 * list, a SpellclusterBean whose own list holds SpelldataBean entries, and a ShareBean of share
 * texts and images. Several values appear at more than one level with different types; spellprice,
 * for example, is a double here but a String in SpellclusterBean and ShareBean, and nothing keeps
 * those copies in step. All classes are plain mutable holders with no logic, so unset fields stay
 * null or zero.
 */
package com.quatelio.artfire.personalCenter.bean;

import java.util.ArrayList;
import java.util.List;

public class GroupOrderRecommendBean {
    
    /**
     * Null until set, so every lookup that chains through getAppendData must handle a null
     * payload.
     */
    private AppendDataBean appendData;
    private String message;
    /**
     * A raw int with no constants defined here; its meaning rests on the comparisons callers make.
     */
    private int resultType;
    private String logMessage;
    
    public AppendDataBean getAppendData() {
        return appendData;
    }
    
    public void setAppendData(AppendDataBean appendData) {
        this.appendData = appendData;
    }
    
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
    
    public String getLogMessage() {
        return logMessage;
    }
    
    public void setLogMessage(String logMessage) {
        this.logMessage = logMessage;
    }
    
    /**
     * Static nested class, so it is created and filled without an outer GroupOrderRecommendBean
     * instance.
     */
    public static class AppendDataBean {
        
        /**
         * A long, while outtime and ordertime elsewhere are Strings, so comparing these times
         * needs a conversion first.
         */
        private long endtime;
        private int spellnum;
        private int clicknum;
        private String coursetype;
        private String coursename;
        /**
         * originalprice, spellprice and payprice are doubles here, while SpellclusterBean and
         * ShareBean keep their own String prices; setting one leaves the others unchanged.
         */
        private double originalprice;
        private double spellprice;
        private String teacherName;
        /**
         * getShare returns this same instance, not a copy, so edits made through it change this
         * bean.
         */
        private ShareBean share;
        /**
         * A String, unlike the int isPayed in SpellclusterBean, so checks on this flag compare
         * text.
         */
        private String isDiscup;
        private String ordernum;
        private int courseid;
        private String columnType;
        /**
         * A raw int state with no constants defined in this class.
         */
        private int spellstatus;
        private double payprice;//实付金额
        private String ordertime;
        private int joinid;
        /**
         * An int here but a String in SpelldataBean.
         */
        private int joinnum;//已参团人数
        private SpellclusterBean spellcluster;
        private String announcement;//公告
        private String courseinfo;
        private String listimg;
    
        
        /**
         * The backing field is declared below these accessors, which Java allows. The list is
         * returned as stored, so changes made through it reach this bean.
         */
        public List<SpellpeopleBean> getSpellpeople() {
            return spellpeople;
        }
    
        public void setSpellpeople(List<SpellpeopleBean> spellpeople) {
            this.spellpeople = spellpeople;
        }
    
        /**
         * Declared as List, while spelldata in SpellclusterBean is declared as ArrayList.
         */
        private List<SpellpeopleBean> spellpeople;
        
        public String getColumnType() { return columnType; }
        
        public void setColumnType(String columnType) { this.columnType = columnType; }
        
        public String getIsDiscup() { return isDiscup; }
        
        public void setIsDiscup(String isDiscup) { this.isDiscup = isDiscup; }
        
        public ShareBean getShare() {
            return share;
        }
        
        public void setShare(ShareBean share) {
            this.share = share;
        }
        
        /**
         * getCoursetype and getCourseType, with both setters, read and write the one coursetype
         * field, so a write through either spelling is seen by both getters.
         */
        public String getCoursetype() {
            return coursetype;
        }
        
        public void setCoursetype(String coursetype) {
            this.coursetype = coursetype;
        }
        
        /**
         * Second spelling of the accessor above, backed by the same field.
         */
        public String getCourseType() {
            return coursetype;
        }
        
        public void setCourseType(String coursetype) {
            this.coursetype = coursetype;
        }
        
        public SpellclusterBean getSpellcluster() {
            return spellcluster;
        }
        
        public void setSpellcluster(SpellclusterBean spellcluster) {
            this.spellcluster = spellcluster;
        }
        
        public String getCourseinfo() {
            return courseinfo;
        }
        
        public void setCourseinfo(String courseinfo) {
            this.courseinfo = courseinfo;
        }
        
        public String getAnnouncement() {
            return announcement;
        }
        
        public void setAnnouncement(String announcement) {
            this.announcement = announcement;
        }
        
        public int getJoinid() {
            return joinid;
        }
        
        public void setJoinid(int joinid) {
            this.joinid = joinid;
        }
        
        public int getSpellstatus() {
            return spellstatus;
        }
        
        public void setSpellstatus(int spellstatus) {
            this.spellstatus = spellstatus;
        }
        
        public long getEndtime() {
            return endtime;
        }
        
        public void setEndtime(long endtime) {
            this.endtime = endtime;
        }
        
        public int getSpellnum() {
            return spellnum;
        }
        
        public void setSpellnum(int spellnum) {
            this.spellnum = spellnum;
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
        
        public String getListimg() {
            return listimg;
        }
        
        public void setListimg(String listimg) {
            this.listimg = listimg;
        }
        
        public String getTeacherName() {
            return teacherName;
        }
        
        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }
        
        public int getClicknum() {
            return clicknum;
        }
        
        public void setClicknum(int clicknum) {
            this.clicknum = clicknum;
        }
        
        public double getOriginalprice() {
            return originalprice;
        }
        
        public void setOriginalprice(double originalprice) {
            this.originalprice = originalprice;
        }
        
        public double getSpellprice() {
            return spellprice;
        }
        
        public void setSpellprice(double spellprice) {
            this.spellprice = spellprice;
        }
    
        public double getPayprice() { return payprice; }
        
        public void setPayprice(double payprice) { this.payprice = payprice; }
        
        public String getOrdernum() {
            return ordernum;
        }
        
        public void setOrdernum(String ordernum) {
            this.ordernum = ordernum;
        }
        
        public String getOrdertime() {
            return ordertime;
        }
        
        public void setOrdertime(String ordertime) {
            this.ordertime = ordertime;
        }
        
        public int getJoinnum() {
            return joinnum;
        }
        
        public void setJoinnum(int joinnum) {
            this.joinnum = joinnum;
        }
    
        /**
         * One entry of the spellpeople list. Every field, ishead included, is a String, so a check
         * on ishead compares text.
         */
        public static class SpellpeopleBean {
    
            private String umiid;
            private String name;
            private String icon;
            private String ishead;
    
            public String getUmiid() {
                return umiid;
            }
    
            public void setUmiid(String umiid) {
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
    
            public String getIshead() {
                return ishead;
            }
    
            public void setIshead(String ishead) {
                this.ishead = ishead;
            }
        }
    
        /**
         * Its spellprice, originalprice and spellnum are Strings and are separate from the numeric
         * fields of the same names in AppendDataBean; nothing copies values between them.
         */
        public static class SpellclusterBean {
    
            /**
             * The only int here; the other flag-like fields in this class are Strings.
             */
            private int isPayed;
            private String isCoupons;
            private String isspell;
            private String outtime;
            private String spellprice;
            private String originalprice;
            private String spellnum;
            /**
             * Declared as ArrayList, so callers of the setter must pass an ArrayList, not just any
             * List.
             */
            private ArrayList<SpelldataBean> spelldata;
    
            public int getIsPayed() {
                return isPayed;
            }
    
            public void setIsPayed(int isPayed) {
                this.isPayed = isPayed;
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
             * One entry of spelldata. Its spellnum and joinnum are Strings, so comparing them
             * needs both parsed; compared as text, "10" sorts before "9".
             */
            public static class SpelldataBean {
        
                private String umiid;
                private String id;
                private String name;
                private String spellnum;
                private String joinnum;
                /**
                 * A String time, while AppendDataBean.endtime is a long.
                 */
                private String outtime;
                private String headimg;
    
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
    
    
                public String getHeadimg() { return headimg; }
    
                public void setHeadimg(String headimg) { this.headimg = headimg; }
            }
        }
        
        /**
         * Every field here is a String, prices and spellNum included, and none is tied to the
         * numeric fields of AppendDataBean.
         */
        public static class ShareBean {
    
            private String userName;
            private String courseName;
            private String headImg;
            private String shareUrl;
            private String shareTitle;
            private String shareDesc;
            private String shareImg;
            private String listImg;
            /**
             * These number-like values are stored as text exactly as set; they are not derived
             * from spellnum, spellprice or originalprice in AppendDataBean.
             */
            private String spellNum;
            private String spellPrice;
            private String originalPrice;
    
            public String getUserName() {
                return userName;
            }
    
            public void setUserName(String userName) {
                this.userName = userName;
            }
    
            public String getHeadImg() {
                return headImg;
            }
    
            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }
            
            public String getCourseName() {
                return courseName;
            }
    
            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }
    
            public String getShareTitle() {
                return shareTitle;
            }
        
            public void setShareTitle(String shareTitle) {
                this.shareTitle = shareTitle;
            }
        
            public String getShareImg() {
                return shareImg;
            }
        
            public void setShareImg(String shareImg) {
                this.shareImg = shareImg;
            }
        
            public String getListImg() {
                return listImg;
            }
        
            public void setListImg(String listImg) {
                this.listImg = listImg;
            }
        
            public String getShareDesc() {
                return shareDesc;
            }
        
            public void setShareDesc(String shareDesc) {
                this.shareDesc = shareDesc;
            }
            
            public String getShareUrl() {
                return shareUrl;
            }
            
            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }
            
            public String getOriginalPrice() {
                return originalPrice;
            }
    
            public void setOriginalPrice(String originalPrice) {
                this.originalPrice = originalPrice;
            }
            
            public String getSpellPrice() {
                return spellPrice;
            }
            
            public void setSpellPrice(String spellPrice) {
                this.spellPrice = spellPrice;
            }
            
            public String getSpellNum() {
                return spellNum;
            }
            
            public void setSpellNum(String spellNum) {
                this.spellNum = spellNum;
            }
        }
    }
}
