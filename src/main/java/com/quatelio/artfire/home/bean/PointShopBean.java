/*
 * Holds one server reply for a point-exchange listing as nested plain objects. The outer class
 * keeps a message, an int result code, a log text and the appendData payload, whose pointList
 * holds one PointListBean per item. Nothing here checks or converts values. Each getter returns
 * the stored reference and each setter keeps the given one without copying, so a list taken from
 * getPointList and then changed by a caller changes the bean too.
 */
package com.quatelio.artfire.home.bean;

import java.util.List;

/**
 * Products that can be had for points.
 */
public class PointShopBean {
    private String message;
    /**
     * Reads 0 when never set, so an absent code cannot be told apart from a reported 0.
     */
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
         * Stays null until set, so callers looping over it must check for null as well as for an
         * empty list.
         */
        private List<PointListBean> pointList;

        public List<PointListBean> getPointList() {
            return pointList;
        }

        public void setPointList(List<PointListBean> pointList) {
            this.pointList = pointList;
        }

        public static class PointListBean {
            private int id;
            private String title;
            private String listImg;
            /**
             * Both prices are kept as text, so any comparison or sum must parse them first;
             * compared as strings, "10" sorts before "9.5", which is wrong for numbers.
             */
            private String price;
            private String discountPrice;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getDiscountPrice() {
                return discountPrice;
            }

            public void setDiscountPrice(String discountPrice) {
                this.discountPrice = discountPrice;
            }
        }
    }
}
