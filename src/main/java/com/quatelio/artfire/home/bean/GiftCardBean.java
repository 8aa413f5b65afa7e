/*
 * Holds the gift-card shop reply: result code, message, log message, and a payload of an
 * explanation string plus a list of cards, each with image, price, product id and title. Each card
 * also carries a public isSelect int that has no accessors and is read and written directly.
 */
package com.quatelio.artfire.home.bean;

import java.util.List;

/**
 * Gift-card shop page: the explanation text and the cards on sale.
 */
public class GiftCardBean {
    private String message;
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
        private String giftCardInfo;
        /**
         * list is stored and returned as the same object, so isSelect changes made on its items
         * are seen by every holder of that list.
         */
        private List<ListBean> list;

        public String getGiftCardInfo() {
            return giftCardInfo;
        }

        public void setGiftCardInfo(String giftCardInfo) {
            this.giftCardInfo = giftCardInfo;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /** Set by the screen for the plan/card shown as chosen. */
            public int isSelect;
            private String imageUrl;
            /**
             * price is a double, so sums of several cards can carry binary rounding error, e.g.
             * 0.1 + 0.2 gives 0.30000000000000004; round totals before showing or comparing them.
             */
            private double price;
            /**
             * productId is an int and reads 0 when unset.
             */
            private int productId;
            private String title;

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
