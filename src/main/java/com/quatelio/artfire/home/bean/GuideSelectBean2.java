/*
 * Holds a list of selectable tabs, each with an image, a name, an int tabId and a select flag,
 * read and written only through getters and setters.
 */
package com.quatelio.artfire.home.bean;

import java.util.List;

/**
 * 引导页第二步：感兴趣的画种（本地 JSON）。
 */
public class GuideSelectBean2 {
    /**
     * Null until set; getList() returns the same list object that setList() stored, not a copy.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String showImg;
        private String tabName;
        private int tabId;
        /**
         * Defaults to false; isSelect() is the JavaBeans boolean getter, which gives the property
         * name select.
         */
        private boolean select;

        public String getShowImg() {
            return showImg;
        }

        public void setShowImg(String showImg) {
            this.showImg = showImg;
        }

        public String getTabName() {
            return tabName;
        }

        public void setTabName(String tabName) {
            this.tabName = tabName;
        }

        public int getTabId() {
            return tabId;
        }

        public void setTabId(int tabId) {
            this.tabId = tabId;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
