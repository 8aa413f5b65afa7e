/*
 * Carries a nested response record as plain mutable data with no behaviour of its own. The outer
 * object holds three status strings and one AppendDataBean. That bean holds the profile's scalar
 * fields, a list of ExperienceBean entries and three nested objects: MyVipBean, VipBackImgBean and
 * ShareBean. Every field is reached only through its getter and setter, which read or store the
 * field directly with no validation, conversion or copying. No call order is required, but any
 * reference not yet set is null. A caller walking down, for example
 * getAppendData().getMyVip().getVipTitle(), must therefore check each level first.
 */
package com.quatelio.artfire.login.bean;

import java.util.List;

/**
 * A new instance has message, resultType, appendData and logMessage all null. Nothing here fills
 * or checks them, so whatever code builds this object decides which of them are present.
 */
public class UserDetailedInformationBean {

    private String message;
    /**
     * resultType is a free-form String that the class never compares against known values, so any
     * meaning given to it lives in the callers.
     */
    private String resultType;
    private AppendDataBean appendData;
    /**
     * logMessage is stored separately from message, and setting one never touches the other.
     */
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

    /**
     * Returns the stored AppendDataBean itself, so changes made through the returned object are
     * seen by every later caller of this getter. It returns null until setAppendData is called.
     */
    public AppendDataBean getAppendData() {
        return appendData;
    }

    /**
     * Keeps the caller's reference rather than a copy. It also accepts null, which puts the holder
     * back to having no appended data.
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
     * As a static nested class it can be created without an outer UserDetailedInformationBean
     * instance. Nothing ties it to a single parent, so one instance could be attached to several
     * holders at once.
     */
    public static class AppendDataBean {

        /**
         * The int counters start at 0, so the object cannot tell a count that was never set from a
         * real zero. There is no lower bound, and negative values are kept as given.
         */
        private int owncolumncount;
        private int paycolumncount;
        /**
         * Under JavaBeans naming the underscore survives in the property name.
         * getTeacherlevel_name and setTeacherlevel_name form the property teacherlevel_name,
         * because only the first letter after get or set is lowercased.
         */
        private String teacherlevel_name;
        private String teacherlevel_icon;
        private String teacherlevel_level;
        private int fanscount;
        private int focuscount;
        private int studentcount;
        private String specialty;
        /**
         * isfocus, like isartist and member below, is an int rather than a boolean and is stored
         * unchecked, so any int can be held, not only two values.
         */
        private int isfocus;
        /**
         * These three values are Strings, not numbers. Arithmetic on them needs parsing by the
         * caller, which must also handle null and text that is not numeric.
         */
        private String paynumcr1;
        private String paynumcrs;
        private String paynumsc;
        private String industry;
        private String education;
        private String career;
        private int receivecount;
        private int received;
        /**
         * The only boolean field here; it defaults to false and is written solely by setIsteacher.
         */
        private boolean isteacher;
        /**
         * umiid and umid are two distinct fields with their own getter and setter, and neither
         * value is ever copied into the other.
         */
        private String umiid;
        private String umid;
        private String name;
        private String icon;
        private String tag;
        private int likenum;
        private String poplevel;
        private int member;
        private String bigicon;
        private int ownopencount;
        private int ownseriescount;
        private int payopencount;
        private int payseriescount;
        private String hasauthority;
        private String birth;
        private int isartist;
        private String city;
        private String job;
        private String sex;
        private String chatId;
        /**
         * praisecount is a String although likenum and the other counters are int, so callers read
         * the two kinds of count differently.
         */
        private String praisecount;
        /**
         * Starts as null. The setter keeps the caller's list and the getter returns that same
         * list, so adding or removing entries through either reference changes this bean's view.
         */
        private List<ExperienceBean> experience;
        private String sameFocus;
        /**
         * Independent of the shareUrl inside ShareBean; the two can hold different values and
         * neither is derived from the other.
         */
        private String shareUrl;
        /**
         * The three nested objects below start as null and are never created on demand, so each of
         * their getters may return null.
         */
        private MyVipBean myVip;
        private VipBackImgBean vipBackImg;
        private ShareBean share;
        private String phone;
        private int tagId;
        private String communityTitle;
        /**
         * communityLevel and communityTitle are separate fields, so setting the level does not
         * update the title, nor the reverse.
         */
        private int communityLevel;

        public int getCommunityLevel() {
            return communityLevel;
        }

        public void setCommunityLevel(int communityLevel) {
            this.communityLevel = communityLevel;
        }

        public String getCommunityTitle() {
            return communityTitle;
        }

        public void setCommunityTitle(String communityTitle) {
            this.communityTitle = communityTitle;
        }

        /**
         * tagId is an int kept apart from the String tag field, and neither is updated when the
         * other is set.
         */
        public int getTagId() {
            return tagId;
        }

