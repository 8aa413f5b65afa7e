/*
 * Plain data holder for one wallet reply. The outer level carries the status fields and
 * appendData, which groups three separate beans for the amounts, the real-name record and the
 * WeChat account. Every member is a bare getter or setter with no checks, so any object field may
 * be null, and resultType may be 0, until set. Callers must test appendData and each nested bean
 * before reading through them.
 */
package com.quatelio.artfire.personalCenter.bean;

/**
 * The wallet (getWalletInfoUrl): money totals, the real-name record and the bound WeChat account
 * (absent when none is bound).
 */
public class WalletBean {

    /**
     * Payload of the reply; walletinfo, realinfo and wxinfo are reached only through it, so a null
     * here hides all three.
     */
    private AppendDataBean appendData;
    /**
     * Text carried with resultType; the bean itself never reads this or logMessage.
     */
    private String message;
    /**
     * An int, so it reads 0 when never set rather than null.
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
     * Holds the three sections; each is a separate nested bean, and one may be null while the
     * others are set.
     */
    public static class AppendDataBean {

        private WalletinfoBean walletinfo;
        private RealinfoBean realinfo;
        private WxinfoBean wxinfo;

        public WalletinfoBean getWalletinfo() {
            return walletinfo;
        }

        public void setWalletinfo(WalletinfoBean walletinfo) {
            this.walletinfo = walletinfo;
        }

        public RealinfoBean getRealinfo() {
            return realinfo;
        }

        public void setRealinfo(RealinfoBean realinfo) {
            this.realinfo = realinfo;
        }

        public WxinfoBean getWxinfo() {
            return wxinfo;
        }

        public void setWxinfo(WxinfoBean wxinfo) {
            this.wxinfo = wxinfo;
        }

        /**
         * Each amount is kept as a String rather than a number, so a caller must parse it before
         * comparing or adding, and must handle null or non-numeric text.
         */
        public static class WalletinfoBean {

            private String total_money;
            private String rest_money;
            private String used_money;
            private String processing_money;
            private String can_money;
            private String cannot_money;
            /**
             * Free text beside the amounts; no field here is derived from another, so total_money
             * is never recomputed from the others.
             */
            private String cannot_explain;

            public String getTotal_money() {
                return total_money;
            }

            public void setTotal_money(String total_money) {
                this.total_money = total_money;
            }

            public String getRest_money() {
                return rest_money;
            }

            public void setRest_money(String rest_money) {
                this.rest_money = rest_money;
            }

            public String getUsed_money() {
                return used_money;
            }

            public void setUsed_money(String used_money) {
                this.used_money = used_money;
            }

            public String getProcessing_money() {
                return processing_money;
            }

            public void setProcessing_money(String processing_money) {
                this.processing_money = processing_money;
            }

            public String getCan_money() {
                return can_money;
            }

            public void setCan_money(String can_money) {
                this.can_money = can_money;
            }

            public String getCannot_money() {
                return cannot_money;
            }

            public void setCannot_money(String cannot_money) {
                this.cannot_money = cannot_money;
            }

            public String getCannot_explain() {
                return cannot_explain;
            }

            public void setCannot_explain(String cannot_explain) {
                this.cannot_explain = cannot_explain;
            }

        }

        /**
         * Two independent strings; no format check is made on the phone number.
         */
        public static class RealinfoBean {

            private String realname;
            private String phonenumber;

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public String getPhonenumber() {
                return phonenumber;
            }

            public void setPhonenumber(String phonenumber) {
                this.phonenumber = phonenumber;
            }

        }

        /**
         * headimgurl is a plain String, so any image loading from it is up to the caller.
         */
        public static class WxinfoBean {

            private String nickname;
            private String headimgurl;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public void setHeadimgurl(String headimgurl) {
                this.headimgurl = headimgurl;
            }

        }
    }
}
