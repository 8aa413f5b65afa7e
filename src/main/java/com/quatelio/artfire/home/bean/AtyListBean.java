/*
 * Holds one reply as plain mutable data: a result code and two message strings at the top, and
 * under appendData a list with one entry per activity. Each entry carries an image string, a name,
 * a link and nested share details. Nothing here validates or computes anything, and each getter
 * returns exactly what its setter stored, so a part never set reads as null, or as 0 for
 * resultType.
 */
package com.quatelio.artfire.home.bean;

import java.util.List;

/**
 * 往期活动列表。
 */
public class AtyListBean {
    /**
     * An int, so a reply without this value reads 0 and cannot be told apart from one that carries
     * 0.
     */
    private int resultType;
    private String message;
    private String logMessage;
    /**
     * Null until set, so code reaching getAppendData().getList() has to check both levels, since
     * either can be null.
     */
    private AppendDataBean appendData;

    public int getResultType() {
        return resultType;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getLogMessage() {
        return logMessage;
    }

    public void setLogMessage(String logMessage) {
        this.logMessage = logMessage;
    }

    public AppendDataBean getAppendData() {
        return appendData;
    }

    public void setAppendData(AppendDataBean appendData) {
        this.appendData = appendData;
    }

    /**
     * Adds one level between the reply and its entries, so the entries sit at appendData.list
     * rather than directly on the reply.
     */
    public static class AppendDataBean {
        private List<ListBean> list;

        /**
         * Returns the stored list itself, not a copy, so changes made through it show up in this
         * bean.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * All three activity fields are Strings stored as given, with no checks, and each
             * reads null when never set.
             */
            private String activitylistimage;
            private String activityname;
            private String activityurl;
            private ShareBean share;

            public String getActivitylistimage() {
                return activitylistimage;
            }

            public void setActivitylistimage(String activitylistimage) {
                this.activitylistimage = activitylistimage;
            }

            public String getActivityname() {
                return activityname;
            }

            public void setActivityname(String activityname) {
                this.activityname = activityname;
            }

            public String getActivityurl() {
                return activityurl;
            }

            public void setActivityurl(String activityurl) {
                this.activityurl = activityurl;
            }

            public ShareBean getShare() {
                return share;
            }

            public void setShare(ShareBean share) {
                this.share = share;
            }

            /**
             * Share details for one activity, with four String fields, and getShare returns null
             * for an entry whose share was never set.
             */
            public static class ShareBean {
                private String desc;
                private String headimg;
                private String title;
                private String url;

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public String getHeadimg() {
                    return headimg;
                }

                public void setHeadimg(String headimg) {
                    this.headimg = headimg;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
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
}
