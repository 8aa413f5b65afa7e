/*
 * Holds one page of a group's members. appendData carries the hasrest flag, a list of admins and a
 * list of ordinary members. JurisdictionBean extends ListBean, so both lists hold the same three
 * fields: umiid, name and icon.
 */
package com.quatelio.artfire.artGroup.bean;

import java.util.List;

/**
 * 小组成员（ApiUrls.listUserInIntegralGroupUrl）：管理员（jurisdiction）与成员，分页
 */
public class ArtGroupMemberBean {
    /**
     * Null until setAppendData runs; both lists are reached only through it.
     */
    private AppendDataBean appendData;

    public AppendDataBean getAppendData() {
        return appendData;
    }

    public void setAppendData(AppendDataBean appendData) {
        this.appendData = appendData;
    }

    public static class AppendDataBean {
        /**
         * An int rather than a boolean, read next to list when deciding whether to load another
         * page.
         */
        private int hasrest;
        /**
         * Typed as JurisdictionBean, yet each element is also a ListBean, so admins and members
         * can go through the same display code.
         */
        private List<JurisdictionBean> jurisdiction;
        private List<ListBean> list;

        public int getHasrest() {
            return hasrest;
        }

        public void setHasrest(int hasrest) {
            this.hasrest = hasrest;
        }

        public List<JurisdictionBean> getJurisdiction() {
            return jurisdiction;
        }

        public void setJurisdiction(List<JurisdictionBean> jurisdiction) {
            this.jurisdiction = jurisdiction;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /** An admin: the same fields as a member. */
        public static class JurisdictionBean extends ListBean {
        }

        /**
         * umiid, name and icon are all Strings; a missing icon stays null until set.
         */
        public static class ListBean {
            private String umiid;
            private String name;
            private String icon;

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
        }
    }
}
