/*
 * Holds one customer-list response: message, resultType and logMessage beside appendData, whose
 * list has one ListBean per customer. Each customer has two String ids, a name, a head image, two
 * int codes and order figures. Every method reads or writes a field without checks.
 */
package com.quatelio.artfire.personalCenter.bean;

import java.util.List;

/**
 * My customers of one tab (getInviteCustomerListV5400Url).
 */
public class ExtensionAddClientBean {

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
         * Null until set, so callers that iterate it need a null check.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * umiid and chatId are separate String ids, and nothing here links one to the other.
             */
            private String umiid;
            private String userName;
            private String headImg;
            private String chatId;
            /**
             * status and isFocus are plain ints with no constants here; both read 0 if never set.
             */
            private int status;
            private int isFocus;
            /**
             * orderNum is an int count, while orderMoney and commissionMoney are doubles; nothing
             * here derives the commission from the order amount.
             */
            private int orderNum;
            private double orderMoney;
            private double commissionMoney;
            /**
             * Kept as a String, unlike the long times in the other beans, so it is shown or parsed
             * as given, with no format check.
             */
            private String latestOrderTime;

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

        }
    }
}
