/*
 * Wraps a pay response in the shared envelope fields. Its appendData carries the order number, an
 * int paid flag and a nested wxpay object of five string values. There are only getters and
 * setters: nothing here builds, signs or checks the payment values, so they pass through exactly
 * as set.
 */
package com.quatelio.artfire.home.bean;

/**
 * A new gift-card order: its number, whether it is already paid, and the WeChat Pay arguments.
 */
public class GiftCardPayBean {
    private String message;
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
        /**
         * An int, not a boolean, so callers compare it to a number; unset, it reads 0.
         */
        private int isPayed;
        /**
         * A String, so compare two order numbers with equals() rather than ==.
         */
        private String orderNum;
        /**
         * Null until set, so check it before reading any of the five values below.
         */
        private WxpayBean wxpay;

        public int getIsPayed() {
            return isPayed;
        }

        public void setIsPayed(int isPayed) {
            this.isPayed = isPayed;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public WxpayBean getWxpay() {
            return wxpay;
        }

        public void setWxpay(WxpayBean wxpay) {
            this.wxpay = wxpay;
        }

        /**
         * Every value, timestamp included, is held as a String; a caller that needs timestamp as a
         * number must parse it and handle a parse failure.
         */
        public static class WxpayBean {
            private String mchid;
            private String noncestr;
            private String prepayid;
            /**
             * Stored as given; no method here computes or verifies it.
             */
            private String sign;
            private String timestamp;

            public String getMchid() {
                return mchid;
            }

            public void setMchid(String mchid) {
                this.mchid = mchid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public void setNoncestr(String noncestr) {
                this.noncestr = noncestr;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public void setPrepayid(String prepayid) {
                this.prepayid = prepayid;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }
        }
    }
}
