/*
 * Holds a list of conversation entries. Each entry has the other party's name, image and umiid, an
 * unread count, a chatId, and a ContentBean holding message text, type and time. Only unReadNum
 * and the ContentBean fields have setters, so those are the values code can update in place, for
 * example setting unReadNum to 0 or replacing the content. All nested classes implement
 * Serializable.
 */
package com.quatelio.artfire.personalCenter.bean;

import java.io.Serializable;
import java.util.List;

public class IMNoticeBean implements Serializable {
    private AppendDataBean appendData;

    public AppendDataBean getAppendData() {
        return appendData;
    }

    public static class AppendDataBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private ContentBean content;
            /**
             * hasOne is a String, not a boolean, so it is read by comparing text.
             */
            private String hasOne;
            private String imgUrl;
            private String name;
            private String umiid;
            private int unReadNum;
            /**
             * chatId is an int here but a String in IMSelectContactsBean.DatasBean. Matching the
             * two needs a conversion: String.valueOf(42) gives "42".
             */
            private int chatId;

            public ContentBean getContent() {
                return content;
            }

            public String getHasOne() {
                return hasOne;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getName() {
                return name;
            }

            public String getUmiid() {
                return umiid;
            }

            public int getUnReadNum() {
                return unReadNum;
            }

            public void setUnReadNum(int unReadNum) {
                this.unReadNum = unReadNum;
            }

            public int getChatId() {
                return chatId;
            }

            public static class ContentBean implements Serializable {
                private String content;
                private String msgType;
                private long time;

                public String getContent() {
                    return content;
                }

                public String getMsgType() {
                    return msgType;
                }

                public long getTime() {
                    return time;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setMsgType(String msgType) {
                    this.msgType = msgType;
                }

                public void setTime(long time) {
                    this.time = time;
                }
            }
        }
    }
}