        public void setTagId(int tagId) {
            this.tagId = tagId;
        }

        /**
         * Stored as a String exactly as given, so formatting, leading zeros and empty text are all
         * kept without checks.
         */
        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public ShareBean getShare() {
            return share;
        }

        public void setShare(ShareBean share) {
            this.share = share;
        }

        public VipBackImgBean getVipBackImg() {
            return vipBackImg;
        }

        public void setVipBackImg(VipBackImgBean vipBackImg) {
            this.vipBackImg = vipBackImg;
        }

        public MyVipBean getMyVip() {
            return myVip;
        }

        public void setMyVip(MyVipBean myVip) {
            this.myVip = myVip;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getChatId() {
            return chatId;
        }

        public void setChatId(String chatId) {
            this.chatId = chatId;
        }

        public String getSameFocus() {
            return sameFocus;
        }

        public void setSameFocus(String sameFocus) {
            this.sameFocus = sameFocus;
        }

        public String getPraisecount() {
            return praisecount;
        }

        public void setPraisecount(String praisecount) {
            this.praisecount = praisecount;
        }

        public int getOwncolumncount() {
            return owncolumncount;
        }

        public void setOwncolumncount(int owncolumncount) {
            this.owncolumncount = owncolumncount;
        }

        public int getPaycolumncount() {
            return paycolumncount;
        }

        public void setPaycolumncount(int paycolumncount) {
            this.paycolumncount = paycolumncount;
        }

        public String getTeacherlevel_name() {
            return teacherlevel_name;
        }

        public void setTeacherlevel_name(String teacherlevel_name) {
            this.teacherlevel_name = teacherlevel_name;
        }

        public String getTeacherlevel_icon() {
            return teacherlevel_icon;
        }

        public void setTeacherlevel_icon(String teacherlevel_icon) {
            this.teacherlevel_icon = teacherlevel_icon;
        }

        public String getTeacherlevel_level() {
            return teacherlevel_level;
        }

        public void setTeacherlevel_level(String teacherlevel_level) {
            this.teacherlevel_level = teacherlevel_level;
        }

        public int getFanscount() {
            return fanscount;
        }

        public void setFanscount(int fanscount) {
            this.fanscount = fanscount;
        }

        public int getFocuscount() {
            return focuscount;
        }

        public void setFocuscount(int focuscount) {
            this.focuscount = focuscount;
        }

        public int getStudentcount() {
            return studentcount;
        }

        public void setStudentcount(int studentcount) {
            this.studentcount = studentcount;
        }

        public String getSpecialty() {
            return specialty;
        }

        public void setSpecialty(String specialty) {
            this.specialty = specialty;
        }

        public int getIsfocus() {
            return isfocus;
        }

        public void setIsfocus(int isfocus) {
            this.isfocus = isfocus;
        }

        public String getPaynumcr1() {
            return paynumcr1;
        }

        public void setPaynumcr1(String paynumcr1) {
            this.paynumcr1 = paynumcr1;
        }

        public String getPaynumcrs() {
            return paynumcrs;
        }

        public void setPaynumcrs(String paynumcrs) {
            this.paynumcrs = paynumcrs;
        }

        public String getPaynumsc() {
            return paynumsc;
        }

        public void setPaynumsc(String paynumsc) {
            this.paynumsc = paynumsc;
        }

        public String getIndustry() {
            return industry;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public String getCareer() {
            return career;
        }

        public void setCareer(String career) {
            this.career = career;
        }

        public int getReceivecount() {
            return receivecount;
        }

        public void setReceivecount(int receivecount) {
            this.receivecount = receivecount;
        }

        public int getReceived() {
            return received;
        }

        public void setReceived(int received) {
            this.received = received;
        }

        /**
         * Reads the same isteacher field as isIsteacher. Under the JavaBeans rule for boolean
         * is-getters, this method name maps to a property called teacher, which has no matching
         * setter, so introspection-based tools see it as read-only.
         */
        public boolean isteacher() {
            return isteacher;
        }

        public String getUmiid() {
            return umiid;
        }

        public void setUmiid(String umiid) {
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

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public int getLikenum() {
            return likenum;
        }

        public void setLikenum(int likenum) {
            this.likenum = likenum;
        }

        /**
         * Paired with setIsteacher, this getter forms the JavaBeans property isteacher. The prefix
         * is "is", and the remainder, Isteacher, is lowercased at its first letter to give
         * isteacher.
         */
        public boolean isIsteacher() {
            return isteacher;
        }

        public void setIsteacher(boolean isteacher) {
            this.isteacher = isteacher;
        }

        public String getPoplevel() {
            return poplevel;
        }

        public void setPoplevel(String poplevel) {
            this.poplevel = poplevel;
        }

        public int getMember() {
            return member;
        }

        public void setMember(int member) {
            this.member = member;
        }

        public String getBigicon() {
            return bigicon;
        }

        public void setBigicon(String bigicon) {
            this.bigicon = bigicon;
        }

        public int getOwnopencount() {
            return ownopencount;
        }

        public void setOwnopencount(int ownopencount) {
            this.ownopencount = ownopencount;
        }

        public int getOwnseriescount() {
            return ownseriescount;
        }

        public void setOwnseriescount(int ownseriescount) {
            this.ownseriescount = ownseriescount;
        }

        public int getPayopencount() {
            return payopencount;
        }

        public void setPayopencount(int payopencount) {
            this.payopencount = payopencount;
        }

        public int getPayseriescount() {
            return payseriescount;
        }

        public void setPayseriescount(int payseriescount) {
            this.payseriescount = payseriescount;
        }

        public String getHasauthority() {
            return hasauthority;
        }

        public void setHasauthority(String hasauthority) {
            this.hasauthority = hasauthority;
        }

        public String getBirth() {
            return birth;
        }

        public void setBirth(String birth) {
            this.birth = birth;
        }

        public int getIsartist() {
            return isartist;
        }

        public void setIsartist(int isartist) {
            this.isartist = isartist;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public List<ExperienceBean> getExperience() {
            return experience;
        }

        /**
         * Passing null clears the list, while an empty list stays a distinct non-null value for
         * callers that check its size.
         */
        public void setExperience(List<ExperienceBean> experience) {
            this.experience = experience;
        }

        /**
         * Each entry pairs a starttime with an event as raw Strings. Nothing here parses
         * starttime, so date handling and any sorting are left to callers.
         */
        public static class ExperienceBean {

            private String starttime;
            private String event;

            public String getStarttime() {
                return starttime;
            }

            public void setStarttime(String starttime) {
                this.starttime = starttime;
            }

            public String getEvent() {
                return event;
            }

            public void setEvent(String event) {
                this.event = event;
            }
        }

        /**
         * Mixes int fields, such as isVip, isSVIP, isExp and isAuto, with String fields. The ints
         * default to 0 and are not limited to any range, and no field is computed from another.
         */
        public static class MyVipBean {

            private int isExp;
            private int vipStatus;
            private int isSVIP;
            private String vipJumpUrl;
            private String titleV5;
            private int isVip;
            private String vipTitle;
            /**
             * endTime and validity are both kept as text and are never parsed or compared. A
             * caller cannot rely on them agreeing with each other or with vipStatus.
             */
            private String endTime;
            private String validity;
            private String recommendDes;
            private int isAuto;

            public int getIsExp() {
                return isExp;
            }

            public void setIsExp(int isExp) {
                this.isExp = isExp;
            }

            public int getVipStatus() {
                return vipStatus;
            }

            public void setVipStatus(int vipStatus) {
                this.vipStatus = vipStatus;
            }

            public int getIsSVIP() {
                return isSVIP;
            }

            public void setIsSVIP(int isSVIP) {
                this.isSVIP = isSVIP;
            }

            public String getVipJumpUrl() {
                return vipJumpUrl;
            }

            public void setVipJumpUrl(String vipJumpUrl) {
                this.vipJumpUrl = vipJumpUrl;
            }

            public String getTitleV5() {
                return titleV5;
            }

            public void setTitleV5(String titleV5) {
                this.titleV5 = titleV5;
            }

            public int getIsVip() {
                return isVip;
            }

            public void setIsVip(int isVip) {
                this.isVip = isVip;
            }

            public String getVipTitle() {
                return vipTitle;
            }

            public void setVipTitle(String vipTitle) {
                this.vipTitle = vipTitle;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getValidity() {
                return validity;
            }

            public void setValidity(String validity) {
                this.validity = validity;
            }

            public String getRecommendDes() {
                return recommendDes;
            }

            public void setRecommendDes(String recommendDes) {
                this.recommendDes = recommendDes;
            }

            public int getIsAuto() {
                return isAuto;
            }

            public void setIsAuto(int isAuto) {
                this.isAuto = isAuto;
            }
        }

        /**
         * Holds two independent Strings, toOpen and toRenew, and contains no logic choosing
         * between them; that choice belongs to the caller.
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
         * Groups four Strings. Its shareUrl field is separate from the outer AppendDataBean
         * shareUrl, so code that wants a share link must pick which one to read.
         */
        public static class ShareBean {

            private String shareTitle;
            private String shareDes;
            private String shareImg;
            private String shareUrl;

            public String getShareTitle() {
                return shareTitle;
            }

            public void setShareTitle(String shareTitle) {
                this.shareTitle = shareTitle;
            }

            public String getShareDes() {
                return shareDes;
            }

            public void setShareDes(String shareDes) {
                this.shareDes = shareDes;
            }

            public String getShareImg() {
                return shareImg;
            }

            public void setShareImg(String shareImg) {
                this.shareImg = shareImg;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }
        }
    }
}
