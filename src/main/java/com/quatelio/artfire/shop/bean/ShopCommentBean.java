/*
 * Models a page of reviews as plain data. The payload lists reviews, each with an umiid, a
 * reviewer name and head image, text content, a date, an int score and a list of images. Each
 * image carries an address, a type text and pixel width and height. The review entry class is also
 * the element type of the comment list in ShopDetailBean, so a field added or renamed here changes
 * that reply's shape as well.
 */
package com.quatelio.artfire.shop.bean;

import java.util.List;

/**
 * One page of a product's reviews (getProductCommentListUrl reply).
 */
public class ShopCommentBean {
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
         * Null until set; reviews keep the order given, since nothing here sorts by date or score.
         */
        private List<ListBean> list;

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
            private String content;
            /**
             * Kept as text rather than a date type, so ordering two reviews by time needs parsing
             * first.
             */
            private String date;
            /**
             * A plain int with no range check; it reads 0 on a new object, which cannot be told
             * apart from a score of 0 that was set.
             */
            private int score;
            /**
             * May be null or empty; callers check both before laying out images.
             */
            private List<ImgListBean> imgList;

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

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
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

            /**
             * A separate class from the image type in ShopCommentCenterBean, which has no type
             * field, so the two are not interchangeable.
             */
            public static class ImgListBean {
                private String url;
                private String type;
                private int imgWidth;
                /**
                 * The field and both accessors share the spelling imgHight, so a rename changes
                 * all three together; both dimensions read 0 until set, so a width-over-height
                 * ratio such as 300 / 0 from an unset image divides by zero.
                 */
                private int imgHight;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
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
