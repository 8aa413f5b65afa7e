/*
 * Holds one page of products a coupon applies to as plain data. An envelope wraps an
 * AppendDataBean with a single list of ListBean entries. Each entry carries an id, a title, an
 * image and two price strings, and every method only reads or writes one field.
 */
package com.quatelio.artfire.shop.bean;

import java.util.List;

/**
 * One page of products a coupon can be used on (getProductListByCouponsUrl reply).
 */
public class ShopUseCouponBean {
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
         * Stored and returned by reference without a copy, and null until set, so a caller must
         * check it before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Same fields as the search entry minus strockId, but a separate type, so code written for
         * one does not accept the other.
         */
        public static class ListBean {
            private String id;
            private String title;
            private String listImg;
            /**
             * Price text is not parsed or checked here; comparing it with vipPrice needs
             * conversion by the caller.
             */
            private String price;
            private String vipPrice;

            public String getId() {
                return id;
            }

            public void setId(String id) {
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

            public String getVipPrice() {
                return vipPrice;
            }

            public void setVipPrice(String vipPrice) {
                this.vipPrice = vipPrice;
            }
        }
    }
}
