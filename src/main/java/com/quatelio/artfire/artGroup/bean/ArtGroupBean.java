/*
 * Holds the response for one art group's page. The top-level object only wraps appendData, and
 * AppendDataBean carries the group's own fields plus a list of notices, each a name and a url.
 * There is no logic: every member is a plain getter or setter over its field.
 */
package com.quatelio.artfire.artGroup.bean;

import java.util.List;

/**
 * 艺术小组信息（ApiUrls.getIntegralUrl）：是否已加入、头图、名称、人数、简介、公告
 */
public class ArtGroupBean {
    /**
     * Null until setAppendData runs, and every value in this response is reached through it, so
     * readers check it before going further.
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
         * Kept as an int, not a boolean, so callers compare it with a number rather than test it
         * directly.
         */
        private int isjoin;
        private String grouplistimage;
        private String groupname;
        /**
         * The member count is held as a String, so it can be shown as is but must be parsed before
         * any arithmetic.
         */
        private String grouppersoncount;
        private String groupinfo;
        /**
         * Stays null until set; each entry pairs a notice's display name with its url.
         */
        private List<GroupnoticeBean> groupnotice;

        public int getIsjoin() {
            return isjoin;
        }

        public void setIsjoin(int isjoin) {
            this.isjoin = isjoin;
        }

        public String getGrouplistimage() {
            return grouplistimage;
        }

        public void setGrouplistimage(String grouplistimage) {
            this.grouplistimage = grouplistimage;
        }

        public String getGroupname() {
            return groupname;
        }

        public void setGroupname(String groupname) {
            this.groupname = groupname;
        }

        public String getGrouppersoncount() {
            return grouppersoncount;
        }

        public void setGrouppersoncount(String grouppersoncount) {
            this.grouppersoncount = grouppersoncount;
        }

        public String getGroupinfo() {
            return groupinfo;
        }

        public void setGroupinfo(String groupinfo) {
            this.groupinfo = groupinfo;
        }

        public List<GroupnoticeBean> getGroupnotice() {
            return groupnotice;
        }

        public void setGroupnotice(List<GroupnoticeBean> groupnotice) {
            this.groupnotice = groupnotice;
        }

        public static class GroupnoticeBean {
            private String name;
            private String url;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
