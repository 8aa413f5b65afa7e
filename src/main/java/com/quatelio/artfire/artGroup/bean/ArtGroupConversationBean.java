/*
 * Holds one page of a group's topic list. appendData wraps a list of ListBean topics. Each topic
 * nests a SenderBean for its author, a list of ImagesBean and a list of ReplylistBean. A reply
 * reuses the same SenderBean type as its topic. All members are plain getters and setters, so the
 * shape of the data is the only contract here.
 */
package com.quatelio.artfire.artGroup.bean;

import java.util.List;

/**
 * 小组话题列表（ApiUrls.listIntegralTopicUrl）：发帖人、图片、时间、内容、点赞、前几条回复（contenttype 1 文字、3 语音）
 */
public class ArtGroupConversationBean {
    /**
     * Null until setAppendData runs; the topic list is reached only through it.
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
         * Null until set, and an empty list and a null one are different states to a reader
         * iterating it.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * An int id carried with each topic; two entries can only be told apart by this value,
             * since no equals is defined.
             */
            private int topicid;
            private SenderBean sender;
            private List<ImagesBean> images;
            /**
             * Held as a long, unlike the int counters beside it, so large timestamp values fit
             * without truncation.
             */
            private long time;
            private String content;
            /**
             * likenum and islike are separate fields, so a local like toggle must change both to
             * keep the count and the flag consistent.
             */
            private int likenum;
            private int islike;
            /**
             * Each reply holds its own sender and content, and uses the SenderBean declared just
             * below rather than a separate type.
             */
            private List<ReplylistBean> replylist;

            public int getTopicid() {
                return topicid;
            }

            public void setTopicid(int topicid) {
                this.topicid = topicid;
            }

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

            public int getLikenum() {
                return likenum;
            }

            public void setLikenum(int likenum) {
                this.likenum = likenum;
            }

            public int getIslike() {
                return islike;
            }

            public void setIslike(int islike) {
                this.islike = islike;
            }

            public List<ReplylistBean> getReplylist() {
                return replylist;
            }

            public void setReplylist(List<ReplylistBean> replylist) {
                this.replylist = replylist;
            }

            /**
             * Shared by topics and replies in this bean, but a distinct class from the same-named
             * SenderBean in the other beans, so instances cannot be passed between them.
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

            /**
             * Each image carries two urls; the ImagesBean in ArtGroupItemDetailsBean keeps only
             * thumbimageurl.
             */
            public static class ImagesBean {
                private String imageurl;
                private String thumbimageurl;

                public String getImageurl() {
                    return imageurl;
                }

                public void setImageurl(String imageurl) {
                    this.imageurl = imageurl;
                }

                public String getThumbimageurl() {
                    return thumbimageurl;
                }

                public void setThumbimageurl(String thumbimageurl) {
                    this.thumbimageurl = thumbimageurl;
                }
            }

            public static class ReplylistBean {
                private SenderBean sender;
                /**
                 * An int code rather than an enum, so any value can be stored here, and code
                 * reading content must decide what to do with values outside the listed ones.
                 */
                private int contenttype;
                private String content;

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
            }
        }
    }
}
