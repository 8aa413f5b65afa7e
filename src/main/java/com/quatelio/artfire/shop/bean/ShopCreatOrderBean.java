/*
 * Holds the result of creating an order as plain data. The payload carries the order id and order
 * number, an int paid flag and a nested group of payment parameters: a merchant id, a prepay id, a
 * nonce, a timestamp and a signature. All five payment parameters are strings passed on as stored,
 * with no parsing or signing here.
 */
package com.quatelio.artfire.shop.bean;

/**
 * A created order and its WeChat pay parameters (createProductOrderUrl / createOrderPayInfoUrl reply); isPayed 1 means nothing is left to pay.
 */
public class ShopCreatOrderBean {
    private String message;
    private String resultType;
    /**
     * Null until set; both the order fields and the payment parameters are reached through it.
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
        private String orderId;
        private String orderNum;
        /**
         * An int that reads 0 on a new object, so a payload that was never filled looks the same
         * as one whose value was set to 0.
         */
        private int isPayed;
        /**
         * Null until set; nothing here ties its presence to isPayed, so a caller checks both.
         */
        private WxpayBean wxpay;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public int getIsPayed() {
            return isPayed;
        }

        public void setIsPayed(int isPayed) {
            this.isPayed = isPayed;
        }

        public WxpayBean getWxpay() {
            return wxpay;
        }

        public void setWxpay(WxpayBean wxpay) {
            this.wxpay = wxpay;
        }

        public static class WxpayBean {
            private String mchid;
            private String prepayid;
            private String noncestr;
            /**
             * Held as a string rather than a number, so it is handed on exactly as stored, with no
             * conversion.
             */
            private String timestamp;
            /**
             * Stored apart from the other four values; this class neither computes nor checks it.
             */
            private String sign;

            public String getMchid() {
                return mchid;
            }

            public void setMchid(String mchid) {
                this.mchid = mchid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public void setPrepayid(String prepayid) {
                this.prepayid = prepayid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public void setNoncestr(String noncestr) {
                this.noncestr = noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }
        }
    }
}
