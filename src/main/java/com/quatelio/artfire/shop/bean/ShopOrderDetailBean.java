/*
 * Holds one order's full detail as plain data, with no logic of its own. The top-level envelope of
 * message, resultType and logMessage wraps an AppendDataBean. That bean carries the order's ids,
 * status codes, amounts and message, plus nested beans for contact, bill, latest progress and the
 * group-buy spell. It also holds two lists: shops, each with its commodities, and recommended
 * products. Each method only reads or writes one field, so nothing is validated or derived, and no
 * call order is needed. Callers must handle nulls at every level, since any nested bean or list
 * may be unset.
 */
package com.quatelio.artfire.shop.bean;

import java.util.List;

/**
 * One order with its goods, contact, bill, group-buy and recommendations (getOrderDetailUrl reply).
 */
public class ShopOrderDetailBean {
    private String message;
    private String resultType;
    /**
     * Null until set; every nested read such as getAppendData().getContact().getLinkPhone() needs
     * a null check at each step, since no getter substitutes a default.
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

    /**
     * Static nested, so it is built on its own. A fresh instance reads 0 from every int field, 0L
     * from orderTime, and null from every String, bean and list.
     */
    public static class AppendDataBean {
        private String orderId;
        private String orderNum;
        /**
         * The int codes here, including orderStatus, cancelType, isComment and isPointSell, are
         * stored as raw numbers. Nothing in this class maps them to meanings, so a value of 0 is
         * the same whether it was set or never set.
         */
        private int orderType;
        private int orderStatus;
        /**
         * Text kept beside orderStatus; the two are set separately, so nothing here keeps them in
         * step.
         */
        private String statusDes;
        /**
         * A long, so values past the int range fit without overflow; this class fixes no unit or
         * time zone.
         */
        private long orderTime;
        /**
         * Stored as text and never updated by this class, so it stays as set until setCountDown is
         * called again.
         */
        private String countDown;
        private int cancelType;
        private int isComment;
        private int isPointSell;
        /**
         * Like the other amounts and totalPoint, this is a String; nothing checks that payMoney
         * relates to orderMoney, freightMoney and discountMoney, so a caller that recomputes
         * totals must parse each one itself.
         */
        private String orderMoney;
        private String freightMoney;
        private String discountMoney;
        private String payMoney;
        private String totalPoint;
        private String leaveMessage;
        /**
         * Holds linkMan, linkPhone and detailAddress as separate strings, with no formatting or
         * check applied.
         */
        private ContactBean contact;
        /**
         * An int type plus a title string; no value of type is given meaning in this class.
         */
        private BillBean bill;
        /**
         * Same two fields as the cancel-progress list entries, but a separate type, so instances
         * of one cannot be passed where the other is expected.
         */
        private LatestProgressBean latestProgress;
        /**
         * Group-buy data; may be null when unset, so a caller must check it before reading joinId
         * or the people list.
         */
        private SpellBean spell;
        /**
         * Two levels deep: each ShopListBean names a shop and holds its own commodity list, so
         * walking every item needs a nested loop, with null checks on both lists.
         */
        private List<ShopListBean> shopList;
        /**
         * Like the other lists, stored and returned by reference with no copy, so edits through
         * the getter change this bean.
         */
        private List<RecommendListBean> recommendList;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getStatusDes() {
            return statusDes;
        }

        public void setStatusDes(String statusDes) {
            this.statusDes = statusDes;
        }

        public long getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(long orderTime) {
            this.orderTime = orderTime;
        }

        public String getCountDown() {
            return countDown;
        }

        public void setCountDown(String countDown) {
            this.countDown = countDown;
        }

        public int getCancelType() {
            return cancelType;
        }

        public void setCancelType(int cancelType) {
            this.cancelType = cancelType;
        }

        public int getIsComment() {
            return isComment;
        }

        public void setIsComment(int isComment) {
            this.isComment = isComment;
        }

        public int getIsPointSell() {
            return isPointSell;
        }

        public void setIsPointSell(int isPointSell) {
            this.isPointSell = isPointSell;
        }

        public String getOrderMoney() {
            return orderMoney;
        }

        public void setOrderMoney(String orderMoney) {
            this.orderMoney = orderMoney;
        }

        public String getFreightMoney() {
            return freightMoney;
        }

        public void setFreightMoney(String freightMoney) {
            this.freightMoney = freightMoney;
        }

        public String getDiscountMoney() {
            return discountMoney;
        }

