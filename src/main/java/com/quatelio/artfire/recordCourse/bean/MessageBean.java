/*
 * Carries one message operation: the type, the ids that place it in the course, and a ContentBean
 * with the message's content. It is a plain mutable bean with no validation, and its getters hand
 * back the stored ContentBean itself.
 */
package com.quatelio.artfire.recordCourse.bean;

/**
 * A recorded message as sent to makeClassroomRecordUrl and to the other devices: type 1 append, 3 update, 4 insert below belowgroupchatid, 5 move between abovegroupchatid and belowgroupchatid.
 */
public class MessageBean {
    /**
     * A string, so the operation codes in the class comment are matched as text, and null is
     * possible until set.
     */
    private String type;
    /**
     * MessageBean and ContentBean each have their own courseid and groupchatid. Nothing here keeps
     * them in step, so a caller that sets one pair must set the other if both are read.
     */
    private String courseid;
    private String groupchatid;
    /**
     * Used only by some types, so for the others these may stay null.
     */
    private String abovegroupchatid;
    private String belowgroupchatid;
    /**
     * Null until set. A MessageBean needs setContent before its content can be read, or
     * getContent().getBody() throws.
     */
    private ContentBean content;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCourseid() {
        return courseid;
    }

    public void setCourseid(String courseid) {
        this.courseid = courseid;
    }

    public String getGroupchatid() {
        return groupchatid;
    }

    public void setGroupchatid(String groupchatid) {
        this.groupchatid = groupchatid;
    }

    public String getAbovegroupchatid() {
        return abovegroupchatid;
    }

    public void setAbovegroupchatid(String abovegroupchatid) {
        this.abovegroupchatid = abovegroupchatid;
    }

    public String getBelowgroupchatid() {
        return belowgroupchatid;
    }

    public void setBelowgroupchatid(String belowgroupchatid) {
        this.belowgroupchatid = belowgroupchatid;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * ContentBean holds the same server fields as CourseDataBean.ListgctBean, but none of its
     * neighbour ids, videostatus, coverurl, state, issendsuccess or isFirst, and none of its local
     * screen fields. Copying a ListgctBean into it drops all of those.
     */
    public static class ContentBean {
        private String groupchatid;
        private String courseid;
        private String contenttype;
        private String body;
        private String fileurl1;
        private String fileurl2;
        /**
         * The image size and voiceduration are strings here, as in ListgctBean, so values copy
         * across without conversion.
         */
        private String imageWidth;
        private String imageHeight;
        private String voiceduration;
        private String linkurl;
        private String linktitle;
        private String linktype;
        private String mediaid;
        private String videoid;
        private String videotitle;
        /**
         * The video metrics are primitives that default to 0. A message that is not a video still
         * sends 0 for them, not an absent value, if the bean is serialized as a whole.
         */
        private int videoduration;
        private int videowidth;
        private int videoheight;
        /**
         * A long to match ListgctBean.videosize and PickVideoBean.size, so sizes above 2147483647
         * bytes are not cut short.
         */
        private long videosize;
        /**
         * messageId and groupchatid are separate fields with no link enforced here, so setting one
         * does not set the other.
         */
        private String messageId;
        /**
         * time is free text. Nothing here parses or checks its format, so callers must agree on
         * it.
         */
        private String time;
        private String usericon;
        private String nickname;
        private String userid;
        private String umiid;

        public String getGroupchatid() {
            return groupchatid;
        }

        public void setGroupchatid(String groupchatid) {
            this.groupchatid = groupchatid;
        }

        public String getCourseid() {
            return courseid;
        }

        public void setCourseid(String courseid) {
            this.courseid = courseid;
        }

        public String getContenttype() {
            return contenttype;
        }

        public void setContenttype(String contenttype) {
            this.contenttype = contenttype;
        }

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public String getFileurl1() {
            return fileurl1;
        }

        public void setFileurl1(String fileurl1) {
            this.fileurl1 = fileurl1;
        }

        public String getFileurl2() {
            return fileurl2;
        }

        public void setFileurl2(String fileurl2) {
            this.fileurl2 = fileurl2;
        }

        public String getImageWidth() {
            return imageWidth;
        }

        public void setImageWidth(String imageWidth) {
            this.imageWidth = imageWidth;
        }

        public String getImageHeight() {
            return imageHeight;
        }

        public void setImageHeight(String imageHeight) {
            this.imageHeight = imageHeight;
        }

        public String getVoiceduration() {
            return voiceduration;
        }

        public void setVoiceduration(String voiceduration) {
            this.voiceduration = voiceduration;
        }

        public String getLinkurl() {
            return linkurl;
        }

        public void setLinkurl(String linkurl) {
            this.linkurl = linkurl;
        }

        public String getLinktitle() {
            return linktitle;
        }

        public void setLinktitle(String linktitle) {
            this.linktitle = linktitle;
        }

        public String getLinktype() {
            return linktype;
        }

        public void setLinktype(String linktype) {
            this.linktype = linktype;
        }

        public String getMediaid() {
            return mediaid;
        }

        public void setMediaid(String mediaid) {
            this.mediaid = mediaid;
        }

        public String getVideoid() {
            return videoid;
        }

        public void setVideoid(String videoid) {
            this.videoid = videoid;
        }

        public String getVideotitle() {
            return videotitle;
        }

        public void setVideotitle(String videotitle) {
            this.videotitle = videotitle;
        }

        public int getVideoduration() {
            return videoduration;
        }

        public void setVideoduration(int videoduration) {
            this.videoduration = videoduration;
        }

        public int getVideowidth() {
            return videowidth;
        }

        public void setVideowidth(int videowidth) {
            this.videowidth = videowidth;
        }

        public int getVideoheight() {
            return videoheight;
        }

        public void setVideoheight(int videoheight) {
            this.videoheight = videoheight;
        }

        public long getVideosize() {
            return videosize;
        }

        public void setVideosize(long videosize) {
            this.videosize = videosize;
        }

        public String getMessageId() {
            return messageId;
        }

        public void setMessageId(String messageId) {
            this.messageId = messageId;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getUsericon() {
            return usericon;
        }

        public void setUsericon(String usericon) {
            this.usericon = usericon;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getUmiid() {
            return umiid;
        }

        public void setUmiid(String umiid) {
            this.umiid = umiid;
        }
    }
}
