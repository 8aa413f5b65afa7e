/*
 * Holds the reply of the order preview request as nested mutable data. appendData carries the
 * delivery address fields, freight and totals, and a coupon flag. It also holds the goods grouped
 * by shop in cartList, each group with its own item list, and couponsList split into effective and
 * invalid coupons. Only the two coupon classes implement Serializable, and their fields are all
 * Strings and primitives, so a single coupon can be serialized on its own while the beans around
 * it cannot. Nothing here computes totals: values are stored as received, with null for unset
 * references and 0 for unset ints.
 */
package com.quatelio.artfire.shop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The preview of an order to confirm: address, goods, freight and coupons (createOrderPreviewUrl reply).
 */
public class ShopOrderBean {
    private String message;
    private String resultType;
    /**
     * Null until set, and every address, total, cart and coupon value is reached through it.
     */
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
         * The address arrives as four separate Strings, and a preview without them leaves all four
         * null.
         */
        private String addressId;
        private String name;
        private String phoneNum;
        private String address;
        /**
         * freight, totalPrice and totalPoint are text. Adding freight to the goods price, for
         * example "8.00" plus "100.00" giving 108.00, needs parsing and throws on null or
         * non-numeric input.
         */
        private String freight;
        private String totalPrice;
        private String totalPoint;
        /**
         * A String count here, while each CommodityListBean holds its quantity as an int, so
         * comparing the sum of quantities with this value needs a parse.
         */
        private String totalCount;
        /**
         * An int flag that reads 0 when absent, so a missing value and a sent 0 cannot be told
         * apart.
         */
        private int isUseCoupon;
        /**
         * One entry per shop group. getCartList returns the stored list itself, so edits through
         * it change this bean.
         */
        private List<CartListBean> cartList;
        /**
         * A single object holding two lists, not a list itself, and it is null when the reply
         * carries no coupon block.
         */
        private CouponsListBean couponsList;

        public String getAddressId() {
            return addressId;
        }

        public void setAddressId(String addressId) {
            this.addressId = addressId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public void setPhoneNum(String phoneNum) {
            this.phoneNum = phoneNum;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getFreight() {
            return freight;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getTotalPoint() {
            return totalPoint;
        }

        public void setTotalPoint(String totalPoint) {
            this.totalPoint = totalPoint;
        }

        public String getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(String totalCount) {
            this.totalCount = totalCount;
        }

        public int getIsUseCoupon() {
            return isUseCoupon;
        }

        public void setIsUseCoupon(int isUseCoupon) {
            this.isUseCoupon = isUseCoupon;
        }

        public List<CartListBean> getCartList() {
            return cartList;
        }

        public void setCartList(List<CartListBean> cartList) {
            this.cartList = cartList;
        }

        public CouponsListBean getCouponsList() {
            return couponsList;
        }

        public void setCouponsList(CouponsListBean couponsList) {
            this.couponsList = couponsList;
        }

        /**
         * Groups goods under one shop name, and the goods list stays null if never set.
         */
        public static class CartListBean {
            private String shop;
            private List<CommodityListBean> commodityList;

            public String getShop() {
                return shop;
            }

            public void setShop(String shop) {
                this.shop = shop;
            }

            public List<CommodityListBean> getCommodityList() {
                return commodityList;
            }

            public void setCommodityList(List<CommodityListBean> commodityList) {
                this.commodityList = commodityList;
            }

            public static class CommodityListBean {
                /**
                 * The cart entry id is kept as a String, not as an int like couponId.
                 */
                private String cartId;
                private String title;
                private String listImg;
                private String specs;
                /**
                 * price is text and quantity an int, so a line total such as "12.50" times 2
                 * giving 25.00 needs the price parsed first.
                 */
                private String price;
                private int quantity;

                public String getCartId() {
                    return cartId;
                }

                public void setCartId(String cartId) {
                    this.cartId = cartId;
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

                public String getSpecs() {
                    return specs;
                }

                public void setSpecs(String specs) {
                    this.specs = specs;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public int getQuantity() {
                    return quantity;
                }

                public void setQuantity(int quantity) {
                    this.quantity = quantity;
                }
            }
        }

        /**
         * Not Serializable itself, unlike the two item classes it holds, so this wrapper cannot go
         * through Java serialization while the coupons in it can.
         */
        public static class CouponsListBean {
            private List<EffectiveListBean> effectiveList;
            private List<InvalidListBean> invalidList;

            public List<EffectiveListBean> getEffectiveList() {
                return effectiveList;
            }

            public void setEffectiveList(List<EffectiveListBean> effectiveList) {
                this.effectiveList = effectiveList;
            }

            public List<InvalidListBean> getInvalidList() {
                return invalidList;
            }

            public void setInvalidList(List<InvalidListBean> invalidList) {
                this.invalidList = invalidList;
            }

            /**
             * Implements Serializable and holds only Strings and primitives, so an instance
             * serializes with all its fields.
             */
            public static class EffectiveListBean implements Serializable {
                /**
                 * An int id, and only effective coupons carry one, since InvalidListBean has no
                 * couponId field.
                 */
                private int couponId;
                private String title;
                private String describe;
                private int type;
                /**
                 * Kept as a String here, although InvalidListBean and ShopDisCouponBean store
                 * number as a double, so code handling both kinds must convert one side.
                 */
                private String number;
                private String fullMoney;
                /**
                 * startTime and endTime are longs with no unit fixed here, and an absent value
                 * reads as 0.
                 */
                private long startTime;
                private long endTime;

                public int getCouponId() {
                    return couponId;
                }

                public void setCouponId(int couponId) {
                    this.couponId = couponId;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getDescribe() {
                    return describe;
                }

                public void setDescribe(String describe) {
                    this.describe = describe;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public String getNumber() {
                    return number;
                }

                public void setNumber(String number) {
                    this.number = number;
                }

                public String getFullMoney() {
                    return fullMoney;
                }

                public void setFullMoney(String fullMoney) {
                    this.fullMoney = fullMoney;
                }

                public long getStartTime() {
                    return startTime;
                }

                public void setStartTime(long startTime) {
                    this.startTime = startTime;
                }

                public long getEndTime() {
                    return endTime;
                }

                public void setEndTime(long endTime) {
                    this.endTime = endTime;
                }
            }

            /**
             * Has the same fields as EffectiveListBean minus couponId, with number as a double, so
             * an invalid coupon has no id to select it by.
             */
            public static class InvalidListBean implements Serializable {
                private String title;
                private String describe;
                private int type;
                /**
                 * A double, so a whole value such as 5 prints as 5.0 when shown through
                 * String.valueOf.
                 */
                private double number;
                private String fullMoney;
                private long startTime;
                private long endTime;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getDescribe() {
                    return describe;
                }

                public void setDescribe(String describe) {
                    this.describe = describe;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public double getNumber() {
                    return number;
                }

                public void setNumber(double number) {
                    this.number = number;
                }

                public String getFullMoney() {
                    return fullMoney;
                }

                public void setFullMoney(String fullMoney) {
                    this.fullMoney = fullMoney;
                }

                public long getStartTime() {
                    return startTime;
                }

                public void setStartTime(long startTime) {
                    this.startTime = startTime;
                }

                public long getEndTime() {
                    return endTime;
                }

                public void setEndTime(long endTime) {
                    this.endTime = endTime;
                }
            }
        }
    }
}
