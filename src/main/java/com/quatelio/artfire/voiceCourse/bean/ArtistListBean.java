/*
 * Holds a layered result: an outer record with message, resultType and logMessage strings plus one
 * appendData object. That object carries a versionnum string and a list of titled groups, and each
 * group holds a list of entries with names, an icon, a birthlocation string and an int pid. The
 * classes hold fields with matching getters and setters and do no checking or copying, so whatever
 * fills them decides which parts are null.
 */
package com.quatelio.artfire.voiceCourse.bean;

import java.util.List;

/**
 * Every field starts null, and getAppendData returns null until setAppendData is called, so
 * callers must check it before walking into the nested list.
 */
public class ArtistListBean {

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

    /**
     * Being a nested static class, it can be created on its own without an ArtistListBean
     * instance. getList returns the stored list itself, so changes made through it show up in this
     * object.
     */
    public static class AppendDataBean {

        private List<ListBean> list;
        private String versionnum;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public String getVersionnum() {
            return versionnum;
        }

        public void setVersionnum(String versionnum) {
            this.versionnum = versionnum;
        }

        public static class ListBean {

            private String title;
            private List<DatasBean> datas;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<DatasBean> getDatas() {
                return datas;
            }

            public void setDatas(List<DatasBean> datas) {
                this.datas = datas;
            }

            /**
             * pid is a primitive int, so an entry whose pid was never set reads as 0, not null,
             * while the string fields read as null.
             */
            public static class DatasBean {

                private String birthlocation;
                private String cname;
                private String icon;
                private String oname;
                private int pid;
                private String title;

                public String getBirthlocation() {
                    return birthlocation;
                }

                public void setBirthlocation(String birthlocation) {
                    this.birthlocation = birthlocation;
                }

                public String getCname() {
                    return cname;
                }

                public void setCname(String cname) {
                    this.cname = cname;
                }

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public String getOname() {
                    return oname;
                }

                public void setOname(String oname) {
                    this.oname = oname;
                }

                public int getPid() {
                    return pid;
                }

                public void setPid(int pid) {
                    this.pid = pid;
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
}
