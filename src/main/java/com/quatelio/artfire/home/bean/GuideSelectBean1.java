/*
 * Holds a list of selectable options, each with a name, a time text, an int id and a check flag,
 * all read and written through plain getters and setters.
 */
package com.quatelio.artfire.home.bean;

import java.util.List;

/**
 * 引导页第一步：学画经历选项（本地 JSON）。
 */
public class GuideSelectBean1 {
    /**
     * Null until set; the setter keeps the very list passed in, so later edits to that list show
     * through getList().
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String name;
        private String time;
        private int id;
        /**
         * Defaults to false; isCheck() follows the JavaBeans boolean form, so the property name is
         * check.
         */
        private boolean check;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
