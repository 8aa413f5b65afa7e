/*
 * Holds one invite-reward order response as a tree of plain mutable objects: the outer class
 * carries message, resultType and logMessage beside appendData, and appendData carries the totals
 * and a list of ListBean entries, one per order. None of the classes holds any logic. Every getter
 * returns its field as stored and every setter overwrites it, so the calls can come in any order.
 * A field that is never set stays null if it is a reference and 0 or 0.0 if it is a number.
 */
package com.quatelio.artfire.personalCenter.bean;

import java.util.List;

/**
 * Invite-reward orders (getPromoteOrderListV5400Url): the order count and reward in all, and each order.
 */
public class ExtensionCenterOrderBean {

    /**
     * Null until setAppendData is called, so a caller must check it before reading the totals or
     * the list through it.
     */
    private AppendDataBean appendData;
    private String message;
    /**
     * A plain int with no codes defined or checked here; a bean whose resultType was never set
     * reads 0.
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
     * Totals and the order list sit side by side, but nothing in this class derives one from the
     * other.
     */
    public static class AppendDataBean {

        /**
         * Not kept equal to list.size(): a bean with three ListBean entries and totalOrderNum 0 is
         * accepted as is, so a caller that needs the count of loaded entries must use the list.
         */
        private int totalOrderNum;
        /**
         * Stored on its own, not summed from the rewardMoney of the entries; two entries of 1.5
         * and 2.0 with a total of 0.0 is a valid state here.
         */
        private double totalRewardMoney;
        private List<ListBean> list;

        public int getTotalOrderNum() {
            return totalOrderNum;
        }

        public void setTotalOrderNum(int totalOrderNum) {
            this.totalOrderNum = totalOrderNum;
        }

        public double getTotalRewardMoney() {
            return totalRewardMoney;
        }

        public void setTotalRewardMoney(double totalRewardMoney) {
            this.totalRewardMoney = totalRewardMoney;
        }

        /**
         * Returns the stored List object itself, not a copy, so a caller that changes it changes
         * this bean's content, and it is null if never set.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String umiid;
            private String headImg;
            /**
             * Kept as text and never parsed here, so sorting by it compares characters, and any
             * date arithmetic must parse it first.
             */
            private String orderTime;
            private double rewardMoney;
            private int moduleType;
            private int courseType;
            private int columnType;
            private int courseId;
            private String title;
            private String teacherName;
            private String courseListImg;
            private String orderNumber;
            private double orderMoney;

            public String getUmiid() {
                return umiid;
            }

            public void setUmiid(String umiid) {
                this.umiid = umiid;
            }

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public String getOrderTime() {
                return orderTime;
            }

            public void setOrderTime(String orderTime) {
                this.orderTime = orderTime;
            }

            public double getRewardMoney() {
                return rewardMoney;
            }

            public void setRewardMoney(double rewardMoney) {
                this.rewardMoney = rewardMoney;
            }

            public int getModuleType() {
                return moduleType;
            }

            public void setModuleType(int moduleType) {
                this.moduleType = moduleType;
            }

            public int getCourseType() {
                return courseType;
            }

            public void setCourseType(int courseType) {
                this.courseType = courseType;
            }

            public int getColumnType() {
                return columnType;
            }

            public void setColumnType(int columnType) {
                this.columnType = columnType;
            }

            public int getCourseId() {
                return courseId;
            }

            public void setCourseId(int courseId) {
                this.courseId = courseId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }

            public String getCourseListImg() {
                return courseListImg;
            }

            public void setCourseListImg(String courseListImg) {
                this.courseListImg = courseListImg;
            }

            public String getOrderNumber() {
                return orderNumber;
            }

            public void setOrderNumber(String orderNumber) {
                this.orderNumber = orderNumber;
            }

            public double getOrderMoney() {
                return orderMoney;
            }

            public void setOrderMoney(double orderMoney) {
                this.orderMoney = orderMoney;
            }

        }
    }
}