        public void setDiscountMoney(String discountMoney) {
            this.discountMoney = discountMoney;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(String payMoney) {
            this.payMoney = payMoney;
        }

        public String getTotalPoint() {
            return totalPoint;
        }

        public void setTotalPoint(String totalPoint) {
            this.totalPoint = totalPoint;
        }

        public String getLeaveMessage() {
            return leaveMessage;
        }

        public void setLeaveMessage(String leaveMessage) {
            this.leaveMessage = leaveMessage;
        }

        public ContactBean getContact() {
            return contact;
        }

        public void setContact(ContactBean contact) {
            this.contact = contact;
        }

        public BillBean getBill() {
            return bill;
        }

        public void setBill(BillBean bill) {
            this.bill = bill;
        }

        public LatestProgressBean getLatestProgress() {
            return latestProgress;
        }

        public void setLatestProgress(LatestProgressBean latestProgress) {
            this.latestProgress = latestProgress;
        }

        public SpellBean getSpell() {
            return spell;
        }

        public void setSpell(SpellBean spell) {
            this.spell = spell;
        }

        public List<ShopListBean> getShopList() {
            return shopList;
        }

        public void setShopList(List<ShopListBean> shopList) {
            this.shopList = shopList;
        }

        public List<RecommendListBean> getRecommendList() {
            return recommendList;
        }

        public void setRecommendList(List<RecommendListBean> recommendList) {
            this.recommendList = recommendList;
        }

        /**
         * Static nested and self-contained; all three fields start null.
         */
        public static class ContactBean {
            private String linkMan;
            private String linkPhone;
            private String detailAddress;

            public String getLinkMan() {
                return linkMan;
            }

            public void setLinkMan(String linkMan) {
                this.linkMan = linkMan;
            }

            public String getLinkPhone() {
                return linkPhone;
            }

            public void setLinkPhone(String linkPhone) {
                this.linkPhone = linkPhone;
            }

            public String getDetailAddress() {
                return detailAddress;
            }

            public void setDetailAddress(String detailAddress) {
                this.detailAddress = detailAddress;
            }
        }

        /**
         * type defaults to 0 when unset, the same value as an explicit 0.
         */
        public static class BillBean {
            private int type;
            private String title;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Each field is plain text; time is not parsed, so no comparison or sorting is possible
         * here without parsing first.
         */
        public static class LatestProgressBean {
            private String describe;
            private String time;

            public String getDescribe() {
                return describe;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }

        public static class SpellBean {
            private String joinId;
            private int spellStatus;
            /**
             * Stored as a String, not a number, so counting needs parsing by the caller;
             * spellStatus beside it is a raw int.
             */
            private String poorPeopleNum;
            /**
             * Text, not a time type, so nothing here checks that it is in the future.
             */
            private String endTime;
            /**
             * One entry per member, each with umiid, name, icon and ishead; null until set.
             */
            private List<SpellPeopleListBean> spellPeopleList;

            public String getJoinId() {
                return joinId;
            }

            public void setJoinId(String joinId) {
                this.joinId = joinId;
            }

            public int getSpellStatus() {
                return spellStatus;
            }

            public void setSpellStatus(int spellStatus) {
                this.spellStatus = spellStatus;
            }

            public String getPoorPeopleNum() {
                return poorPeopleNum;
            }

            public void setPoorPeopleNum(String poorPeopleNum) {
                this.poorPeopleNum = poorPeopleNum;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public List<SpellPeopleListBean> getSpellPeopleList() {
                return spellPeopleList;
            }

            public void setSpellPeopleList(List<SpellPeopleListBean> spellPeopleList) {
                this.spellPeopleList = spellPeopleList;
            }

            /**
             * Static nested inside SpellBean; unset strings are null and ishead is 0.
             */
            public static class SpellPeopleListBean {
                private String umiid;
                private String name;
                private String icon;
                /**
                 * A raw int; no value is given meaning here, and nothing stops more than one entry
                 * from carrying the same value.
                 */
                private int ishead;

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

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public int getIshead() {
                    return ishead;
                }

                public void setIshead(int ishead) {
                    this.ishead = ishead;
                }
            }
        }

        /**
         * Groups commodities under one shop string; nothing checks that the commodity list is
         * non-empty.
         */
        public static class ShopListBean {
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
                 * Three separate id strings kept side by side; any of them may be null, and
                 * nothing links them to each other.
                 */
                private String commodityId;
                private String commentId;
                private String stockId;
                private String name;
                private String coverUrl;
                private String specs;
                /**
                 * money is a String while quantity is an int, so a line total such as money
                 * "12.50" times quantity 2 needs parsing first, to give 25.00.
                 */
                private String money;
                private int quantity;
                /**
                 * A raw int flag; not interpreted here.
                 */
                private int isAddCart;

                public String getCommodityId() {
                    return commodityId;
                }

                public void setCommodityId(String commodityId) {
                    this.commodityId = commodityId;
                }

                public String getCommentId() {
                    return commentId;
                }

                public void setCommentId(String commentId) {
                    this.commentId = commentId;
                }

                public String getStockId() {
                    return stockId;
                }

                public void setStockId(String stockId) {
                    this.stockId = stockId;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getCoverUrl() {
                    return coverUrl;
                }

                public void setCoverUrl(String coverUrl) {
                    this.coverUrl = coverUrl;
                }

                public String getSpecs() {
                    return specs;
                }

                public void setSpecs(String specs) {
                    this.specs = specs;
                }

                public String getMoney() {
                    return money;
                }

                public void setMoney(String money) {
                    this.money = money;
                }

                public int getQuantity() {
                    return quantity;
                }

                public void setQuantity(int quantity) {
                    this.quantity = quantity;
                }

                public int getIsAddCart() {
                    return isAddCart;
                }

                public void setIsAddCart(int isAddCart) {
                    this.isAddCart = isAddCart;
                }
            }
        }

        /**
         * Same five string fields as the search and coupon list entries, but a distinct type, so
         * each must be mapped by hand to reuse code.
         */
        public static class RecommendListBean {
            private String id;
            private String title;
            private String listImg;
            /**
             * Both prices are Strings; any comparison between price and vipPrice needs parsing,
             * and either may be null.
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
