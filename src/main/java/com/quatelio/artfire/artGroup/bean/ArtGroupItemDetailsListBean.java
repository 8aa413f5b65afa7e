/*
 * Holds one page of replies to a topic. appendData carries the hasrest flag and a list of ListBean
 * replies. Each reply holds its id, a SenderBean, a contenttype code, the content and a duration.
 * All members are plain getters and setters.
 */
package com.quatelio.artfire.artGroup.bean;

import java.util.List;

/**
 * 话题的回复列表（ApiUrls.listIntegralTopicReplyUrl）：contenttype 1 文字、3 语音（content 为语音地址，duration 秒）
 */
public class ArtGroupItemDetailsListBean {
    private AppendDataBean appendData;

    public AppendDataBean getAppendData() {
        return appendData;
    }

    public void setAppendData(AppendDataBean appendData) {
        this.appendData = appendData;
    }

    public static class AppendDataBean {
        /**
         * Kept as an int, not a boolean, and read next to list when deciding whether to ask for
         * more replies.
         */
        private int hasrest;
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

        public static class ListBean {
            /**
             * The id of this reply within the list; no equals is defined, so comparing replies
             * means comparing this value.
             */
            private int replyid;
            private SenderBean sender;
            private int contenttype;
            private String content;
            /**
             * Only meaningful for voice replies; for text it stays at the int default 0 unless the
             * data sets it.
             */
            private int duration;

            public int getReplyid() {
                return replyid;
            }

            public void setReplyid(int replyid) {
                this.replyid = replyid;
            }

            public SenderBean getSender() {
                return sender;
            }

            public void setSender(SenderBean sender) {
                this.sender = sender;
            }

            public int getContenttype() {
                return contenttype;
            }

            public void setContenttype(int contenttype) {
                this.contenttype = contenttype;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            /**
             * Unlike the sender in the topic list, this one has umiid and name but no icon, so a
             * reply cannot show an avatar from this data.
             */
            public static class SenderBean {
                private String umiid;
                private String name;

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
            }
        }
    }
}
