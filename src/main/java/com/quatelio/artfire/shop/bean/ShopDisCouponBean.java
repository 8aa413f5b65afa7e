/*
 * Holds one reply of the coupon list request as plain mutable data: the outer object carries the
 * message, result type and log text, and appendData wraps the list of coupons. Nothing here
 * validates or derives values. Each getter hands back exactly what the matching setter stored.
 * Unset object fields stay null, while unset int, long and double fields read as zero.
 */
package com.quatelio.artfire.shop.bean;

import java.util.List;

/**
 * The user's shop coupons of one kind (getCouponsListUrl reply).
 */
public class ShopDisCouponBean {
    private String message;
    private String resultType;
    /**
     * Null until setAppendData is called, so callers reading getAppendData().getList() must check
     * both levels before iterating.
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

    public static class AppendDataBean {
        /**
         * getList returns the stored reference itself, so adding or removing items through it
         * changes this bean.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private int couponId;
            private String title;
            private String describe;
            private int type;
            /**
             * Kept as a double here, whereas the order preview's EffectiveListBean stores the
             * same-named value as a String, so code that moves coupons between the two types has
             * to convert.
             */
            private double number;
            private String fullMoney;
            /**
             * startTime and endTime are plain longs with no unit fixed in this class, and a
             * missing value reads as 0 rather than null.
             */
            private long startTime;
            private long endTime;

            public int getCouponId() {
                return couponId;
            }

            public void setCouponId(int couponId) {
                this.couponId = couponId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDescribe() {
                return describe;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public double getNumber() {
                return number;
            }

            public void setNumber(double number) {
                this.number = number;
            }

            public String getFullMoney() {
                return fullMoney;
            }

            public void setFullMoney(String fullMoney) {
                this.fullMoney = fullMoney;
            }

            public long getStartTime() {
                return startTime;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            public long getEndTime() {
                return endTime;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }
        }
    }
}
