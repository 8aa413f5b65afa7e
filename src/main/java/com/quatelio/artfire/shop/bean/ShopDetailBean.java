/*
 * Models one product page as plain data. The payload holds title, description and favorable texts,
 * a comment count, a web address, int values for current points, collect and point-sell codes and
 * cart count, image addresses, stock options, a group-buy block, a seckill block, share data and a
 * short comment list. Each stock option carries its own prices, a points price, a stock count and
 * key-value pairs describing it. The comment list reuses the review entry class from
 * ShopCommentBean. Accessors store and return values as given.
 */
package com.quatelio.artfire.shop.bean;

import java.util.List;

/**
 * One product with its stocks, group-buy, seckill and reviews (getProductDetailUrl reply).
 */
public class ShopDetailBean {
    private String message;
    private String resultType;
    /**
     * Null until set; every product field below is reached through it.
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
        private String title;
        private String des;
        private String favorable;
        /**
         * A count kept as text, so it must be parsed before comparing: as strings, "9" sorts after
         * "12".
         */
        private String commentNum;
        private String webUrl;
        /**
         * currentPoint, isCollect, isPointSell and shoppingCartNum read 0 until set; isCollect and
         * isPointSell are int codes that this class does not interpret.
         */
        private int currentPoint;
        private int isCollect;
        private int isPointSell;
        /**
         * Separate from the count in ShopCartBean; nothing here keeps the two in step.
         */
        private int shoppingCartNum;
        /**
         * Plain address strings, unlike review images, which are objects with size data.
         */
        private List<String> imgList;
        /**
         * One entry per stock option, in the order given; it may be null or empty.
         */
        private List<StockListBean> stockList;
        private SpellBean spell;
        private SeckillBean seckill;
        private ShareBean share;
        /**
         * Typed with ShopCommentBean's review entry, so that class's fields and image list appear
         * here unchanged, and editing that class reshapes this reply too.
         */
        private List<ShopCommentBean.AppendDataBean.ListBean> commentList;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public String getFavorable() {
            return favorable;
        }

        public void setFavorable(String favorable) {
            this.favorable = favorable;
        }

        public String getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(String commentNum) {
            this.commentNum = commentNum;
        }

        public String getWebUrl() {
            return webUrl;
        }

        public void setWebUrl(String webUrl) {
            this.webUrl = webUrl;
        }

        public int getCurrentPoint() {
            return currentPoint;
        }

