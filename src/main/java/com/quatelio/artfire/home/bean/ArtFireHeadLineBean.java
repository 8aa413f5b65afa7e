/*
 * Holds a page of headline items returned by the server: the envelope fields wrap appendData,
 * whose list holds one ListBean per headline. Each item carries an id, title, explanation, image,
 * time text and view and praise counts. There is no logic; values are stored and returned as
 * given, and the list is null until set.
 */
package com.quatelio.artfire.home.bean;

import java.util.List;

/**
 * 艺伙头条列表。
 */
public class ArtFireHeadLineBean {
    private int resultType;
    private String message;
    private String logMessage;
    private AppendDataBean appendData;

    public int getResultType() {
        return resultType;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getLogMessage() {
        return logMessage;
    }

    public void setLogMessage(String logMessage) {
        this.logMessage = logMessage;
    }

    public AppendDataBean getAppendData() {
        return appendData;
    }

    public void setAppendData(AppendDataBean appendData) {
        this.appendData = appendData;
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
            private String hdExplain;
            /**
             * An int, so a missing id reads as 0.
             */
            private int hdId;
            private String hdImg;
            /**
             * View and praise counts are ints here, while CommentListBean in the details bean
             * keeps its praise count as a String.
             */
            private int hdLookSum;
            private int hdPraiseNum;
            /**
             * A String, unlike the long publishTime of CommentListBean, so it is shown as given
             * rather than formatted from a number.
             */
            private String hdTime;
            /**
             * Spelled hdTitile in the field and both accessors; the bean property name follows
             * that spelling.
             */
            private String hdTitile;

            public String getHdExplain() {
                return hdExplain;
            }

            public void setHdExplain(String hdExplain) {
                this.hdExplain = hdExplain;
            }

            public int getHdId() {
                return hdId;
            }

            public void setHdId(int hdId) {
                this.hdId = hdId;
            }

            public String getHdImg() {
                return hdImg;
            }

            public void setHdImg(String hdImg) {
                this.hdImg = hdImg;
            }

            public int getHdLookSum() {
                return hdLookSum;
            }

            public void setHdLookSum(int hdLookSum) {
                this.hdLookSum = hdLookSum;
            }

            public int getHdPraiseNum() {
                return hdPraiseNum;
            }

            public void setHdPraiseNum(int hdPraiseNum) {
                this.hdPraiseNum = hdPraiseNum;
            }

            public String getHdTime() {
                return hdTime;
            }

            public void setHdTime(String hdTime) {
                this.hdTime = hdTime;
            }

            public String getHdTitile() {
                return hdTitile;
            }

            public void setHdTitile(String hdTitile) {
                this.hdTitile = hdTitile;
            }
        }
    }
}
