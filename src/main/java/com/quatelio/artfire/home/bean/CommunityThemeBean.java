/*
 * Models one reply carrying a grid of works for a topic, tag or user: the outer object has the
 * result code, message, log message and an AppendDataBean whose list holds ListBean items. Each
 * ListBean mixes ids and flags stored as int with counts, ids and scores stored as String, so a
 * missing number shows as 0 in the int fields but as null in the String ones. The image height and
 * width can each be written through two setter spellings that share one field.
 */
package com.quatelio.artfire.home.bean;

import java.util.List;

/**
 * Works of a topic, a tag or a user (grid lists).
 */
public class CommunityThemeBean {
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

    /**
     * The list is stored and returned as the same object, with no copy, so changes made through
     * getList show up in the bean.
     */
    public static class AppendDataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One grid item. The int flags isComment, isPraise, isSVIP and isV read 0 when unset; the
         * class does not limit them to 0 and 1 or say which value means yes.
         */
        public static class ListBean {
            private int contentType;

            public int getContentType() {
                return contentType;
            }

            public void setContentType(int contentType) {
                this.contentType = contentType;
            }

            private String courseId;

            public String getCourseId() {
                return courseId;
            }

            public void setCourseId(String courseId) {
                this.courseId = courseId;
            }

            private String courseType;

            public String getCourseType() {
                return courseType;
            }

            public void setCourseType(String courseType) {
                this.courseType = courseType;
            }

            private String coverUrl;

            public String getCoverUrl() {
                return coverUrl;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            /**
             * Look and praise counts are kept as text, so arithmetic or sorting on them needs
             * parsing first, and a null value must be handled.
             */
            private String hdLookSum;

            public String getHdLookSum() {
                return hdLookSum;
            }

            public void setHdLookSum(String hdLookSum) {
                this.hdLookSum = hdLookSum;
            }

            private String hdPraiseNum;

            public String getHdPraiseNum() {
                return hdPraiseNum;
            }

            public void setHdPraiseNum(String hdPraiseNum) {
                this.hdPraiseNum = hdPraiseNum;
            }

            private String headImg;

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            private int id;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            private int imgNum;

            public int getImgNum() {
                return imgNum;
            }

            public void setImgNum(int imgNum) {
                this.imgNum = imgNum;
            }

            /**
             * Both dimensions read 0 when unset, so a ratio such as imgheight / imgwidth (900 /
             * 600 = 1.5 for a portrait image) must guard against an imgwidth of 0 before dividing.
             */
            private int imgheight;

            public int getImgheight() {
                return imgheight;
            }

            public void setImgheight(int imgheight) {
                this.imgheight = imgheight;
            }

            private int imgwidth;

            public int getImgwidth() {
                return imgwidth;
            }

            public void setImgwidth(int imgwidth) {
                this.imgwidth = imgwidth;
            }

            /**
             * Writes the same field as setImgheight, so either property spelling fills imgheight,
             * and whichever setter runs last wins; reads still go through getImgheight.
             */
            public void setImgHeight(int imgHeight) {
                this.imgheight = imgHeight;
            }

            /**
             * Same pairing for width: setImgWidth and setImgwidth both store into imgwidth.
             */
            public void setImgWidth(int imgWidth) {
                this.imgwidth = imgWidth;
            }

            private int isComment;

            public int getIsComment() {
                return isComment;
            }

            public void setIsComment(int isComment) {
                this.isComment = isComment;
            }

            private int isPraise;

            public int getIsPraise() {
                return isPraise;
            }

            public void setIsPraise(int isPraise) {
                this.isPraise = isPraise;
            }

            private int isSVIP;

            public int getIsSVIP() {
                return isSVIP;
            }

            public void setIsSVIP(int isSVIP) {
                this.isSVIP = isSVIP;
            }

            private int isV;

            public int getIsV() {
                return isV;
            }

            public void setIsV(int isV) {
                this.isV = isV;
            }

            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * top is a String rather than an int flag, so it may be null or empty as well as hold
             * a value.
             */
            private String top;

            public String getTop() {
                return top;
            }

            public void setTop(String top) {
                this.top = top;
            }

            /**
             * umiid is an int here, while GiftCardCanSendBean's ReceiveUserBean keeps umiid as a
             * String, so comparing the two needs a conversion.
             */
            private int umiid;

            public int getUmiid() {
                return umiid;
            }

            public void setUmiid(int umiid) {
                this.umiid = umiid;
            }

            private String userName;

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            /**
             * workScore is text as well; null and non-numeric values need handling before it is
             * used as a number.
             */
            private String workScore;

            public String getWorkScore() {
                return workScore;
            }

            public void setWorkScore(String workScore) {
                this.workScore = workScore;
            }
        }
    }
}
