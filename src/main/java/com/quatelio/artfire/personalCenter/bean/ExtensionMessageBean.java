/*
 * Holds the data for one withdrawal form: the outer envelope of message, resultType and logMessage
 * wraps an AppendDataBean with the drawable amount, its limits, the holder details and a list of
 * banks. Each class only stores and returns fields, so every rule on amounts must be applied by
 * the caller. Unset strings and lists read null, and unset numbers read 0.
 */
package com.quatelio.artfire.personalCenter.bean;

import java.util.List;

/**
 * The withdrawal form (getWithdrawalInfoV5Url): money that can be drawn, its limits, the banks, holder and phone.
 */
public class ExtensionMessageBean {

    /**
     * Null until set; every form field is read through it.
     */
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
         * Kept as a String while standardMoney is a double and the limits are ints, so comparing
         * them needs a parse; for example, "50.5" must be parsed before it can be checked against
         * a minCashOut of 100.
         */
        private String canMoney;
        private double standardMoney;
        /**
         * Nothing here checks that minCashOut is not above maxCashOut, or that either is positive;
         * both read 0 when unset.
         */
        private int maxCashOut;
        private int minCashOut;
        private String explain;
        private String cardholder;
        private String holderReminder;
        private String phone;
        private String taxInfoUrl;
        /**
         * Returned as the stored list, which may be null or empty; each entry pairs a String
         * bankId with a bankName, and nothing here checks that ids are unique.
         */
        private List<BankListBean> bankList;

        public String getCanMoney() {
            return canMoney;
        }

        public void setCanMoney(String canMoney) {
            this.canMoney = canMoney;
        }

        public double getStandardMoney() {
            return standardMoney;
        }

        public void setStandardMoney(double standardMoney) {
            this.standardMoney = standardMoney;
        }

        public int getMaxCashOut() {
            return maxCashOut;
        }

        public void setMaxCashOut(int maxCashOut) {
            this.maxCashOut = maxCashOut;
        }

        public int getMinCashOut() {
            return minCashOut;
        }

        public void setMinCashOut(int minCashOut) {
            this.minCashOut = minCashOut;
        }

        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public String getCardholder() {
            return cardholder;
        }

        public void setCardholder(String cardholder) {
            this.cardholder = cardholder;
        }

        public String getHolderReminder() {
            return holderReminder;
        }

        public void setHolderReminder(String holderReminder) {
            this.holderReminder = holderReminder;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getTaxInfoUrl() {
            return taxInfoUrl;
        }

        public void setTaxInfoUrl(String taxInfoUrl) {
            this.taxInfoUrl = taxInfoUrl;
        }

        public List<BankListBean> getBankList() {
            return bankList;
        }

        public void setBankList(List<BankListBean> bankList) {
            this.bankList = bankList;
        }

        public static class BankListBean {

            private String bankId;
            private String bankName;

            public String getBankId() {
                return bankId;
            }

            public void setBankId(String bankId) {
                this.bankId = bankId;
            }

            public String getBankName() {
                return bankName;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

        }
    }
}
