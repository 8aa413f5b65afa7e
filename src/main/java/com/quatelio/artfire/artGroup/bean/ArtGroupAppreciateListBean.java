/*
 * Data holder for a reply listing users: appendData wraps a list whose entries each carry a name
 * and an icon string, read by ArtGroupAppreciateListAdapter.
 */
package com.quatelio.artfire.artGroup.bean;

import java.util.List;

/**
 * 给话题点赞的人（ApiUrls.listUserInFavorUrl）
 */
public class ArtGroupAppreciateListBean {
    private AppendDataBean appendData;

    public AppendDataBean getAppendData() {
        return appendData;
    }

    public void setAppendData(AppendDataBean appendData) {
        this.appendData = appendData;
    }

    public static class AppendDataBean {
        /**
         * The adapter reads this list's size directly, so it must be non-null before being handed
         * over.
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
            private String icon;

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
