/*
 * Holds the refund progress of a cancelled order as plain data, with no logic of its own. A
 * top-level envelope of message, resultType and logMessage strings wraps an AppendDataBean. That
 * bean carries the order number, cancel status, a CancelDetailBean of amounts and explanations,
 * and a list of CancelListBean steps, each with a describe text and a time. Every method only
 * reads or writes one field, so no call order matters and nothing is checked or converted.
 */
package com.quatelio.artfire.shop.bean;

import java.util.List;

/**
 * The refund progress of a cancelled order (getCancelScheduleRecordUrl reply).
 */
public class ShopOrderCancelProgressBean {
    private String message;
    private String resultType;
    /**
     * Null until set, and the getter hands back whatever was stored, so a caller chaining
     * getAppendData().getOrderNumber() must check for null first.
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
     * Static nested, so it can be built without an outer bean; unset references stay null and
     * isPay stays 0.
     */
    public static class AppendDataBean {
        private String orderNumber;
        private String cancelStatus;
        /**
         * Kept as a raw int rather than a boolean; nothing here interprets the value, so any test
         * on it lives with the caller.
         */
        private int isPay;
        private CancelDetailBean cancelDetail;
        /**
         * The setter stores the given list reference as is, so later changes to that list, or to
         * the one the getter returns, show up in this bean.
         */
        private List<CancelListBean> cancelList;

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getCancelStatus() {
            return cancelStatus;
        }

        public void setCancelStatus(String cancelStatus) {
            this.cancelStatus = cancelStatus;
        }

        public int getIsPay() {
            return isPay;
        }

        public void setIsPay(int isPay) {
            this.isPay = isPay;
        }

        public CancelDetailBean getCancelDetail() {
            return cancelDetail;
        }

        public void setCancelDetail(CancelDetailBean cancelDetail) {
            this.cancelDetail = cancelDetail;
        }

        public List<CancelListBean> getCancelList() {
            return cancelList;
        }

        public void setCancelList(List<CancelListBean> cancelList) {
            this.cancelList = cancelList;
        }

        public static class CancelDetailBean {
            /**
             * Both amounts are Strings, so no rounding or format check happens here; a caller
             * doing arithmetic must parse each one and cope with null or malformed text.
             */
            private String payMoney;
            private String payExplain;
            private String couponsMoney;
            private String couponExplain;

            public String getPayMoney() {
                return payMoney;
            }

            public void setPayMoney(String payMoney) {
                this.payMoney = payMoney;
            }

            public String getPayExplain() {
                return payExplain;
            }

            public void setPayExplain(String payExplain) {
                this.payExplain = payExplain;
            }

            public String getCouponsMoney() {
                return couponsMoney;
            }

            public void setCouponsMoney(String couponsMoney) {
                this.couponsMoney = couponsMoney;
            }

            public String getCouponExplain() {
                return couponExplain;
            }

            public void setCouponExplain(String couponExplain) {
                this.couponExplain = couponExplain;
            }
        }

        public static class CancelListBean {
            private String describe;
            /**
             * Plain text with no parsing, so the order and format of the steps' times are whatever
             * was stored.
             */
            private String time;

            public String getDescribe() {
                return describe;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
