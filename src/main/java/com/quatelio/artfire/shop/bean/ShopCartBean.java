/*
 * Models a cart reply as nested data: an envelope wraps a payload with a type code, the cart item
 * count, a total price text, a list of per-shop groups and a list of recommended products. Each
 * group names its shop, carries a group check flag and holds its commodity lines. Each line gives
 * cart, product and stock identifiers with title, image, specs, price, quantity, stock and a
 * selected code. Accessors only store and return values, and list getters hand back the held list
 * itself, so screens that toggle state or edit quantities change this object in place.
 */
package com.quatelio.artfire.shop.bean;

import java.util.List;

/**
 * The cart grouped by shop, with recommendations (getShopCartListUrl / dealShopCartUrl reply).
 * isGroupEdit and isEdit are screen state, not sent by the server.
 */
public class ShopCartBean {
    private String message;
    private String resultType;
    /**
     * Null until set; every cart and recommendation read goes through it.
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
         * An int code whose values are not interpreted here; it reads 0 when never set.
         */
        private int type;
        /**
         * Stored as given and never recomputed from cartList, so after local edits it can differ
         * from the lines' quantities until a new payload is set.
         */
        private int shoppingCartNum;
        /**
         * Kept as text, and nothing here adds up line prices: after a line priced "10.00" has its
         * quantity set from 1 to 3, this still holds whatever value was last set.
         */
        private String totalPrice;
        /**
         * Groups stay in the order given; a group whose commodity list is empty or null is still
         * kept as an entry.
         */
        private List<CartListBean> cartList;
        private List<RecommendListBean> recommendList;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getShoppingCartNum() {
            return shoppingCartNum;
        }

        public void setShoppingCartNum(int shoppingCartNum) {
            this.shoppingCartNum = shoppingCartNum;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public List<CartListBean> getCartList() {
            return cartList;
        }

        public void setCartList(List<CartListBean> cartList) {
            this.cartList = cartList;
        }

        public List<RecommendListBean> getRecommendList() {
            return recommendList;
        }

        public void setRecommendList(List<RecommendListBean> recommendList) {
            this.recommendList = recommendList;
        }

        public static class CartListBean {
            /**
             * Public and read or written directly, with no accessor; false on a new object.
             */
            public boolean isGroupEdit;
            private String shop;
            /**
             * Read through isGroupChecked, the boolean getter form; nothing here keeps it in step
             * with the selected values of the group's lines.
             */
            private boolean groupChecked;
            private List<CommodityListBean> commodityList;

            public String getShop() {
                return shop;
            }

            public void setShop(String shop) {
                this.shop = shop;
            }

            public boolean isGroupChecked() {
                return groupChecked;
            }

            public void setGroupChecked(boolean groupChecked) {
                this.groupChecked = groupChecked;
            }

            public List<CommodityListBean> getCommodityList() {
                return commodityList;
            }

            public void setCommodityList(List<CommodityListBean> commodityList) {
                this.commodityList = commodityList;
            }

            public static class CommodityListBean {
                /**
                 * Public like isGroupEdit, false on a new object, and independent of selected:
                 * changing one leaves the other as it was.
                 */
                public boolean isEdit;
                /**
                 * cartId, productId and stockId are three separate text identifiers; none is
                 * checked for null or format here.
                 */
                private String cartId;
                private String productId;
                private String stockId;
                private String title;
                private String listImg;
                private String specs;
                /**
                 * Text price stored alongside priceType, an int code that this class does not
                 * interpret.
                 */
                private String price;
                private int priceType;
                /**
                 * quantity and stock are plain ints with no bound check: a setter accepts 0, a
                 * negative value or a quantity above stock without complaint.
                 */
                private int quantity;
                private int stock;
                /**
                 * An int rather than a boolean, so callers compare it against a code; it reads 0
                 * on a new object.
                 */
                private int selected;

                public String getCartId() {
                    return cartId;
                }

                public void setCartId(String cartId) {
                    this.cartId = cartId;
                }

                public String getProductId() {
                    return productId;
                }

                public void setProductId(String productId) {
                    this.productId = productId;
                }

                public String getStockId() {
                    return stockId;
                }

                public void setStockId(String stockId) {
                    this.stockId = stockId;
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

                public int getPriceType() {
                    return priceType;
                }

                public void setPriceType(int priceType) {
                    this.priceType = priceType;
                }

                public int getQuantity() {
                    return quantity;
                }

                public void setQuantity(int quantity) {
                    this.quantity = quantity;
                }

                public int getStock() {
                    return stock;
                }

                public void setStock(int stock) {
                    this.stock = stock;
                }

                public int getSelected() {
                    return selected;
                }

                public void setSelected(int selected) {
                    this.selected = selected;
                }
            }
        }

        /**
         * Unlike cart lines, all fields of a recommendation, counts included, are strings, so
         * sellCount needs parsing before any arithmetic.
         */
        public static class RecommendListBean {
            private String id;
            /**
             * A second identifier kept beside id; no code here links the two.
             */
            private String miid;
            private String title;
            private String listImg;
            private String price;
            private String vipPrice;
            /**
             * price, vipPrice and discountPrice are three independent texts; nothing here picks
             * which one applies.
             */
            private String discountPrice;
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
