/*
 * Mirrors an order-list reply as nested mutable classes. It holds an envelope with message, result
 * type and log message, a list holder, and for each order its status codes, money, products and
 * spell data with a share link and people list. Each class only stores what its setters receive;
 * nothing computes, validates or cross-checks values. None of the classes implements Serializable
 * or Parcelable, so an order cannot be put into an Intent or Bundle as an object as it stands.
 */
package com.quatelio.artfire.shop.bean;

import java.util.List;

/**
 * One page of the user's shop orders of one status (getOrderListUrl reply).
 */
public class MyShopOrderBean {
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

    /**
     * Until setList runs, getList returns null rather than an empty list, so callers that iterate
     * it need a null check.
     */
    public static class AppendDataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One order. Its int fields hold raw codes exactly as received; this class defines no
         * constants or meanings for them.
         */
        public static class ListBean {
            /**
             * orderId is a String, so ids are compared as text: use equals, not ==, and expect no
             * numeric ordering.
             */
            private String orderId;
            private int orderType;
            private int orderStatus;
            private int cancelType;
            /**
             * isCancel and isComment are ints rather than booleans, so any value other than the
             * ones a caller tests for passes through unchanged.
             */
            private int isCancel;
            private int isComment;
            /**
             * Money is kept as text, and string comparison does not order amounts:
             * "10.00".compareTo("9.00") is negative because '1' sorts before '9', so parse before
             * comparing or summing.
             */
            private String payMoney;
            private String shop;
            /**
             * productList and spell stay null unless set; an order with no spell data simply has
             * spell == null.
             */
            private List<ProductListBean> productList;
            private SpellBean spell;

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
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

            public int getCancelType() {
                return cancelType;
            }

            public void setCancelType(int cancelType) {
                this.cancelType = cancelType;
            }

            public int getIsCancel() {
                return isCancel;
            }

            public void setIsCancel(int isCancel) {
                this.isCancel = isCancel;
            }

            public int getIsComment() {
                return isComment;
            }

            public void setIsComment(int isComment) {
                this.isComment = isComment;
            }

            public String getPayMoney() {
                return payMoney;
            }

            public void setPayMoney(String payMoney) {
                this.payMoney = payMoney;
            }

            public String getShop() {
                return shop;
            }

            public void setShop(String shop) {
                this.shop = shop;
            }

            public List<ProductListBean> getProductList() {
                return productList;
            }

            public void setProductList(List<ProductListBean> productList) {
                this.productList = productList;
            }

            public SpellBean getSpell() {
                return spell;
            }

            public void setSpell(SpellBean spell) {
                this.spell = spell;
            }

            /**
             * One product line of an order. quantity is an int while totalMoney is text, and
             * nothing here checks that totalMoney matches quantity times any price.
             */
            public static class ProductListBean {
                /**
                 * mpid, commentId and stockId are opaque string ids with no format checks here.
                 */
                private String mpid;
                private String commentId;
                private String stockId;
                private String title;
                private String listImg;
                private String specs;
                /**
                 * Whole units only; negative values are not rejected here.
                 */
                private int quantity;
                private String totalMoney;

                public String getMpid() {
                    return mpid;
                }

                public void setMpid(String mpid) {
                    this.mpid = mpid;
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

                public int getQuantity() {
                    return quantity;
                }

                public void setQuantity(int quantity) {
                    this.quantity = quantity;
                }

                public String getTotalMoney() {
                    return totalMoney;
                }

                public void setTotalMoney(String totalMoney) {
                    this.totalMoney = totalMoney;
                }
            }

            /**
             * Spell data attached to an order: a share description plus a list of people entries.
             */
            public static class SpellBean {
                /**
                 * This ShareBean is the nested class declared below, not
                 * com.quatelio.artfire.share.ShareBean. Inside SpellBean the simple name resolves
                 * to the member class, so the two cannot be swapped without a qualified name.
                 */
                private ShareBean share;
                private List<SpellPeopleListBean> spellPeopleList;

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

                /**
                 * Four share strings for the order. It has no relation to the Serializable
                 * share-screen bean of the same simple name, so copying one into the other must be
                 * done field by field.
                 */
                public static class ShareBean {
                    private String shareTitle;
                    private String shareDesc;
                    /**
                     * shareImg and shareUrl are plain strings with no URL check.
                     */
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
                 * One person in the spell list, with umiid as a string id.
                 */
                public static class SpellPeopleListBean {
                    private String umiid;
                    private String name;
                    private String icon;
                    /**
                     * ishead is an int flag kept as received; nothing here limits it to 0 or 1 or
                     * ensures that only one entry in the list has it set.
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
        }
    }
}
