/*
 * Holds a two-level category tree as plain data: the envelope's payload lists groups, each group
 * has a title and its own list of entries, and each entry carries an id, a name and an image. Both
 * levels use a field named list, so the outer getList yields ListBeanX groups and the inner
 * getList yields ListBean entries; the types, not the names, tell them apart. Accessors store and
 * return references as given.
 */
package com.quatelio.artfire.shop.bean;

import java.util.List;

/**
 * The product categories, each with its groups (getProductCategoryListUrl reply).
 */
public class ShopClassBean {
    private String message;
    private String resultType;
    /**
     * Null until set; reading the tree starts here.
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
        private List<ListBeanX> list;

        public List<ListBeanX> getList() {
            return list;
        }

        public void setList(List<ListBeanX> list) {
            this.list = list;
        }

        /**
         * One group; its list may be empty or null independently of the other groups, so callers
         * check each one.
         */
        public static class ListBeanX {
            private String title;
            private List<ListBean> list;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public static class ListBean {
                private String id;
                private String name;
                /**
                 * Image address kept as text, neither loaded nor validated here.
                 */
                private String listImg;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getListImg() {
                    return listImg;
                }

                public void setListImg(String listImg) {
                    this.listImg = listImg;
                }
            }
        }
    }
}