        public void setCurrentPoint(int currentPoint) {
            this.currentPoint = currentPoint;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public int getIsPointSell() {
            return isPointSell;
        }

        public void setIsPointSell(int isPointSell) {
            this.isPointSell = isPointSell;
        }

        public int getShoppingCartNum() {
            return shoppingCartNum;
        }

        public void setShoppingCartNum(int shoppingCartNum) {
            this.shoppingCartNum = shoppingCartNum;
        }

        public List<String> getImgList() {
            return imgList;
        }

        public void setImgList(List<String> imgList) {
            this.imgList = imgList;
        }

        public List<StockListBean> getStockList() {
            return stockList;
        }

        public void setStockList(List<StockListBean> stockList) {
            this.stockList = stockList;
        }

        public SpellBean getSpell() {
            return spell;
        }

        public void setSpell(SpellBean spell) {
            this.spell = spell;
        }

        public SeckillBean getSeckill() {
            return seckill;
        }

        public void setSeckill(SeckillBean seckill) {
            this.seckill = seckill;
        }

        public ShareBean getShare() {
            return share;
        }

        public void setShare(ShareBean share) {
            this.share = share;
        }

        public List<ShopCommentBean.AppendDataBean.ListBean> getCommentList() {
            return commentList;
        }

        public void setCommentList(List<ShopCommentBean.AppendDataBean.ListBean> commentList) {
            this.commentList = commentList;
        }

        /**
         * A stock option with four price texts, an int points price and an int stock; nothing here
         * picks which price applies.
         */
        public static class StockListBean {
            /**
             * An identifier text for this option, not checked against anything here.
             */
            private String miid;
            private String imageUrl;
            private String price;
            private String vipPrice;
            private String spellPrice;
            private String seckillPrice;
            /**
             * The field and both accessors share the spelling pointPirce, so a rename changes all
             * three together; as an int, unlike the text prices beside it, 0 is both the unset
             * value and a possible real value.
             */
            private int pointPirce;
            /**
             * A plain int that reads 0 on a new object, with no check against negatives.
             */
            private int stock;
            /**
             * Key-value text pairs describing the option; a List enforces no uniqueness, so the
             * same key may appear more than once.
             */
            private List<ListBean> list;

            public String getMiid() {
                return miid;
            }

            public void setMiid(String miid) {
                this.miid = miid;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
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

            public String getSpellPrice() {
                return spellPrice;
            }

            public void setSpellPrice(String spellPrice) {
                this.spellPrice = spellPrice;
            }

            public String getSeckillPrice() {
                return seckillPrice;
            }

            public void setSeckillPrice(String seckillPrice) {
                this.seckillPrice = seckillPrice;
            }

            public int getPointPirce() {
                return pointPirce;
            }

            public void setPointPirce(int pointPirce) {
                this.pointPirce = pointPirce;
            }

            public int getStock() {
                return stock;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * A single pair; neither key nor value is checked for null.
             */
            public static class ListBean {
                private String key;
                private String value;

                public String getKey() {
                    return key;
                }

                public void setKey(String key) {
                    this.key = key;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }
        }

        /**
         * Group-buy block: isSpell is an int code reading 0 until set, spellNum and spellPrice are
         * texts, and spellList holds the listed groups.
         */
        public static class SpellBean {
            private int isSpell;
            /**
             * A number kept as text, so it must be parsed before any numeric comparison, as with
             * commentNum.
             */
            private String spellNum;
            private String spellPrice;
            /**
             * End time as text, with no parsing or time zone handling in this class.
             */
            private String endTime;
            private List<SpellListBean> spellList;

            public int getIsSpell() {
                return isSpell;
            }

            public void setIsSpell(int isSpell) {
                this.isSpell = isSpell;
            }

            public String getSpellNum() {
                return spellNum;
            }

            public void setSpellNum(String spellNum) {
                this.spellNum = spellNum;
            }

            public String getSpellPrice() {
                return spellPrice;
            }

            public void setSpellPrice(String spellPrice) {
                this.spellPrice = spellPrice;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public List<SpellListBean> getSpellList() {
                return spellList;
            }

            public void setSpellList(List<SpellListBean> spellList) {
                this.spellList = spellList;
            }

            /**
             * One listed group: id and umiid are two identifiers, name and headimg are display
             * texts, and spellNum, joinNum and endTime are also texts.
             */
            public static class SpellListBean {
                private String id;
                private String umiid;
                private String name;
                private String headimg;
                private String spellNum;
                /**
                 * Text like spellNum; nothing here checks that it stays at or below spellNum.
                 */
                private String joinNum;
                private String endTime;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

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

                public String getHeadimg() {
                    return headimg;
                }

                public void setHeadimg(String headimg) {
                    this.headimg = headimg;
                }

                public String getSpellNum() {
                    return spellNum;
                }

                public void setSpellNum(String spellNum) {
                    this.spellNum = spellNum;
                }

                public String getJoinNum() {
                    return joinNum;
                }

                public void setJoinNum(String joinNum) {
                    this.joinNum = joinNum;
                }

                public String getEndTime() {
                    return endTime;
                }

                public void setEndTime(String endTime) {
                    this.endTime = endTime;
                }
            }
        }

        /**
         * Seckill block: isSeckill is an int code reading 0 until set, with its price and end time
         * as texts; each stock option also has its own seckillPrice, and nothing here keeps them
         * equal.
         */
        public static class SeckillBean {
            private int isSeckill;
            private String seckillPrice;
            private String endTime;

            public int getIsSeckill() {
                return isSeckill;
            }

            public void setIsSeckill(int isSeckill) {
                this.isSeckill = isSeckill;
            }

            public String getSeckillPrice() {
                return seckillPrice;
            }

            public void setSeckillPrice(String seckillPrice) {
                this.seckillPrice = seckillPrice;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }
        }

        /**
         * Share data as four texts; none is checked or encoded here, and any may be null.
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
    }
}
