/*
 * Holds one coupon-list response: message, resultType and logMessage beside appendData, which
 * carries the hasrest flag and a list of ListBean coupons. DisCouponAdapter draws each row from a
 * coupon's type, number, title, illustration, effecttime and invalidtime; the other coupon fields
 * are only stored. Every method is a plain getter or setter with no checks.
 */
package com.quatelio.artfire.personalCenter.bean;

import java.util.List;

/**
 * My coupons (listDiscountCouponUrl): one page of coupons of one status, hasrest 1 while more pages
 * follow.
 */
public class DisCouponBean {

    private AppendDataBean appendData;
    private String message;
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

    public static class AppendDataBean {

        /**
         * Stored as an int, not a boolean, so readers test it against 1. If it is never set it
         * reads 0, which means no further page.
         */
        private int hasrest;
        private List<ListBean> list;

        public int getHasrest() {
            return hasrest;
        }

        public void setHasrest(int hasrest) {
            this.hasrest = hasrest;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private int couponid;
            private String title;
            /**
             * DisCouponAdapter styles the row from this value. A value of 1 shows number with 折,
             * and 2 and 3 show number with 元 on different backgrounds. Any other value leaves a
             * recycled row's left text and background as they were.
             */
            private int type;
            private int discounttype;
            private int suittype;
            private int courseid;
            private int seriesid;
            private int audioid;
            /**
             * Stored as a double. For type 1 the adapter appends 折 with no trimming, so 8.5 shows
             * as 8.5折 and 8.0 shows as 8.0折. Only the 元 types drop a zero fraction.
             */
            private double number;
            /**
             * The adapter wraps effecttime and invalidtime in Date, so they are read as epoch
             * milliseconds and printed as the start and end of the validity range.
             */
            private long effecttime;
            private long invalidtime;
            /**
             * The adapter shows this text only in the detail area of the expanded row.
             */
            private String illustration;
            private String jumpurl;
            private long sendedtime;
            private long usedtime;
            private int ismultiple;
            /**
             * A wildcard list: its elements come back as Object, so a reader casts each one.
             * Through this type, nothing but null can be added to it.
             */
            private List<?> tag;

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

            public String getJumpurl() {
                return jumpurl;
            }

            public void setJumpurl(String jumpurl) {
                this.jumpurl = jumpurl;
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

            public int getIsmultiple() {
                return ismultiple;
            }

            public void setIsmultiple(int ismultiple) {
                this.ismultiple = ismultiple;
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
