/*
 * Holds an outer object with a message, an int result code, a log message and an AppendDataBean
 * payload that records a registration time, several int status flags, a course type and id, a gift
 * status, a head image path and two lists of coupon records. RedPackageListBean and
 * MyCouponListBean declare the same seventeen fields with the same types and accessors, yet they
 * are separate classes, so a list of one cannot be passed where the other is expected. All members
 * are plain getter and setter pairs that store and return values unchanged. Unset ints and longs
 * read as 0, doubles as 0.0 and references as null.
 */
package com.quatelio.artfire.home.bean;

import java.util.List;

public class NewPersonTaskBean {

    private String message;
    /**
     * As in GraduateWorkBean, resultType is a bare int, so an unset value and an explicit 0 look
     * the same to callers.
     */
    private int resultType;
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
        private String regTime;
        /**
         * isReg, isTest, isSign, isBuy and isShare are ints rather than booleans, so any integer
         * is accepted and the bean itself assigns no meaning to the values.
         */
        private int isReg;
        private int isTest;
        private int isSign;
        private int isBuy;
        private int isShare;
        /**
         * courseType and courseId are strings here, while the coupon entries below keep courseid
         * as an int, so matching a coupon to this course needs a conversion on one side;
         * Integer.parseInt throws NumberFormatException on null or non-numeric text.
         */
        private String courseType;
        private String courseId;
        private int giftStatus;

        /**
         * These accessors sit above the headImg field they use; Java resolves fields across the
         * whole class body, so this order is legal and changes nothing at run time.
         */
        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        /**
         * Both lists are stored and returned as the same instances, not copies, and stay null
         * until set, so callers should check before iterating.
         */
        private List<RedPackageListBean> redPackageList;
        private List<MyCouponListBean> myCouponList;
        private String headImg;

        public String getRegTime() {
            return regTime;
        }

        public void setRegTime(String regTime) {
            this.regTime = regTime;
        }

        public int getIsReg() {
            return isReg;
        }

        public void setIsReg(int isReg) {
            this.isReg = isReg;
        }

        public int getIsTest() {
            return isTest;
        }

        public void setIsTest(int isTest) {
            this.isTest = isTest;
        }

        public int getIsSign() {
            return isSign;
        }

        public void setIsSign(int isSign) {
            this.isSign = isSign;
        }

        public int getIsBuy() {
            return isBuy;
        }

        public void setIsBuy(int isBuy) {
            this.isBuy = isBuy;
        }

        public int getIsShare() {
            return isShare;
        }

        public void setIsShare(int isShare) {
            this.isShare = isShare;
        }

        public String getCourseType() {
            return courseType;
        }

