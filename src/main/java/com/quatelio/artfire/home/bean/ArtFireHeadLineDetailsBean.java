/*
 * Holds one headline's detail reply: the envelope fields wrap an AppendDataBean with the web page
 * address, comment and praise counts, the viewer's praise state, a total, share data and a list of
 * comments. Each comment carries its author, content, publish time, praise data and a list of
 * short replies. There is no logic; setters store and getters return references, so share and
 * every list stay null until set. Several fields here share names with fields of the other
 * headline beans but differ in type, as noted below.
 */
package com.quatelio.artfire.home.bean;

import java.util.List;

/**
 * 头条详情：网页地址、点赞、评论列表和分享信息。
 */
public class ArtFireHeadLineDetailsBean {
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
        /**
         * Holds comments as given; its size can differ from hdCommentNum and total, since nothing
         * here ties the three together.
         */
        private List<CommentListBean> commentList;
        /**
         * Comment count as an int, distinct from total; this class does not relate the two.
         */
        private int hdCommentNum;
        private int hdPraiseNum;
        /**
         * The page address as a String; null when unset, so a caller checks it before loading.
         */
        private String hdUrl;
        /**
         * An int flag, not a boolean; its codes are left to the caller.
         */
        private int isPraise;
        /**
         * Null until set; the four share strings inside are independent and any of them can be
         * missing.
         */
        private ShareBean share;
        private int total;

        public List<CommentListBean> getCommentList() {
            return commentList;
        }

        public void setCommentList(List<CommentListBean> commentList) {
            this.commentList = commentList;
        }

        public int getHdCommentNum() {
            return hdCommentNum;
        }

        public void setHdCommentNum(int hdCommentNum) {
            this.hdCommentNum = hdCommentNum;
        }

        public int getHdPraiseNum() {
            return hdPraiseNum;
        }

        public void setHdPraiseNum(int hdPraiseNum) {
            this.hdPraiseNum = hdPraiseNum;
        }

        public String getHdUrl() {
            return hdUrl;
        }

        public void setHdUrl(String hdUrl) {
            this.hdUrl = hdUrl;
        }

        public int getIsPraise() {
            return isPraise;
        }

        public void setIsPraise(int isPraise) {
            this.isPraise = isPraise;
        }

        public ShareBean getShare() {
            return share;
        }

        public void setShare(ShareBean share) {
            this.share = share;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Title, description, image and link for sharing the headline, all Strings returned as
         * stored.
         */
        public static class ShareBean {
            private String shareDesc;
            private String shareImg;
            private String shareTitle;
            private String shareUrl;

            public String getShareDesc() {
                return shareDesc;
            }

            public void setShareDesc(String shareDesc) {
                this.shareDesc = shareDesc;
            }

            public String getShareImg() {
                return shareImg;
            }

            public void setShareImg(String shareImg) {
                this.shareImg = shareImg;
            }

            public String getShareTitle() {
                return shareTitle;
            }

            public void setShareTitle(String shareTitle) {
                this.shareTitle = shareTitle;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }
        }

        /**
         * One top-level comment; its replies come as the lighter ReplyListBean below.
         */
        public static class CommentListBean {
            private String commentId;
            /**
             * A String here, while the headline list and reply beans use int for hdPraiseNum, so
             * adding to it needs parsing first.
             */
            private String hdPraiseNum;
            private String headImg;
            private int isPraise;
            private String msgContent;
            /**
             * A long, unlike the String publishTime of ArtFireHeadlineCommentBean; as a primitive
             * it reads 0 when unset.
             */
            private long publishTime;
            private List<ReplyListBean> replyList;
            /**
             * An int, while the comment and reply beans keep their umiid values as Strings, so
             * comparing across them needs a conversion.
             */
            private int umiid;
            private String userName;

            public String getCommentId() {
                return commentId;
            }

            public void setCommentId(String commentId) {
                this.commentId = commentId;
            }

            public String getHdPraiseNum() {
                return hdPraiseNum;
            }

            public void setHdPraiseNum(String hdPraiseNum) {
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

            public long getPublishTime() {
                return publishTime;
            }

            public void setPublishTime(long publishTime) {
                this.publishTime = publishTime;
            }

            public List<ReplyListBean> getReplyList() {
                return replyList;
            }

            public void setReplyList(List<ReplyListBean> replyList) {
                this.replyList = replyList;
            }

            public int getUmiid() {
                return umiid;
            }

            public void setUmiid(int umiid) {
                this.umiid = umiid;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            /**
             * A reply as listed under a comment: names, content and two type codes only, lacking
             * the reply id, time and praise data that ReplyListBean of ArtFireHeadlineCommentBean
             * carries.
             */
            public static class ReplyListBean {
                private String fromName;
                private String replyContent;
                private String replyName;
                /**
                 * replyType and rplyeMsgType are int codes this class does not interpret;
                 * rplyeMsgType keeps its spelling in the accessors.
                 */
                private int replyType;
                private int rplyeMsgType;

                public String getFromName() {
                    return fromName;
                }

                public void setFromName(String fromName) {
                    this.fromName = fromName;
                }

                public String getReplyContent() {
                    return replyContent;
                }

                public void setReplyContent(String replyContent) {
                    this.replyContent = replyContent;
                }

                public String getReplyName() {
                    return replyName;
                }

                public void setReplyName(String replyName) {
                    this.replyName = replyName;
                }

                public int getReplyType() {
                    return replyType;
                }

                public void setReplyType(int replyType) {
                    this.replyType = replyType;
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
}
