/*
 * Holds one reply of the group-buy detail request as nested mutable data. The outer object carries
 * message, result type and log text. appendData holds the product with its stock id, specs,
 * prices, status and end time, plus a share block, the list of people in the group and a list of
 * recommended products. Each nested class is a static member, so it can be created without an
 * outer instance and filled through its setters alone. No method computes or checks anything:
 * getters return exactly what was set, unset references are null and unset ints are 0.
 */
package com.quatelio.artfire.shop.bean;

import java.util.List;

/**
 * One shop group-buy with its members (getProductSpellGroupDetailUrl reply).
 */
public class ShopGroupDetailBean {
    private String message;
    private String resultType;
    /**
     * Every section of the detail hangs off this field, and it stays null until set, so each read
     * through it needs a null check first.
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
         * Ids are held as Strings, so comparing them with ids typed as int elsewhere needs a
         * conversion, and equality between two of them must use equals rather than ==.
         */
        private String productId;
        private String productName;
        private String stockId;
        private String specs;
        private String listImg;
        /**
         * Both prices arrive as text. Any arithmetic, such as the saving from "99.00" down to
         * "79.00" giving 20.00, needs parsing first, and Double.parseDouble throws on a null or
         * non-numeric value.
         */
        private String originalPrice;
        private String spellPrice;
        /**
         * An int status, so when the reply omits it, it reads as 0 and cannot be told apart from a
         * sent 0.
         */
        private int spellStatus;
        /**
         * Text rather than a number, so the count must be parsed before it is compared or used in
         * arithmetic.
         */
        private String poorPeopleNum;
        /**
         * Unlike the long start and end times on the coupon beans, this end time is a String, so
         * countdown code must parse it rather than use it as a number.
         */
        private String endTime;
        /**
         * A single nested object, not a list, and null when the reply carries no share block.
         */
        private ShareBean share;
        /**
         * getSpellPeopleList and getRecommendList return the stored list references, so a caller
         * that sorts or edits them changes this bean's contents.
         */
        private List<SpellPeopleListBean> spellPeopleList;
        private List<RecommendListBean> recommendList;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getStockId() {
            return stockId;
        }

        public void setStockId(String stockId) {
            this.stockId = stockId;
        }

        public String getSpecs() {
            return specs;
        }

        public void setSpecs(String specs) {
            this.specs = specs;
        }

        public String getListImg() {
            return listImg;
        }

        public void setListImg(String listImg) {
            this.listImg = listImg;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getSpellPrice() {
            return spellPrice;
        }

        public void setSpellPrice(String spellPrice) {
            this.spellPrice = spellPrice;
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

        public ShareBean getShare() {
            return share;
        }

        public void setShare(ShareBean share) {
            this.share = share;
        }

        public List<SpellPeopleListBean> getSpellPeopleList() {
            return spellPeopleList;
        }

        public void setSpellPeopleList(List<SpellPeopleListBean> spellPeopleList) {
            this.spellPeopleList = spellPeopleList;
        }

        public List<RecommendListBean> getRecommendList() {
            return recommendList;
        }

        public void setRecommendList(List<RecommendListBean> recommendList) {
            this.recommendList = recommendList;
        }

        /**
         * Four text fields, none of which this class checks for null or emptiness before it hands
         * them out.
         */
        public static class ShareBean {
            private String shareTitle;
            private String shareDesc;
            private String shareImg;
            private String shareUrl;

            public String getShareTitle() {
                return shareTitle;
            }

            public void setShareTitle(String shareTitle) {
                this.shareTitle = shareTitle;
            }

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

            public String getShareUrl() {
                return shareUrl;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }
        }

        /**
         * One member of the group, and the order of the list is whatever the setter received.
         */
        public static class SpellPeopleListBean {
            private String umiid;
            private String name;
            private String icon;
            /**
             * An int flag, so an absent value reads as 0.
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

        /**
         * A separate class from ShopHomeBean.AppendDataBean.RecommendListBean despite the same
         * simple name. This one also carries discountPrice and sellCount, so the two cannot be
         * assigned to each other, and an import must say which one is meant.
         */
        public static class RecommendListBean {
            private String id;
            private String miid;
            private String title;
            private String listImg;
            private String price;
            private String vipPrice;
            private String discountPrice;
            /**
             * A String count, so sorting by it compares text: "9" sorts after "10" unless both are
             * parsed first.
             */
            private String sellCount;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMiid() {
                return miid;
            }

            public void setMiid(String miid) {
                this.miid = miid;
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

            public String getDiscountPrice() {
                return discountPrice;
            }

            public void setDiscountPrice(String discountPrice) {
                this.discountPrice = discountPrice;
            }

            public String getSellCount() {
                return sellCount;
            }

            public void setSellCount(String sellCount) {
                this.sellCount = sellCount;
            }
        }
    }
}