        public void setCourseType(String courseType) {
            this.courseType = courseType;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public int getGiftStatus() {
            return giftStatus;
        }

        public void setGiftStatus(int giftStatus) {
            this.giftStatus = giftStatus;
        }

        public List<RedPackageListBean> getRedPackageList() {
            return redPackageList;
        }

        public void setRedPackageList(List<RedPackageListBean> redPackageList) {
            this.redPackageList = redPackageList;
        }

        public List<MyCouponListBean> getMyCouponList() {
            return myCouponList;
        }

        public void setMyCouponList(List<MyCouponListBean> myCouponList) {
            this.myCouponList = myCouponList;
        }

        /**
         * One coupon record whose fields match MyCouponListBean one for one; a field added to
         * either class is absent from the other until it is added there too.
         */
        public static class RedPackageListBean {
            private int couponid;
            private String title;
            private int type;
            private int discounttype;
            private int suittype;
            private int courseid;
            private int seriesid;
            private int audioid;
            /**
             * number is a double, so a value such as 0.1 is not held exactly and sums of several
             * values can carry rounding error; no unit is fixed here.
             */
            private double number;
            /**
             * The four time fields are longs with no unit or ordering enforced: nothing checks
             * that effecttime comes before invalidtime, and an unset time reads as 0.
             */
            private long effecttime;
            private long invalidtime;
            private String illustration;
            private String jumpurl;
            private long sendedtime;
            private long usedtime;
            /**
             * ismultiple is an int rather than a boolean, so any integer is stored as given.
             */
            private int ismultiple;
            /**
             * The wildcard element type means readers receive Object elements and must cast, while
             * setTag accepts a list of any element type.
             */
            private List<?> tag;

            public int getIsmultiple() {
                return ismultiple;
            }

            public void setIsmultiple(int ismultiple) {
                this.ismultiple = ismultiple;
            }

            public String getJumpurl() {
                return jumpurl;
            }

            public void setJumpurl(String jumpurl) {
                this.jumpurl = jumpurl;
            }

            public int getCouponid() {
                return couponid;
            }

            public void setCouponid(int couponid) {
                this.couponid = couponid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getDiscounttype() {
                return discounttype;
            }

            public void setDiscounttype(int discounttype) {
                this.discounttype = discounttype;
            }

            public int getSuittype() {
                return suittype;
            }

            public void setSuittype(int suittype) {
                this.suittype = suittype;
            }

            public int getCourseid() {
                return courseid;
            }

            public void setCourseid(int courseid) {
                this.courseid = courseid;
            }

            public int getSeriesid() {
                return seriesid;
            }

            public void setSeriesid(int seriesid) {
                this.seriesid = seriesid;
            }

            public int getAudioid() {
                return audioid;
            }

            public void setAudioid(int audioid) {
                this.audioid = audioid;
            }

            public double getNumber() {
                return number;
            }

            public void setNumber(double number) {
                this.number = number;
            }

            public long getEffecttime() {
                return effecttime;
            }

            public void setEffecttime(long effecttime) {
                this.effecttime = effecttime;
            }

            public long getInvalidtime() {
                return invalidtime;
            }

            public void setInvalidtime(long invalidtime) {
                this.invalidtime = invalidtime;
            }

            public String getIllustration() {
                return illustration;
            }

            public void setIllustration(String illustration) {
                this.illustration = illustration;
            }

            public long getSendedtime() {
                return sendedtime;
            }

            public void setSendedtime(long sendedtime) {
                this.sendedtime = sendedtime;
            }

            public long getUsedtime() {
                return usedtime;
            }

            public void setUsedtime(long usedtime) {
                this.usedtime = usedtime;
            }

            public List<?> getTag() {
                return tag;
            }

            public void setTag(List<?> tag) {
                this.tag = tag;
            }
        }

        /**
         * Same fields and accessors as RedPackageListBean, but neither type can be cast to the
         * other, so converting one into the other means copying each of the seventeen fields.
         */
        public static class MyCouponListBean {
            private int couponid;
            private String title;
            private int type;
            private int discounttype;
            private int suittype;
            private int courseid;
            private int seriesid;
            private int audioid;
            /**
             * As in RedPackageListBean, number is a double and so subject to binary floating-point
             * rounding, for example 0.1 + 0.2 giving 0.30000000000000004.
             */
            private double number;
            /**
             * Like the red package times, these long fields carry no unit or ordering check, and
             * an unset one reads as 0.
             */
            private long effecttime;
            private long invalidtime;
            private String illustration;
            private String jumpurl;
            private long sendedtime;
            private long usedtime;
            private int ismultiple;
            /**
             * Wildcard element type: elements come back as Object and any list can be passed to
             * setTag.
             */
            private List<?> tag;

            public int getIsmultiple() {
                return ismultiple;
            }

            public void setIsmultiple(int ismultiple) {
                this.ismultiple = ismultiple;
            }

            public String getJumpurl() {
                return jumpurl;
            }

            public void setJumpurl(String jumpurl) {
                this.jumpurl = jumpurl;
            }

            public int getCouponid() {
                return couponid;
            }

            public void setCouponid(int couponid) {
                this.couponid = couponid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getDiscounttype() {
                return discounttype;
            }

            public void setDiscounttype(int discounttype) {
                this.discounttype = discounttype;
            }

            public int getSuittype() {
                return suittype;
            }

            public void setSuittype(int suittype) {
                this.suittype = suittype;
            }

            public int getCourseid() {
                return courseid;
            }

            public void setCourseid(int courseid) {
                this.courseid = courseid;
            }

            public int getSeriesid() {
                return seriesid;
            }

            public void setSeriesid(int seriesid) {
                this.seriesid = seriesid;
            }

            public int getAudioid() {
                return audioid;
            }

            public void setAudioid(int audioid) {
                this.audioid = audioid;
            }

            public double getNumber() {
                return number;
            }

            public void setNumber(double number) {
                this.number = number;
            }

            public long getEffecttime() {
                return effecttime;
            }

            public void setEffecttime(long effecttime) {
                this.effecttime = effecttime;
            }

            public long getInvalidtime() {
                return invalidtime;
            }

            public void setInvalidtime(long invalidtime) {
                this.invalidtime = invalidtime;
            }

            public String getIllustration() {
                return illustration;
            }

            public void setIllustration(String illustration) {
                this.illustration = illustration;
            }

            public long getSendedtime() {
                return sendedtime;
            }

            public void setSendedtime(long sendedtime) {
                this.sendedtime = sendedtime;
            }

            public long getUsedtime() {
                return usedtime;
            }

            public void setUsedtime(long usedtime) {
                this.usedtime = usedtime;
            }

            public List<?> getTag() {
                return tag;
            }

            public void setTag(List<?> tag) {
                this.tag = tag;
            }
        }
    }
}
