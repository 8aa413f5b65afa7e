/*
 * Carries the order reply from its top-level status strings down through appendData to o1 and o2.
 * Reading a pay field means a chain such as getAppendData().getO2().getPrepayid(), and every link
 * can be null, so each step needs a check. Neither nested holder validates or converts anything;
 * ids and timestamps stay strings.
 */
package com.quatelio.artfire.buy.bean;

/**
 * Reply of the order request (ApiUrls.createOrderUrl) while the order is unpaid: o1 the course order,
 * o2 the WeChat prepay data the pay request is signed with.
 */
public class CourseOrderBean {

    /**
     * The status strings are stored as received. Deciding success from message or resultType is
     * left to the reader.
     */
    private String message;
    private String resultType;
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
     * O1Bean and O2Bean are both declared inside AppendDataBean, so outside code names them
     * CourseOrderBean.AppendDataBean.O1Bean and .O2Bean.
     */
    public static class AppendDataBean {

        private O1Bean o1;
        private O2Bean o2;

        public O1Bean getO1() {
            return o1;
        }

        public void setO1(O1Bean o1) {
            this.o1 = o1;
        }

        public O2Bean getO2() {
            return o2;
        }

        public void setO2(O2Bean o2) {
            this.o2 = o2;
        }

    /**
     * O1Bean holds one string, corid, and nothing else.
     */
    public static class O1Bean {

        private String corid;

        public String getCorid() {
            return corid;
        }

        public void setCorid(String corid) {
            this.corid = corid;
        }
    }

    /**
     * This O2Bean is a different type from the reward reply's O2Bean despite the shared name: it
     * has the same six fields plus orderid_jm, so one can't be passed where the other is expected.
     */
    public static class O2Bean {

        private String mchid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;
        /**
         * orderid and orderid_jm are two separate strings with no link enforced here, so setting
         * one leaves the other unchanged.
         */
        private String orderid;
        private String orderid_jm;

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

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public String getOrderid_jm() {
            return orderid_jm;
        }

        public void setOrderid_jm(String orderid_jm) {
            this.orderid_jm = orderid_jm;
        }
    }
    }
}
