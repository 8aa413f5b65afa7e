/*
 * Wraps a response whose appendData holds two int totals and a list of records. Each record has
 * umiid, name, headImg, des, a long date, a String number and an int type. The classes are plain
 * holders with getters and setters and no logic. totalCount and totalNumber are separate fields
 * that nothing here derives from the list, so the list size can differ from either.
 */
package com.quatelio.artfire.home.bean;

import java.util.List;

/**
 * A page of points records or invite records, with the totals.
 */
public class PointInviteDetailBean {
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
         * Set independently of list; for example, list may hold 10 entries while totalCount reads
         * 35, since nothing links the two.
         */
        private int totalCount;
        private int totalNumber;
        private List<ListBean> list;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public int getTotalNumber() {
            return totalNumber;
        }

        public void setTotalNumber(int totalNumber) {
            this.totalNumber = totalNumber;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String umiid;
            private String name;
            private String headImg;
            private String des;
            /**
             * A long, so values beyond the int range fit; unset, it reads 0.
             */
            private long date;
            /**
             * Text, not a number, so any sign or separator in it is kept; parse it before doing
             * arithmetic.
             */
            private String number;
            /**
             * A plain int with no constants here; unset, it reads 0, the same as an explicit 0.
             */
            private int type;

            public String getUmiid() {
                return umiid;
            }

            public void setUmiid(String umiid) {
                this.umiid = umiid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public String getDes() {
                return des;
            }

            public void setDes(String des) {
                this.des = des;
            }

            public long getDate() {
                return date;
            }

            public void setDate(long date) {
                this.date = date;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
