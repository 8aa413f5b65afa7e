/*
 * Holds one withdrawal-list response: message, resultType and logMessage beside appendData, whose
 * list items each wrap a single WithdrawinfoBean. That bean carries the account and amount fields
 * as Strings, a long time and a LastprogressBean, whose step_title is its only field. Reaching a
 * step title goes through list item, withdrawinfo and lastprogress in turn, and any of them can be
 * null.
 */
package com.quatelio.artfire.personalCenter.bean;

import java.util.List;

/**
 * Wallet withdrawals (listWithdrawApplyUrl): each application with its latest step.
 */
public class ExpenditureBean {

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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Each item adds one level of nesting around withdrawinfo and has no other field.
         */
        public static class ListBean {

            private WithdrawinfoBean withdrawinfo;

            public WithdrawinfoBean getWithdrawinfo() {
                return withdrawinfo;
            }

            public void setWithdrawinfo(WithdrawinfoBean withdrawinfo) {
                this.withdrawinfo = withdrawinfo;
            }

            public static class WithdrawinfoBean {

                /**
                 * The id is a String, while the ids in the coupon bean are ints.
                 */
                private String withdrawid;
                /**
                 * model, payType, bankName and bankNo are free Strings with no format checks.
                 */
                private String model;
                private String payType;
                private String bankName;
                private String bankNo;
                /**
                 * price, taxMoney and intomoney are Strings, and nothing here computes one from
                 * another, so comparing them needs parsing first.
                 */
                private String price;
                private String taxMoney;
                private String intomoney;
                /**
                 * A long with no unit fixed in this class.
                 */
                private long time;
                /**
                 * A single object rather than a list, so each withdrawal holds one step; null
                 * until set.
                 */
                private LastprogressBean lastprogress;

                public String getWithdrawid() {
                    return withdrawid;
                }

                public void setWithdrawid(String withdrawid) {
                    this.withdrawid = withdrawid;
                }

                public String getModel() {
                    return model;
                }

                public void setModel(String model) {
                    this.model = model;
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

                public LastprogressBean getLastprogress() {
                    return lastprogress;
                }

                public void setLastprogress(LastprogressBean lastprogress) {
                    this.lastprogress = lastprogress;
                }

                public static class LastprogressBean {

                    /**
                     * Uses snake case, unlike the other fields in these beans, and its accessor
                     * names follow that spelling.
                     */
                    private String step_title;

                    public String getStep_title() {
                        return step_title;
                    }

                    public void setStep_title(String step_title) {
                        this.step_title = step_title;
                    }

                }
            }
        }
    }
}
