/*
 * Holds one comment together with its replies: the envelope fields wrap an AppendDataBean with the
 * comment's id, author, content, publish time, praise data, a reply total and a list of full
 * ReplyListBean entries. Each reply carries sender and target names and ids, content, duration,
 * head image, time, praise data and two type codes, plus a play flag. There is no logic; values
 * are stored and returned as given, and lists are null until set.
 */
package com.quatelio.artfire.home.bean;

import java.util.List;

/**
 * 一条评论和它的回复。
 */
public class ArtFireHeadlineCommentBean {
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
        private String commentId;
        /**
         * An int here, while CommentListBean in the details bean keeps a comment's hdPraiseNum as
         * a String.
         */
        private int hdPraiseNum;
        private String headImg;
        private int isPraise;
        private String msgContent;
        /**
         * A String, whereas CommentListBean.publishTime is a long, so the same time cannot move
         * between the two beans without conversion.
         */
        private String publishTime;
        /**
         * Holds the replies as set; nothing here ties its size to replyTotal.
         */
        private List<ReplyListBean> replyList;
        /**
         * Reply count kept apart from replyList; for example replyTotal 12 with a list of 3
         * entries is a valid state for this class.
         */
        private int replyTotal;
        /**
         * A String, unlike the int umiid of CommentListBean in the details bean.
         */
        private String umiid;
        private String userName;

        public String getCommentId() {
            return commentId;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public int getHdPraiseNum() {
            return hdPraiseNum;
        }

        public void setHdPraiseNum(int hdPraiseNum) {
            this.hdPraiseNum = hdPraiseNum;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public int getIsPraise() {
            return isPraise;
        }

        public void setIsPraise(int isPraise) {
            this.isPraise = isPraise;
        }

        public String getMsgContent() {
            return msgContent;
        }

        public void setMsgContent(String msgContent) {
            this.msgContent = msgContent;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public List<ReplyListBean> getReplyList() {
            return replyList;
        }

        public void setReplyList(List<ReplyListBean> replyList) {
            this.replyList = replyList;
        }

        public int getReplyTotal() {
            return replyTotal;
        }

        public void setReplyTotal(int replyTotal) {
            this.replyTotal = replyTotal;
        }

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

        /**
         * Same fields and types as ArtFireHeadLineCommentToBean.AppendDataBean minus commentId,
         * info and isAlert, plus play, so a posted reply maps onto it without type conversion.
         */
        public static class ReplyListBean {
            private String fromName;
            private String fromUmiid;
            private int hdPraiseNum;
            private int isPraise;
            /**
             * A plain boolean defaulting to false, the one field here with no counterpart in
             * ArtFireHeadLineCommentToBean; isPlay is its getter by JavaBean naming.
             */
            private boolean play;
            private String replyContent;
            /**
             * A String, so any numeric duration must be parsed, with empty or null text handled
             * before that.
             */
            private String replyDuration;
            private String replyHeadImg;
            /**
             * Reply ids are Strings, comparable with replyId of ArtFireHeadLineCommentToBean
             * without conversion.
             */
            private String replyId;
            private String replyName;
            private String replyTime;
            /**
             * replyType and rplyeMsgType are int codes this class gives no meaning; both read 0
             * when unset.
             */
            private int replyType;
            private String replyUmiid;
            private int rplyeMsgType;

            public String getFromName() {
                return fromName;
            }

            public void setFromName(String fromName) {
                this.fromName = fromName;
            }

            public String getFromUmiid() {
                return fromUmiid;
            }

            public void setFromUmiid(String fromUmiid) {
                this.fromUmiid = fromUmiid;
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

            public boolean isPlay() {
                return play;
            }

            public void setPlay(boolean play) {
                this.play = play;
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

            public String getReplyHeadImg() {
                return replyHeadImg;
            }

            public void setReplyHeadImg(String replyHeadImg) {
                this.replyHeadImg = replyHeadImg;
            }

            public String getReplyId() {
                return replyId;
            }

            public void setReplyId(String replyId) {
                this.replyId = replyId;
            }

            public String getReplyName() {
                return replyName;
            }

            public void setReplyName(String replyName) {
                this.replyName = replyName;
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

            public String getReplyUmiid() {
                return replyUmiid;
            }

            public void setReplyUmiid(String replyUmiid) {
                this.replyUmiid = replyUmiid;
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
