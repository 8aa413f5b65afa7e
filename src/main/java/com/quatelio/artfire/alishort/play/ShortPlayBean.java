/*
 * Plain data holder for a short-video list response. An outer envelope holds resultType, message
 * and logMessage, and its appendData wraps the list of items. Each ListBean describes one video:
 * its text, counters, flags, author name and avatar, share data, tags, extra info entries and
 * video source. Every getter returns the stored reference or value as is, and every setter stores
 * what it is given with no checks or copies. Unset objects and lists therefore read back as null,
 * and unset numbers as 0.
 */
package com.quatelio.artfire.alishort.play;

import java.util.List;

/**
 * 短视频播放页的视频列表（相关短视频）。
 */
public class ShortPlayBean {
    /**
     * Envelope fields returned alongside the list; nothing in this class interprets resultType or
     * the messages.
     */
    private int resultType;
    private String message;
    private String logMessage;
    /**
     * May be null when unset; callers reach the items through getAppendData().getList().
     */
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

    /**
     * Replacing appendData swaps the whole list wrapper at once.
     */
    public void setAppendData(AppendDataBean appendData) {
        this.appendData = appendData;
    }

    /**
     * Middle layer between the envelope and the items; it holds nothing but the list.
     */
    public static class AppendDataBean {
        /**
         * Holds the exact list passed to setList, so changes made through either reference show in
         * both.
         */
        private List<ListBean> list;

        /**
         * Returns null when no list was set, not an empty list.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One entry of the list, grouping a video's display text, counts, state flags and nested
         * objects.
         */
        public static class ListBean {
            /**
             * The only field with no accessor. It is public and starts true for every new
             * ListBean, so code can change it directly.
             */
            public boolean isLoadVideo = true;
            /**
             * Nested lists and objects stay null unless set, so readers need a null check before
             * iterating or dereferencing them.
             */
            private List<AppendInfoBean> appendInfo;
            private String content;
            /**
             * Counters and ids are held as int, so a missing value reads back as 0.
             */
            private int hdCommentNum;
            private int hdId;
            private int hdPraiseNum;
            private String headImg;
            /**
             * These flags are ints rather than booleans; this class assigns no meaning to
             * particular values.
             */
            private int isCollect;
            private int isFocus;
            private int isPraise;
            /**
             * share is a single nested object, unlike appendInfo and tagList, which are lists.
             */
            private ShareBean share;
            private List<TagListBean> tagList;
            private String title;
            private int umiid;
            private String userName;
            private VideoInfoBean videoInfo;

            public List<AppendInfoBean> getAppendInfo() {
                return appendInfo;
            }

            public void setAppendInfo(List<AppendInfoBean> appendInfo) {
                this.appendInfo = appendInfo;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getHdCommentNum() {
                return hdCommentNum;
            }

            public void setHdCommentNum(int hdCommentNum) {
                this.hdCommentNum = hdCommentNum;
            }

            public int getHdId() {
                return hdId;
            }

            public void setHdId(int hdId) {
                this.hdId = hdId;
            }

            public int getHdPraiseNum() {
                return hdPraiseNum;
            }

            public void setHdPraiseNum(int hdPraiseNum) {
                this.hdPraiseNum = hdPraiseNum;
            }

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public int getIsCollect() {
                return isCollect;
            }

            public void setIsCollect(int isCollect) {
                this.isCollect = isCollect;
            }

            public int getIsFocus() {
                return isFocus;
            }

            public void setIsFocus(int isFocus) {
                this.isFocus = isFocus;
            }

            public int getIsPraise() {
                return isPraise;
            }

            public void setIsPraise(int isPraise) {
                this.isPraise = isPraise;
            }

            public ShareBean getShare() {
                return share;
            }

            public void setShare(ShareBean share) {
                this.share = share;
            }

            public List<TagListBean> getTagList() {
                return tagList;
            }

            public void setTagList(List<TagListBean> tagList) {
                this.tagList = tagList;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getUmiid() {
                return umiid;
            }

            public void setUmiid(int umiid) {
                this.umiid = umiid;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public VideoInfoBean getVideoInfo() {
                return videoInfo;
            }

            /**
             * Stores the given VideoInfoBean reference, so later edits to that object show here.
             */
            public void setVideoInfo(VideoInfoBean videoInfo) {
                this.videoInfo = videoInfo;
            }

            /**
             * One extra info entry: an id, a name and a type, all held as strings.
             */
            public static class AppendInfoBean {
                private String id;
                private String name;
                private String type;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * Text, image and link used when the video is shared; each part is an independent
             * nullable string.
             */
            public static class ShareBean {
                private String shareDes;
                private String shareImg;
                private String shareTitle;
                private String shareUrl;

                public String getShareDes() {
                    return shareDes;
                }

                public void setShareDes(String shareDes) {
                    this.shareDes = shareDes;
                }

                public String getShareImg() {
                    return shareImg;
                }

                public void setShareImg(String shareImg) {
                    this.shareImg = shareImg;
                }

                public String getShareTitle() {
                    return shareTitle;
                }

                public void setShareTitle(String shareTitle) {
                    this.shareTitle = shareTitle;
                }

                public String getShareUrl() {
                    return shareUrl;
                }

                public void setShareUrl(String shareUrl) {
                    this.shareUrl = shareUrl;
                }
            }

            /**
             * One tag: numeric course fields plus a string id and name. Here id is a String, while
             * courseId is an int.
             */
            public static class TagListBean {
                private int courseId;
                private int courseType;
                private String id;
                private String name;

                public int getCourseId() {
                    return courseId;
                }

                public void setCourseId(int courseId) {
                    this.courseId = courseId;
                }

                public int getCourseType() {
                    return courseType;
                }

                public void setCourseType(int courseType) {
                    this.courseType = courseType;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            /**
             * Where to load the video and its cover from, plus the picture width and height held
             * as float.
             */
            public static class VideoInfoBean {
                /**
                 * Being float, these dimensions divide into a ratio without a cast. Unset they are
                 * 0.0, so a ratio needs a zero check.
                 */
                private float imgHeight;
                private float imgWidth;
                private String videoCoverUrl;
                private String videoUrl;

                public float getImgHeight() {
                    return imgHeight;
                }

                public void setImgHeight(float imgHeight) {
                    this.imgHeight = imgHeight;
                }

                public float getImgWidth() {
                    return imgWidth;
                }

                public void setImgWidth(float imgWidth) {
                    this.imgWidth = imgWidth;
                }

                public String getVideoCoverUrl() {
                    return videoCoverUrl;
                }

                public void setVideoCoverUrl(String videoCoverUrl) {
                    this.videoCoverUrl = videoCoverUrl;
                }

                /**
                 * No format check is made on the URL; whatever string was set is returned.
                 */
                public String getVideoUrl() {
                    return videoUrl;
                }

                public void setVideoUrl(String videoUrl) {
                    this.videoUrl = videoUrl;
                }
            }
        }
    }
}
