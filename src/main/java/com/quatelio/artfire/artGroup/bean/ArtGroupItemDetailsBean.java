/*
 * Holds the response for a single topic. appendData wraps one TopicBean, which nests its author as
 * a SenderBean and its pictures as a list of ImagesBean. Compared with a topic in the group list,
 * it has no id, like count or replies.
 */
package com.quatelio.artfire.artGroup.bean;

import java.util.List;

/**
 * 一个话题的详情（ApiUrls.getIntegralTopicUrl）
 */
public class ArtGroupItemDetailsBean {
    /**
     * Null until setAppendData runs; the topic is reached only through it.
     */
    private AppendDataBean appendData;

    public AppendDataBean getAppendData() {
        return appendData;
    }

    public void setAppendData(AppendDataBean appendData) {
        this.appendData = appendData;
    }

    public static class AppendDataBean {
        /**
         * A single topic rather than a list, so there is nothing to page through here.
         */
        private TopicBean topic;

        public TopicBean getTopic() {
            return topic;
        }

        public void setTopic(TopicBean topic) {
            this.topic = topic;
        }

        public static class TopicBean {
            private SenderBean sender;
            /**
             * Each image keeps only thumbimageurl, so a full-size url is not available from this
             * response.
             */
            private List<ImagesBean> images;
            private long time;
            private String content;
            /**
             * Only the like flag is carried here; this type has no like count to update alongside
             * it.
             */
            private int islike;

            public SenderBean getSender() {
                return sender;
            }

            public void setSender(SenderBean sender) {
                this.sender = sender;
            }

            public List<ImagesBean> getImages() {
                return images;
            }

            public void setImages(List<ImagesBean> images) {
                this.images = images;
            }

            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getIslike() {
                return islike;
            }

            public void setIslike(int islike) {
                this.islike = islike;
            }

            /**
             * The same fields as ArtGroupConversationBean's SenderBean, but a separate class, so
             * values must be copied field by field between them.
             */
            public static class SenderBean {
                private String name;
                private String icon;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }
            }

            public static class ImagesBean {
                private String thumbimageurl;

                public String getThumbimageurl() {
                    return thumbimageurl;
                }

                public void setThumbimageurl(String thumbimageurl) {
                    this.thumbimageurl = thumbimageurl;
                }
            }
        }
    }
}
