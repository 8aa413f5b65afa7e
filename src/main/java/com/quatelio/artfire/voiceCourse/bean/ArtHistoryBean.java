/*
 * Plain holder for a history list response: the shared message, resultType and logMessage strings,
 * and appendData with a list of ListBean entries plus three share strings. Each entry carries the
 * strings flagimg, listimg, themecolor2, time and title and an int periodid. Every field has only
 * a getter and a setter.
 */
package com.quatelio.artfire.voiceCourse.bean;

import java.util.List;

public class ArtHistoryBean {

    private String message;
    private String resultType;
    /**
     * Null until set; the list and the share strings are reachable only through it.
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
         * getList returns null until setList is called, and the passed list is stored by
         * reference.
         */
        private List<ListBean> list;
        /**
         * The three share strings sit directly on appendData here, unlike ArtHistoryDetailsBean2,
         * which nests them in a ShareBean.
         */
        private String shareDes;
        private String shareTitle;
        private String shareUrl;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public String getShareDes() {
            return shareDes;
        }

        public void setShareDes(String shareDes) {
            this.shareDes = shareDes;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public static class ListBean {

            private String flagimg;
            private String listimg;
            /**
             * An int that defaults to 0 if never set.
             */
            private int periodid;
            /**
             * Stored as given; nothing here parses or checks the value.
             */
            private String themecolor2;
            /**
             * Kept as text rather than a date type, so any ordering or formatting has to happen
             * outside this class.
             */
            private String time;
            private String title;

            public String getFlagimg() {
                return flagimg;
            }

            public void setFlagimg(String flagimg) {
                this.flagimg = flagimg;
            }

            public String getListimg() {
                return listimg;
            }

            public void setListimg(String listimg) {
                this.listimg = listimg;
            }

            public int getPeriodid() {
                return periodid;
            }

            public void setPeriodid(int periodid) {
                this.periodid = periodid;
            }

            public String getThemecolor2() {
                return themecolor2;
            }

            public void setThemecolor2(String themecolor2) {
                this.themecolor2 = themecolor2;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
