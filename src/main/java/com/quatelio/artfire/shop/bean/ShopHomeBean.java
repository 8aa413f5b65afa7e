/*
 * Holds one reply of the mall home page request as nested mutable data. appendData groups the
 * page's sections: a banner list, three product lists that share the SpellListBean shape, a
 * best-seller list, a recommend list, and the end time of the seckill section. The classes only
 * store values. Getters return what the setters were given, with null for unset lists and 0 for
 * unset ints. Because spellList, seckillList and pointList share one item class, changing
 * SpellListBean changes all three at once.
 */
package com.quatelio.artfire.shop.bean;

import java.util.List;

/**
 * The mall home page (getMallHomepageUrl reply).
 */
public class ShopHomeBean {
    private String message;
    private String resultType;
    /**
     * Null until set, so a page built from it must check it before reading any section.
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
         * The only time value on the page, and it is a String, so a countdown needs to parse it
         * first.
         */
        private String seckillEndTime;
        private List<BannerBean> banner;
        private List<SpellListBean> spellList;
        /**
         * Typed with SpellListBean rather than a class of its own, so seckill items carry exactly
         * id, miid, listImg, price and discountPrice and no title.
         */
        private List<SpellListBean> seckillList;
        private List<BestListBean> bestList;
        /**
         * Also uses SpellListBean, so a field added there appears in spellList, seckillList and
         * pointList alike.
         */
        private List<SpellListBean> pointList;
        private List<RecommendListBean> recommendList;

        public String getSeckillEndTime() {
            return seckillEndTime;
        }

        public void setSeckillEndTime(String seckillEndTime) {
            this.seckillEndTime = seckillEndTime;
        }

        /**
         * Each list getter returns the stored reference, and each list is null when not set, so
         * iterate only after a null check.
         */
        public List<BannerBean> getBanner() {
            return banner;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        public List<SpellListBean> getSpellList() {
            return spellList;
        }

        public void setSpellList(List<SpellListBean> spellList) {
            this.spellList = spellList;
        }

        public List<SpellListBean> getSeckillList() {
            return seckillList;
        }

        public void setSeckillList(List<SpellListBean> seckillList) {
            this.seckillList = seckillList;
        }

        public List<BestListBean> getBestList() {
            return bestList;
        }

        public void setBestList(List<BestListBean> bestList) {
            this.bestList = bestList;
        }

        public List<SpellListBean> getPointList() {
            return pointList;
        }

        public void setPointList(List<SpellListBean> pointList) {
            this.pointList = pointList;
        }

        public List<RecommendListBean> getRecommendList() {
            return recommendList;
        }

        public void setRecommendList(List<RecommendListBean> recommendList) {
            this.recommendList = recommendList;
        }

        /**
         * One banner slide: besides the image it carries three int codes and three String targets
         * (paramId, miid, webUrl), and any of those Strings may be null.
         */
        public static class BannerBean {
            private String bannerImg;
            /**
             * type, columnType and courseType read as 0 when absent, so a missing code and a sent
             * 0 look the same.
             */
            private int type;
            private int columnType;
            private int courseType;
            private String paramId;
            private String miid;
            private String webUrl;

            public String getBannerImg() {
                return bannerImg;
            }

            public void setBannerImg(String bannerImg) {
                this.bannerImg = bannerImg;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getColumnType() {
                return columnType;
            }

            public void setColumnType(int columnType) {
                this.columnType = columnType;
            }

            public int getCourseType() {
                return courseType;
            }

            public void setCourseType(int courseType) {
                this.courseType = courseType;
            }

            public String getParamId() {
                return paramId;
            }

            public void setParamId(String paramId) {
                this.paramId = paramId;
            }

            public String getMiid() {
                return miid;
            }

            public void setMiid(String miid) {
                this.miid = miid;
            }

            public String getWebUrl() {
                return webUrl;
            }

            public void setWebUrl(String webUrl) {
                this.webUrl = webUrl;
            }
        }

        /**
         * Carries no title field, unlike BestListBean and RecommendListBean, so a view of these
         * items has only the image and the two prices as text.
         */
        public static class SpellListBean {
            private String id;
            private String miid;
            private String listImg;
            private String price;
            private String discountPrice;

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

        /**
         * Differs from the other item shapes by having title and sellCount but no price.
         */
        public static class BestListBean {
            private String id;
            private String miid;
            private String title;
            private String listImg;
            /**
             * A String, so numeric sorting or comparison needs parsing, because as text "9" sorts
             * after "10".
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

            public String getSellCount() {
                return sellCount;
            }

            public void setSellCount(String sellCount) {
                this.sellCount = sellCount;
            }
        }

        /**
         * Has price and vipPrice but, unlike the recommend item in ShopGroupDetailBean, no
         * discountPrice or sellCount, and the two classes share only a simple name.
         */
        public static class RecommendListBean {
            private String id;
            private String miid;
            private String title;
            private String listImg;
            /**
             * Prices are Strings, so to show a difference such as price "120" and vipPrice "100"
             * giving 20, both must be parsed, which throws on null.
             */
            private String price;
            private String vipPrice;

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
        }
    }
}
