/*
 * Holds the products of one order and their review state as plain data. A top-level envelope wraps
 * an AppendDataBean whose only field is a list of ListBean entries, each with comment and product
 * ids, a title, an image and an isComment int. Every method reads or writes one field, with no
 * checks.
 */
package com.quatelio.artfire.shop.bean;

import java.util.List;

/**
 * The products of one order and whether each is reviewed (getOrderProductListUrl reply).
 */
public class ShopOrderNeedCommentBean {
    private String message;
    private String resultType;
    private AppendDataBean appendData;
    private String logMessage;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResultType() {
        return resultType;
    }

    public void setResultType(String resultType) {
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
         * Stored and returned by reference without a copy; null until set, so a caller iterating
         * it must check for null before the loop.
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
             * May be null independently of productId; nothing here ties the two ids together.
             */
            private String commentId;
            private String productId;
            private String title;
            private String listImg;
            /**
             * A raw int; 0 is both the default and any value set as 0, so an unset entry looks the
             * same as one set to 0.
             */
            private int isComment;

            public String getCommentId() {
                return commentId;
            }

            public void setCommentId(String commentId) {
                this.commentId = commentId;
            }

            public String getProductId() {
                return productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getListImg() {
                return listImg;
            }

            public void setListImg(String listImg) {
                this.listImg = listImg;
            }

            public int getIsComment() {
                return isComment;
            }

            public void setIsComment(int isComment) {
                this.isComment = isComment;
            }
        }
    }
}
