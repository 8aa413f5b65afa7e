/*
 * Holds a server reply listing tags to pick from: message, resultType and logMessage form the
 * envelope, and appendData carries a list of titled groups, each with its own tagList of id and
 * name pairs. There is no logic; values arrive through setters and every getter hands back the
 * stored reference, so appendData and each nested list stay null until set. Readers walk
 * getAppendData().getList(), then each group's getTagList().
 */
package com.quatelio.artfire.home.bean;

import java.util.List;

/**
 * Tags to choose for a post, in groups.
 */
public class AddLabelBean {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * An int, so an absent value reads as 0; this class gives its codes no meaning.
     */
    private int resultType;

    public int getResultType() {
        return resultType;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    private AppendDataBean appendData;

    public AppendDataBean getAppendData() {
        return appendData;
    }

    public void setAppendData(AppendDataBean appendData) {
        this.appendData = appendData;
    }

    private String logMessage;

    public String getLogMessage() {
        return logMessage;
    }

    public void setLogMessage(String logMessage) {
        this.logMessage = logMessage;
    }

    /**
     * Every nested class is static, so it can be built without an AddLabelBean instance.
     */
    public static class AppendDataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private List<TagListBean> tagList;

            public List<TagListBean> getTagList() {
                return tagList;
            }

            public void setTagList(List<TagListBean> tagList) {
                this.tagList = tagList;
            }

            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public static class TagListBean {
                /**
                 * A primitive int: a tag with no id reads as 0, which cannot be told apart from a
                 * real id of 0.
                 */
                private int id;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
