/*
 * Carries one reply's coupon list and share strings. Each coupon is a plain holder whose only
 * state beyond the reply is available, which starts true and changes only through setAvailable.
 * ListBean implements Serializable, so a single coupon can go through Java serialization, for
 * example as an Intent extra. Its fields are all primitives or strings, while the outer classes
 * are not Serializable.
 */
package com.quatelio.artfire.buy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Coupons the user may use for a course (ApiUrls.listDiscountCouponListUrl) and the share data of the
 * course. discounttype 1: the coupon's number is the price to pay; 2: a rate; 3: an amount taken off.
 * A coupon counts as available until the screen finds it can't apply to the price.
 */
public class PayBean {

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
         * list accepts any List implementation, and the getter returns it without copying.
         */
        private List<ListBean> list;
        private Share_infoBean share_info;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public Share_infoBean getShare_info() {
            return share_info;
        }

        public void setShare_info(Share_infoBean share_info) {
            this.share_info = share_info;
        }

        /**
         * Nested static, so serializing a coupon does not pull in an AppendDataBean or PayBean
         * instance.
         */
        public static class ListBean implements Serializable {

            /**
             * couponid is an int, and an unset id reads as 0.
             */
            private int couponid;
            private String title;
            /**
             * type is kept apart from discounttype, and nothing here links the two.
             */
            private int type;
            private int discounttype;
            /**
             * number is read according to discounttype. It is a double so fractional amounts fit,
             * and an unset value reads 0.0.
             */
            private double number;
            /**
             * effecttime and invalidtime are longs with no check that one comes before the other.
             * When unset, both read 0.
             */
            private long effecttime;
            private long invalidtime;
            private String illustration;
            /**
             * Starts true for every new coupon, so a coupon the screen never checks stays
             * available; setAvailable(false) is the only way to mark one unusable.
             */
            private boolean available = true;

            public int getCouponid() {
                return couponid;
            }

            public void setCouponid(int couponid) {
                this.couponid = couponid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getDiscounttype() {
                return discounttype;
            }

            public void setDiscounttype(int discounttype) {
                this.discounttype = discounttype;
            }

            public double getNumber() {
                return number;
            }

            public void setNumber(double number) {
                this.number = number;
            }

            public long getEffecttime() {
                return effecttime;
            }

            public void setEffecttime(long effecttime) {
                this.effecttime = effecttime;
            }

            public long getInvalidtime() {
                return invalidtime;
            }

            public void setInvalidtime(long invalidtime) {
                this.invalidtime = invalidtime;
            }

            public String getIllustration() {
                return illustration;
            }

            public void setIllustration(String illustration) {
                this.illustration = illustration;
            }

            public boolean isAvailable() {
                return available;
            }

            public void setAvailable(boolean available) {
                this.available = available;
            }
        }

        /**
         * Three plain share strings, none checked, so a missing share_url simply reads null.
         */
        public static class Share_infoBean {

            private String share_title;
            private String share_des;
            private String share_url;

            public String getShare_title() {
                return share_title;
            }

            public void setShare_title(String share_title) {
                this.share_title = share_title;
            }

            public String getShare_des() {
                return share_des;
            }

            public void setShare_des(String share_des) {
                this.share_des = share_des;
            }

            public String getShare_url() {
                return share_url;
            }

            public void setShare_url(String share_url) {
                this.share_url = share_url;
            }
        }
    }
}
