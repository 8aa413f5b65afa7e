/*
 * Holds quiz questions for new users returned by the server: the envelope fields wrap appendData,
 * which carries a list of questions plus a size count. Each question has text, an id and a list of
 * options, and each option has its own text and the jumpType, moduleId and url stored with it.
 * There is no logic; every field is set and read as is, so lists stay null until set.
 */
package com.quatelio.artfire.home.bean;

import java.util.List;

/**
 * 新人答题：题目和选项。
 */
public class AnswerBean {
    private int resultType;
    private String message;
    private String logMessage;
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

    public static class AppendDataBean {
        private List<ListBean> list;
        /**
         * Set separately from list, so it can differ from list.size(); nothing here keeps the two
         * in step.
         */
        private int size;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public static class ListBean {
            private String content;
            private int id;
            /**
             * Options keep the order they were set in, since the List is stored as given.
             */
            private List<OptionsBean> options;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public List<OptionsBean> getOptions() {
                return options;
            }

            public void setOptions(List<OptionsBean> options) {
                this.options = options;
            }

            public static class OptionsBean {
                private String content;
                /**
                 * An int code stored per option alongside moduleId and url; this class interprets
                 * none of the three.
                 */
                private int jumpType;
                private int moduleId;
                /**
                 * Null when never set, independently of jumpType and moduleId.
                 */
                private String url;

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public int getJumpType() {
                    return jumpType;
                }

                public void setJumpType(int jumpType) {
                    this.jumpType = jumpType;
                }

                public int getModuleId() {
                    return moduleId;
                }

                public void setModuleId(int moduleId) {
                    this.moduleId = moduleId;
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
