/*
 * Describes the reply to an order request. The outer reply fields wrap appendData, which holds an
 * int isSubArtfire plus two nested objects: OrderBean with a single order number and WxpayBean
 * with five payment strings. Reading a value takes two hops, getAppendData() and then getOrder()
 * or getWxpay(), and either hop can return null.
 */
package com.quatelio.artfire.home.bean;

/**
 * A new VIP order: its number and the WeChat Pay arguments.
 */
public class VipPayBean {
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
         * An int that reads 0 when never set; nothing here ties it to the order or payment parts.
         */
        private int isSubArtfire;
        private OrderBean order;
        private WxpayBean wxpay;

        public int getIsSubArtfire() {
            return isSubArtfire;
        }

        public void setIsSubArtfire(int isSubArtfire) {
            this.isSubArtfire = isSubArtfire;
        }

        public OrderBean getOrder() {
            return order;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        public WxpayBean getWxpay() {
            return wxpay;
        }

        public void setWxpay(WxpayBean wxpay) {
            this.wxpay = wxpay;
        }

        public static class OrderBean {
            /**
             * The only field of OrderBean; because it is stored as text, leading zeros in an order
             * number survive.
             */
            private String ordernum;

            public String getOrdernum() {
                return ordernum;
            }

            public void setOrdernum(String ordernum) {
                this.ordernum = ordernum;
            }
        }

        public static class WxpayBean {
            /**
             * All five values are strings and are passed through unchanged. None of them is
             * generated, signed or checked here, so this class makes no promise that they belong
             * together.
             */
            private String mchid;
            private String noncestr;
            private String prepayid;
            private String sign;
            /**
             * Text rather than a number, so code that needs the value as a long has to parse it,
             * and a null value makes Long.parseLong throw.
             */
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
