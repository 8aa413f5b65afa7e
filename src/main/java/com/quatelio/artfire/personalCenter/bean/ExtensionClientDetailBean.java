/*
 * Holds the response for one customer record: an outer envelope of message, resultType and
 * logMessage wraps a single AppendDataBean rather than a list. The inner bean is a flat set of
 * fields with getters and setters and no logic, so values reach the caller exactly as they were
 * set. Unset strings read null and unset numbers read 0, and nothing here enforces any relation
 * between fields.
 */
package com.quatelio.artfire.personalCenter.bean;

import java.util.List;

/**
 * One customer (getCustomerDetailV5400Url): binding, protection and validity, orders and commission.
 */
public class ExtensionClientDetailBean {

    /**
     * Null until set, and every customer field lives inside it, so a caller must check it before
     * any read.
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

        private String umiid;
        private String userName;
        private String headImg;
        private String chatId;
        /**
         * Plain ints with no named values or checks in this class; both read 0 when unset, which a
         * caller cannot tell apart from a real 0.
         */
        private int status;
        private int isFocus;
        /**
         * The order count and the two money totals are stored separately, so nothing here keeps
         * commissionMoney tied to orderMoney or orderNum; an orderNum of 0 with an orderMoney of
         * 120.0 is accepted.
         */
        private int orderNum;
        private double orderMoney;
        private double commissionMoney;
        /**
         * Every date-like value here is a String that is never parsed, so comparing or subtracting
         * them needs parsing by the caller.
         */
        private String latestOrderTime;
        private String bindTime;
        private String updateTime;
        /**
         * Ints with no unit given in this class, while bindTime and updateTime are Strings; no end
         * time is computed from them here.
         */
        private int protectTime;
        private int validityTime;
        private String diseffectiveDes;

        public String getUmiid() {
            return umiid;
        }

        public void setUmiid(String umiid) {
            this.umiid = umiid;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getChatId() {
            return chatId;
        }

        public void setChatId(String chatId) {
            this.chatId = chatId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getIsFocus() {
            return isFocus;
        }

        public void setIsFocus(int isFocus) {
            this.isFocus = isFocus;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        public double getOrderMoney() {
            return orderMoney;
        }

        public void setOrderMoney(double orderMoney) {
            this.orderMoney = orderMoney;
        }

        public double getCommissionMoney() {
            return commissionMoney;
        }

        public void setCommissionMoney(double commissionMoney) {
            this.commissionMoney = commissionMoney;
        }

        public String getLatestOrderTime() {
            return latestOrderTime;
        }

        public void setLatestOrderTime(String latestOrderTime) {
            this.latestOrderTime = latestOrderTime;
        }

        public String getBindTime() {
            return bindTime;
        }

        public void setBindTime(String bindTime) {
            this.bindTime = bindTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public int getProtectTime() {
            return protectTime;
        }

        public void setProtectTime(int protectTime) {
            this.protectTime = protectTime;
        }

        public int getValidityTime() {
            return validityTime;
        }

        public void setValidityTime(int validityTime) {
            this.validityTime = validityTime;
        }

        public String getDiseffectiveDes() {
            return diseffectiveDes;
        }

        public void setDiseffectiveDes(String diseffectiveDes) {
            this.diseffectiveDes = diseffectiveDes;
        }


    }
}
