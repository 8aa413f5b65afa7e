/*
 * Holds the reply for a single chat message under appendData: an image URL, a state, an id, a
 * notice text and a type. No field has a setter, so once filled the values are read-only to other
 * code. The ints read 0 when never set.
 */
package com.quatelio.artfire.personalCenter.bean;

import java.io.Serializable;

public class IMChatMessageBean implements Serializable {
    private AppendDataBean appendData;

    public AppendDataBean getAppendData() {
        return appendData;
    }

    public static class AppendDataBean implements Serializable {
        private String imgUrl;
        private int isState;
        private int messageId;
        private String noticeMessage;
        private String type;

        public String getImgUrl() {
            return imgUrl;
        }

        public int getIsState() {
            return isState;
        }

        public int getMessageId() {
            return messageId;
        }

        public String getNoticeMessage() {
            return noticeMessage;
        }

        public String getType() {
            return type;
        }
    }
}
