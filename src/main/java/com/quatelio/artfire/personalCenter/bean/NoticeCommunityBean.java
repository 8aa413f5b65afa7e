/*
 * Holds the community post that a notification points to: the author, the text, the time and a
 * deleted flag, followed by a list of images and a list of replies. It uses the same message,
 * resultType, appendData and logMessage envelope as the notice list. Every nested type only stores
 * and returns values, so any counting, parsing or formatting is left to the code that reads it.
 * Unset fields keep Java defaults, null for objects and 0 for ints.
 */
package com.quatelio.artfire.personalCenter.bean;

import java.util.List;

/**
 * The community post behind a notification (ApiUrls.getDynamicDetailForTzUrl): the post, its images and a page of
 * its replies. isDel 1 = the post was deleted; replyType 1 answers the post, 2 another reply.
 */
public class NoticeCommunityBean {
    private String message;
    /**
     * An unset resultType reads as 0, the same as an explicit 0.
     */
    private int resultType;
    /**
     * appendData is null until set; every post field sits under it, so it is checked first.
     */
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

    /**
     * The post's author and text sit directly on this type, next to the image and reply lists.
     */
    public static class AppendDataBean {
        private String umiid;
        private String userName;
        private String headImg;
        private String content;
        /**
         * hdTime is a String kept as received; this class does no parsing or formatting.
         */
        private String hdTime;
        /**
         * isDel is an int, so an unset flag reads as 0, which under the class rule means the post
         * is not deleted.
         */
        private int isDel;
        /**
         * replySize is stored, not computed from replyList, so the two can differ. For example,
         * replySize 35 can come with 10 entries in replyList when only one page is held.
         */
        private int replySize;
        /**
         * imgList and replyList are each null until set, which is distinct from an empty list.
         */
        private List<ImgListBean> imgList;
        private List<ReplyListBean> replyList;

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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getHdTime() {
            return hdTime;
        }

        public void setHdTime(String hdTime) {
            this.hdTime = hdTime;
        }

        public int getIsDel() {
            return isDel;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        public int getReplySize() {
            return replySize;
        }

        public void setReplySize(int replySize) {
            this.replySize = replySize;
        }

        public List<ImgListBean> getImgList() {
            return imgList;
        }

        public void setImgList(List<ImgListBean> imgList) {
            this.imgList = imgList;
        }

        public List<ReplyListBean> getReplyList() {
            return replyList;
        }

        public void setReplyList(List<ReplyListBean> replyList) {
            this.replyList = replyList;
        }

        /**
         * Both image sizes are ints that default to 0. A ratio taken as imgheight / imgwidth
         * truncates: 600 / 800 gives 0, so cast to float first and guard against a width of 0.
         */
        public static class ImgListBean {
            private String smallimgurl;
            private String bigimgurl;
            private String dcfurl1wh;
            private int imgwidth;
            private int imgheight;
            private int iscomment;

            public String getSmallimgurl() {
                return smallimgurl;
            }

            public void setSmallimgurl(String smallimgurl) {
                this.smallimgurl = smallimgurl;
            }

            public String getBigimgurl() {
                return bigimgurl;
            }

            public void setBigimgurl(String bigimgurl) {
                this.bigimgurl = bigimgurl;
            }

            public String getDcfurl1wh() {
                return dcfurl1wh;
            }

            public void setDcfurl1wh(String dcfurl1wh) {
                this.dcfurl1wh = dcfurl1wh;
            }

            public int getImgwidth() {
                return imgwidth;
            }

            public void setImgwidth(int imgwidth) {
                this.imgwidth = imgwidth;
            }

            public int getImgheight() {
                return imgheight;
            }

            public void setImgheight(int imgheight) {
                this.imgheight = imgheight;
            }

            public int getIscomment() {
                return iscomment;
            }

            public void setIscomment(int iscomment) {
                this.iscomment = iscomment;
            }
        }

        /**
         * The ids here, replyId, replyUmiid and fromUmiid, are Strings and compare with equals,
         * not ==.
         */
        public static class ReplyListBean {
            private String replyId;
            private String replyUmiid;
            private String replyName;
            private String replyHeadImg;
            private String replyContent;
            /**
             * replyDuration is a String here, whereas the matching voiceduration in NoticeBean is
             * an int. Arithmetic on it needs parsing, which fails on null or non-numeric text.
             */
            private String replyDuration;
            private String replyTime;
            /**
             * An unset replyType reads as 0, which is neither 1 nor 2, so it matches neither
             * documented case.
             */
            private int replyType;
            /**
             * fromUmiid and fromName name a second user next to the replying one; nothing here
             * fills or checks them against replyType.
             */
            private String fromUmiid;
            private String fromName;
            /**
             * hdPraiseNum and isPraise are separate ints. Nothing here keeps the count in step
             * with the flag when either one is changed.
             */
            private int hdPraiseNum;
            private int isPraise;
            private int rplyeMsgType;

            public String getReplyId() {
                return replyId;
            }

            public void setReplyId(String replyId) {
                this.replyId = replyId;
            }

            public String getReplyUmiid() {
                return replyUmiid;
            }

            public void setReplyUmiid(String replyUmiid) {
                this.replyUmiid = replyUmiid;
            }

            public String getReplyName() {
                return replyName;
            }

            public void setReplyName(String replyName) {
                this.replyName = replyName;
            }

            public String getReplyHeadImg() {
                return replyHeadImg;
            }

            public void setReplyHeadImg(String replyHeadImg) {
                this.replyHeadImg = replyHeadImg;
            }

            public String getReplyContent() {
                return replyContent;
            }

            public void setReplyContent(String replyContent) {
                this.replyContent = replyContent;
            }

            public String getReplyDuration() {
                return replyDuration;
            }

            public void setReplyDuration(String replyDuration) {
                this.replyDuration = replyDuration;
            }

            public String getReplyTime() {
                return replyTime;
            }

            public void setReplyTime(String replyTime) {
                this.replyTime = replyTime;
            }

            public int getReplyType() {
                return replyType;
            }

            public void setReplyType(int replyType) {
                this.replyType = replyType;
            }

            public String getFromUmiid() {
                return fromUmiid;
            }

            public void setFromUmiid(String fromUmiid) {
                this.fromUmiid = fromUmiid;
            }

            public String getFromName() {
                return fromName;
            }

            public void setFromName(String fromName) {
                this.fromName = fromName;
            }

            public int getHdPraiseNum() {
                return hdPraiseNum;
            }

            public void setHdPraiseNum(int hdPraiseNum) {
                this.hdPraiseNum = hdPraiseNum;
            }

            public int getIsPraise() {
                return isPraise;
            }

            public void setIsPraise(int isPraise) {
                this.isPraise = isPraise;
            }

            public int getRplyeMsgType() {
                return rplyeMsgType;
            }

            public void setRplyeMsgType(int rplyeMsgType) {
                this.rplyeMsgType = rplyeMsgType;
            }
        }
    }
}
