/*
 * Holds a routing table as a Serializable tree. appendData carries a version string and
 * android_info, whose info list has one InfoBean rule per entry. A rule names a url, a type, a
 * target pagename, a needlogin int and a param map. It may also carry a flagkey with a flagvalue
 * list of FlagvalueBean alternatives, each pairing a flag with its own pagename, needlogin and
 * param. How a rule or an alternative is chosen is left to callers; these classes only store what
 * they are given.
 */
package com.quatelio.artfire.home.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 启动时取的路由表：android_info.info 里每条规则把网址对应到页面
 */
public class UrlBaseBean implements Serializable {

    /**
     * No serialVersionUID is declared, so Java derives one from the class shape; adding or
     * removing a field can make copies written before the change unreadable.
     */
    private String message;
    private int resultType;
    private AppendDataBean appendData;
    private String logMessage;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getResultType() {
        return resultType;
    }

    public void setResultType(int resultType) {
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
     * This class and every class below it implement Serializable, but the whole tree serializes
     * only when the List and Map objects stored at run time are serializable too. The fields are
     * declared as interfaces, so the setters accept either kind.
     */
    public static class AppendDataBean implements Serializable {
        private String android_version;
        private AndroidInfoBean android_info;

        public String getAndroid_version() {
            return android_version;
        }

        public void setAndroid_version(String android_version) {
            this.android_version = android_version;
        }

        public AndroidInfoBean getAndroid_info() {
            return android_info;
        }

        public void setAndroid_info(AndroidInfoBean android_info) {
            this.android_info = android_info;
        }

        public static class AndroidInfoBean implements Serializable {
            private List<InfoBean> info;

            public List<InfoBean> getInfo() {
                return info;
            }

            public void setInfo(List<InfoBean> info) {
                this.info = info;
            }

            public static class InfoBean implements Serializable {
                private String url;
                private String type;
                private String pagename;
                /**
                 * An int, not a boolean; it reads 0 if the rule left it out.
                 */
                private int needlogin;
                /**
                 * The map reference is stored as given, so changes made through getParam() after
                 * setting show up in the rule.
                 */
                private Map<String, String> param;
                /**
                 * When set, flagkey and flagvalue add a second layer. Each FlagvalueBean carries
                 * its own pagename, needlogin and param, so one rule can hold several page
                 * choices, picked by a caller comparing flag values.
                 */
                private String flagkey;
                private List<FlagvalueBean> flagvalue;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getPagename() {
                    return pagename;
                }

                public void setPagename(String pagename) {
                    this.pagename = pagename;
                }

                public int getNeedlogin() {
                    return needlogin;
                }

                public void setNeedlogin(int needlogin) {
                    this.needlogin = needlogin;
                }

                public Map<String, String> getParam() {
                    return param;
                }

                public void setParam(Map<String, String> param) {
                    this.param = param;
                }

                public String getFlagkey() {
                    return flagkey;
                }

                public void setFlagkey(String flagkey) {
                    this.flagkey = flagkey;
                }

                public List<FlagvalueBean> getFlagvalue() {
                    return flagvalue;
                }

                public void setFlagvalue(List<FlagvalueBean> flagvalue) {
                    this.flagvalue = flagvalue;
                }

                public static class FlagvalueBean implements Serializable {
                    /**
                     * Kept as the raw string given; no trimming or case change happens here.
                     */
                    private String flag;
                    private String pagename;
                    /**
                     * Repeats the rule-level needlogin and param fields, so a chosen alternative
                     * carries its own values instead of inheriting the rule's; unset ones read 0
                     * and null.
                     */
                    private int needlogin;
                    private Map<String, String> param;

                    public String getFlag() {
                        return flag;
                    }

                    public void setFlag(String flag) {
                        this.flag = flag;
                    }

                    public String getPagename() {
                        return pagename;
                    }

                    public void setPagename(String pagename) {
                        this.pagename = pagename;
                    }

                    public int getNeedlogin() {
                        return needlogin;
                    }

                    public void setNeedlogin(int needlogin) {
                        this.needlogin = needlogin;
                    }

                    public Map<String, String> getParam() {
                        return param;
                    }

                    public void setParam(Map<String, String> param) {
                        this.param = param;
                    }
                }
            }
        }
    }
}
