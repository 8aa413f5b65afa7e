/*
 * Holds one ranking reply as plain mutable data: the usual result code and messages, then under
 * appendData two lists of ListBean entries (top and list), one SelfBean and an isShowMe int flag.
 * ListBean and SelfBean declare the same six fields with the same types, yet they are distinct
 * classes, so moving an entry between self and the lists means copying it field by field. Each
 * getter returns exactly what was stored, with null or 0 for anything never set.
 */
package com.quatelio.artfire.home.bean;

import java.util.List;

/**
 * A topic's clock-in ranking: the top three, the list and the user's own place.
 */
public class CommunituRankingListBean {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    private int resultType;

    public int getResultType() {
        return resultType;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    private AppendDataBean appendData;

    public AppendDataBean getAppendData() {
        return appendData;
    }

    public void setAppendData(AppendDataBean appendData) {
        this.appendData = appendData;
    }

    private String logMessage;

    public String getLogMessage() {
        return logMessage;
    }

    public void setLogMessage(String logMessage) {
        this.logMessage = logMessage;
    }

    public static class AppendDataBean {
        /**
         * An int flag, and the bean attaches no meaning to its values, so an unset flag reads 0
         * like a stored 0.
         */
        private int isShowMe;

        public int getIsShowMe() {
            return isShowMe;
        }

        public void setIsShowMe(int isShowMe) {
            this.isShowMe = isShowMe;
        }

        /**
         * Has the same element type as top but is a separate field, so filling one never fills the
         * other.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Null when never set, so code that shows it has to check before reading its rank or name.
         */
        private SelfBean self;

        public SelfBean getSelf() {
            return self;
        }

        public void setSelf(SelfBean self) {
            this.self = self;
        }

        private List<ListBean> top;

        public List<ListBean> getTop() {
            return top;
        }

        public void setTop(List<ListBean> top) {
            this.top = top;
        }

        public static class ListBean {
            /**
             * days and works are Strings while rank is an int, so numeric work on days or works
             * needs parsing first.
             */
            private String days;

            public String getDays() {
                return days;
            }

            public void setDays(String days) {
                this.days = days;
            }

            private String headImg;

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * An unset rank reads 0, the same as a stored 0.
             */
            private int rank;

            public int getRank() {
                return rank;
            }

            public void setRank(int rank) {
                this.rank = rank;
            }

            /**
             * A String here, unlike the int umiid in the teacher bean, so comparing ids across the
             * two needs a conversion.
             */
            private String umiid;

            public String getUmiid() {
                return umiid;
            }

            public void setUmiid(String umiid) {
                this.umiid = umiid;
            }

            private String works;

            public String getWorks() {
                return works;
            }

            public void setWorks(String works) {
                this.works = works;
            }
        }

        /**
         * Field for field the same as ListBean, but changes to one class are not reflected in the
         * other, and neither type can stand in for the other.
         */
        public static class SelfBean {
            private String days;

            public String getDays() {
                return days;
            }

            public void setDays(String days) {
                this.days = days;
            }

            private String headImg;

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            private int rank;

            public int getRank() {
                return rank;
            }

            public void setRank(int rank) {
                this.rank = rank;
            }

            private String umiid;

            public String getUmiid() {
                return umiid;
            }

            public void setUmiid(String umiid) {
                this.umiid = umiid;
            }

            private String works;

            public String getWorks() {
                return works;
            }

            public void setWorks(String works) {
                this.works = works;
            }
        }
    }
}
