/*
 * Holds one page of chat data under appendData: a list of message entries and a UserBean
 * describing the other party. Message entries have a setter for every field, so code can build or
 * edit entries locally, while UserBean has getters only and stays as filled. All classes implement
 * Serializable, so the whole graph goes through Java serialization together. Fields never set read
 * 0 for primitives and null for objects.
 */
package com.quatelio.artfire.personalCenter.bean;

import java.io.Serializable;
import java.util.List;

public class IMChatBean implements Serializable {
    private AppendDataBean appendData;

    public AppendDataBean getAppendData() {
        return appendData;
    }

    public static class AppendDataBean implements Serializable {
        private List<ListBean> list;
        private UserBean user;

        /**
         * Returns the stored list itself, so entries added or removed through it change this bean;
         * the result is null if the list was never set.
         */
        public List<ListBean> getList() {
            return list;
        }

        public UserBean getUser() {
            return user;
        }

        public static class ListBean implements Serializable {
            private String content;
            /**
             * Width and height are Strings, so sizing an image needs parsing, and a non-numeric
             * value makes Integer.parseInt throw NumberFormatException.
             */
            private String imageHight;
            private String imageWidth;
            private String imgUrl;
            private int isState;
            /**
             * messageId is an int here and in IMChatMessageBean, so values copied between the two
             * need no conversion.
             */
            private int messageId;
            private String msgType;
            private String name;
            private String noticeMessage;
            /**
             * position is a plain int with no range check; unset, it is 0.
             */
            private int position;
            /**
             * time is a long and timeKey is a separate String. Nothing here keeps the two
             * consistent, so code that sets one must set the other itself.
             */
            private long time;
            private String timeKey;
            private String umiid;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getImageHight() {
                return imageHight;
            }

            public void setImageHight(String imageHight) {
                this.imageHight = imageHight;
            }

            public String getImageWidth() {
                return imageWidth;
            }

            public void setImageWidth(String imageWidth) {
                this.imageWidth = imageWidth;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public int getIsState() {
                return isState;
            }

            public void setIsState(int isState) {
                this.isState = isState;
            }

            public int getMessageId() {
                return messageId;
            }

            public void setMessageId(int messageId) {
                this.messageId = messageId;
            }

            public String getMsgType() {
                return msgType;
            }

            public void setMsgType(String msgType) {
                this.msgType = msgType;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNoticeMessage() {
                return noticeMessage;
            }

            public void setNoticeMessage(String noticeMessage) {
                this.noticeMessage = noticeMessage;
            }

            public int getPosition() {
                return position;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }

            public String getTimeKey() {
                return timeKey;
            }

            public void setTimeKey(String timeKey) {
                this.timeKey = timeKey;
            }

            public String getUmiid() {
                return umiid;
            }

            public void setUmiid(String umiid) {
                this.umiid = umiid;
            }
        }

        public static class UserBean implements Serializable {
            private String headUrl;
            /**
             * isBlock is a String rather than a boolean, so callers compare its text; it has no
             * setter and stays as filled.
             */
            private String isBlock;
            private String name;
            private String umiid;

            public String getHeadUrl() {
                return headUrl;
            }

            public String getIsBlock() {
                return isBlock;
            }

            public String getName() {
                return name;
            }

            public String getUmiid() {
                return umiid;
            }
        }
    }
}
