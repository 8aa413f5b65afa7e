/*
 * Holds one statistics response: message, resultType and logMessage beside appendData, whose list
 * has one ListBean per entry with a title, a long time and four double amounts. Every method only
 * gets or sets a field, and no total is computed here.
 */
package com.quatelio.artfire.personalCenter.bean;

import java.util.List;

/**
 * Daily earnings (listUserDayStatisticsUrl): per day the total and its buyout, divide and reward
 * parts.
 */
public class CountBean {

    /**
     * Null until set, and getList on it may also return null.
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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String title;
            /**
             * A raw long with no unit fixed in this class; formatting it is left to the caller.
             */
            private long time;
            /**
             * Nothing here checks that totalmoney equals buyoutmoney plus devidemoney plus
             * rewardmoney, so a display that adds the parts itself can differ from the stored
             * total.
             */
            private double totalmoney;
            private double buyoutmoney;
            private double devidemoney;
            private double rewardmoney;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }

            public double getTotalmoney() {
                return totalmoney;
            }

            public void setTotalmoney(double totalmoney) {
                this.totalmoney = totalmoney;
            }

            public double getBuyoutmoney() {
                return buyoutmoney;
            }

            public void setBuyoutmoney(double buyoutmoney) {
                this.buyoutmoney = buyoutmoney;
            }

            public double getDevidemoney() {
                return devidemoney;
            }

            public void setDevidemoney(double devidemoney) {
                this.devidemoney = devidemoney;
            }

            public double getRewardmoney() {
                return rewardmoney;
            }

            public void setRewardmoney(double rewardmoney) {
                this.rewardmoney = rewardmoney;
            }

        }
    }
}
