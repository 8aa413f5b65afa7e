/*
 * Plain holder for a response: the strings message, resultType and logMessage, plus appendData,
 * which carries an int hasrest and a list of ListBean entries, each with the strings info, listimg
 * and title. Each field has only a getter and a setter; no method checks or converts values.
 */
package com.quatelio.artfire.voiceCourse.bean;

import java.util.List;

public class AllArtMotionBean {

    /**
     * Reference fields start as null and stay null until their setter is called.
     */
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

    public static class AppendDataBean {

        /**
         * Defaults to 0 when never set.
         */
        private int hasrest;
        /**
         * getList returns null rather than an empty list until setList is called; the passed list
         * is stored by reference, so later changes to it show through getList.
         */
        private List<ListBean> list;

        public int getHasrest() {
            return hasrest;
        }

        public void setHasrest(int hasrest) {
            this.hasrest = hasrest;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Its three strings are independent of each other, and any of them can be null.
         */
        public static class ListBean {

            private String info;
            private String listimg;
            private String title;

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public String getListimg() {
                return listimg;
            }

            public void setListimg(String listimg) {
                this.listimg = listimg;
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
