/*
 * Lists the user's products with their review state as plain data. Each entry in the payload pairs
 * a commentId and productId with the product title and image, the review content, an int score and
 * a list of images with address, width and height. It mirrors the shape of ShopCommentBean but
 * declares its own nested classes, so changes to one do not carry over to the other. Getters
 * return stored references and setters replace them.
 */
package com.quatelio.artfire.shop.bean;

import java.util.List;

/**
 * The user's products to review or reviewed (getCommentOrderProductListUrl reply).
 */
public class ShopCommentCenterBean {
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
         * Null until set; entries keep the order they were given.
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
             * Kept as text beside productId; no code here links the two or checks that either is
             * present.
             */
            private String commentId;
            private String productId;
            private String title;
            private String listImg;
            /**
             * content and score are held as given; an unset score reads 0 and an unset content
             * reads null.
             */
            private String content;
            private int score;
            /**
             * Uses its own image type, which lacks the type field carried by the review page's
             * images.
             */
            private List<ImgListBean> imgList;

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

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public List<ImgListBean> getImgList() {
                return imgList;
            }

            public void setImgList(List<ImgListBean> imgList) {
                this.imgList = imgList;
            }

            public static class ImgListBean {
                private String url;
                private int imgWidth;
                /**
                 * Width and height are ints that read 0 until set, so a layout scaling by width
                 * over height must handle a 0 height first.
                 */
                private int imgHight;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public int getImgWidth() {
                    return imgWidth;
                }

                public void setImgWidth(int imgWidth) {
                    this.imgWidth = imgWidth;
                }

                public int getImgHight() {
                    return imgHight;
                }

                public void setImgHight(int imgHight) {
                    this.imgHight = imgHight;
                }
            }
        }
    }
}
