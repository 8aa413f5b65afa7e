/*
 * Holds a withdrawal-progress reply as plain fields with no logic. The outer appendData, message,
 * resultType and logMessage fields wrap an AppendDataBean, which carries an explain text, a
 * linkPhone, one WithdrawinfoBean and a list of ProgressBean steps. Every field has a public
 * getter and setter, so any code holding an instance can fill or change it, and nothing checks the
 * values. Fields never set keep their Java defaults: null for objects and 0 for the int and long
 * fields. A caller must therefore null-check appendData, withdrawinfo and progress before walking
 * into them.
 */
package com.quatelio.artfire.personalCenter.bean;

import java.util.List;

/**
 * One withdrawal (getWithdrawApplyUrl): the application and its steps, the latest step first.
 */
public class ExtractProgressBean {

    private AppendDataBean appendData;
    private String message;
    /**
     * Defaults to 0 when never set, so this field alone cannot tell a missing value from an
     * explicit 0.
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
     * Static nested, so it can be created without an outer ExtractProgressBean; the outer class
     * links to it only through appendData.
     */
    public static class AppendDataBean {

        private String explain;
        private String linkPhone;
        private WithdrawinfoBean withdrawinfo;
        private List<ProgressBean> progress;

        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public String getLinkPhone() {
            return linkPhone;
        }

        public void setLinkPhone(String linkPhone) {
            this.linkPhone = linkPhone;
        }

        public WithdrawinfoBean getWithdrawinfo() {
            return withdrawinfo;
        }

        public void setWithdrawinfo(WithdrawinfoBean withdrawinfo) {
            this.withdrawinfo = withdrawinfo;
        }

        /**
         * Returns the stored list itself rather than a copy, so adding to or sorting the result
         * changes what this bean holds. Callers see the entries in whatever order the list was
         * given.
         */
        public List<ProgressBean> getProgress() {
            return progress;
        }

        public void setProgress(List<ProgressBean> progress) {
            this.progress = progress;
        }

        /**
         * The amounts price, taxMoney and intomoney are Strings, so any sum or comparison needs
         * parsing first. No relation between them is enforced: price 100 with taxMoney 5 and
         * intomoney 90 is stored as given.
         */
        public static class WithdrawinfoBean {

            private String orderid;
            private String module;
            private String payType;
            private String bankName;
            private String bankNo;
            private String price;
            private String taxMoney;
            private String intomoney;
            /**
             * A long, so it holds values beyond the int limit of 2,147,483,647; this class does
             * not fix the unit.
             */
            private long time;

            public String getOrderid() {
                return orderid;
            }

            public void setOrderid(String orderid) {
                this.orderid = orderid;
            }

            public String getModule() {
                return module;
            }

            public void setModule(String module) {
                this.module = module;
            }

            public String getPayType() {
                return payType;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }

            public String getBankName() {
                return bankName;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public String getBankNo() {
                return bankNo;
            }

            public void setBankNo(String bankNo) {
                this.bankNo = bankNo;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getTaxMoney() {
                return taxMoney;
            }

            public void setTaxMoney(String taxMoney) {
                this.taxMoney = taxMoney;
            }

            public String getIntomoney() {
                return intomoney;
            }

            public void setIntomoney(String intomoney) {
                this.intomoney = intomoney;
            }

            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }

        }

        public static class ProgressBean {

            /**
             * step_type is a plain int, and no allowed range is checked here; unset, it reads 0.
             */
            private int step_type;
            private String step_title;
            private String step_desc;
            private long step_time;

            public int getStep_type() {
                return step_type;
            }

            public void setStep_type(int step_type) {
                this.step_type = step_type;
            }

            public String getStep_title() {
                return step_title;
            }

            public void setStep_title(String step_title) {
                this.step_title = step_title;
            }

            public String getStep_desc() {
                return step_desc;
            }

            public void setStep_desc(String step_desc) {
                this.step_desc = step_desc;
            }

            public long getStep_time() {
                return step_time;
            }

            public void setStep_time(long step_time) {
                this.step_time = step_time;
            }

        }
    }
}
