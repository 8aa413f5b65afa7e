/*
 * Holds the parsed reply for the recorded-course list: an envelope of message, resultType and
 * logMessage that wraps appendData, whose listgct holds one ListgctBean per message. Each
 * ListgctBean mixes fields the reply fills with fields the screen fills later. Every one is a
 * plain mutable property with no checks, so the screen can change a message in place while it is
 * shown. Getters return the stored objects and list themselves, so changes made through them
 * change this bean.
 */
package com.quatelio.artfire.recordCourse.bean;

import java.util.List;

/**
 * Reply of ApiUrls.getClassroomRecordUrl: the messages a teacher recorded for a course (listgct), plus the local state the recording screen keeps on each (edit, play, cover, local paths, upload auth, positions).
 */
public class CourseDataBean {
    /**
     * The envelope fields are raw strings, and nothing here interprets resultType, so callers
     * decide which values count as success.
     */
    private String message;
    private String resultType;
    private String logMessage;
    /**
     * Null until set, so reading getAppendData().getListgct() needs a null check at each level.
     */
    private AppendDataBean appendData;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResultType() {
        return resultType;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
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
        /**
         * Stored and returned as the same list object, so adding, removing or reordering entries
         * through the getter changes the bean itself. It stays null until set.
         */
        private List<ListgctBean> listgct;

        public List<ListgctBean> getListgct() {
            return listgct;
        }

        public void setListgct(List<ListgctBean> listgct) {
            this.listgct = listgct;
        }

        public static class ListgctBean {
            /**
             * Message ids are strings, so compare them with equals rather than ==. A reference
             * check can fail for equal ids read from two different replies.
             */
            private String groupchatid;
            private String abovegroupchatid;
            private String belowgroupchatid;
            private String courseid;
            private String contenttype;
            private String body;
            private String fileurl1;
            private String fileurl2;
            /**
             * The image size here is held as strings, while imgLocalWidth and imgLocalHeigth are
             * ints. Code that mixes the two must parse these first, and a null or non-numeric
             * value then throws on parse.
             */
            private String imageWidth;
            private String imageHeight;
            /**
             * voiceduration is a string, unlike the int videoduration, so the two durations cannot
             * be compared or added without parsing.
             */
            private String voiceduration;
            private String linkurl;
            private String linktitle;
            private String linktype;
            private String mediaid;
            private String videoid;
            private String videotitle;
            /**
             * Video metrics are primitives, so a missing value reads as 0, not null. An aspect
             * ratio like videowidth / videoheight with 1280 and 0 throws ArithmeticException, so
             * check for 0 first.
             */
            private int videoduration;
            private int videowidth;
            private int videoheight;
            /**
             * A long, so sizes above 2147483647 bytes fit. MessageBean.ContentBean.videosize and
             * PickVideoBean.size are longs too, so copying between them needs no cast.
             */
            private long videosize;
            private int videostatus;
            private String coverurl;
            private String messageId;
            private String time;
            /**
             * state, issendsuccess and isFirst are strings rather than booleans or ints, so tests
             * on them are string comparisons, and a null value must be handled before calling
             * equals on it.
             */
            private String state;
            private String usericon;
            private String nickname;
            private String userid;
            private String umiid;
            private String issendsuccess;
            private String isFirst;
            /**
             * From here on the fields are local screen state. MessageBean.ContentBean has no field
             * for them, so a MessageBean built from this bean cannot carry them to the server or
             * to other devices.
             */
            private String localPath;
            private String localPath2;
            /**
             * Local image size as ints, 0 until set, unlike the string imageWidth and imageHeight
             * from the reply.
             */
            private int imgLocalWidth;
            private int imgLocalHeigth;
            private int videoFlag;
            private String videoLoackPath;
            private String videoName;
            private String videoThumImage;
            /**
             * A long like PickVideoBean.dateAdd, so the picked video's value can be copied without
             * a cast.
             */
            private long videoDateAdd;
            /**
             * Same names and types as the upload fields of PickVideoBean, so a picked video's
             * upload address and auth can be kept on its message. Both stay null until set.
             */
            private String uploadAddress;
            private String uploadAuth;
            /**
             * These ints default to 0, which is also a valid first index, so 0 alone cannot tell
             * an unset position from the first one.
             */
            private int position;
            private int startPosition;
            private int endPosition;
            /**
             * Three independent flags, all false by default. Nothing here keeps them exclusive, so
             * play and edit can both be true unless the caller prevents it.
             */
            private boolean edit;
            private boolean play;
            private boolean cover;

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

            public int getVideostatus() {
                return videostatus;
            }

            public void setVideostatus(int videostatus) {
                this.videostatus = videostatus;
            }

            public String getCoverurl() {
                return coverurl;
            }

            public void setCoverurl(String coverurl) {
                this.coverurl = coverurl;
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

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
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

            public String getIssendsuccess() {
                return issendsuccess;
            }

            public void setIssendsuccess(String issendsuccess) {
                this.issendsuccess = issendsuccess;
            }

            public String getIsFirst() {
                return isFirst;
            }

            public void setIsFirst(String isFirst) {
                this.isFirst = isFirst;
            }

            public String getLocalPath() {
                return localPath;
            }

            public void setLocalPath(String localPath) {
                this.localPath = localPath;
            }

            public String getLocalPath2() {
                return localPath2;
            }

            public void setLocalPath2(String localPath2) {
                this.localPath2 = localPath2;
            }

            public int getImgLocalWidth() {
                return imgLocalWidth;
            }

            public void setImgLocalWidth(int imgLocalWidth) {
                this.imgLocalWidth = imgLocalWidth;
            }

            public int getImgLocalHeigth() {
                return imgLocalHeigth;
            }

            public void setImgLocalHeigth(int imgLocalHeigth) {
                this.imgLocalHeigth = imgLocalHeigth;
            }

            public int getVideoFlag() {
                return videoFlag;
            }

            public void setVideoFlag(int videoFlag) {
                this.videoFlag = videoFlag;
            }

            public String getVideoLoackPath() {
                return videoLoackPath;
            }

            public void setVideoLoackPath(String videoLoackPath) {
                this.videoLoackPath = videoLoackPath;
            }

            public String getVideoName() {
                return videoName;
            }

            public void setVideoName(String videoName) {
                this.videoName = videoName;
            }

            public String getVideoThumImage() {
                return videoThumImage;
            }

            public void setVideoThumImage(String videoThumImage) {
                this.videoThumImage = videoThumImage;
            }

            public long getVideoDateAdd() {
                return videoDateAdd;
            }

            public void setVideoDateAdd(long videoDateAdd) {
                this.videoDateAdd = videoDateAdd;
            }

            public String getUploadAddress() {
                return uploadAddress;
            }

            public void setUploadAddress(String uploadAddress) {
                this.uploadAddress = uploadAddress;
            }

            public String getUploadAuth() {
                return uploadAuth;
            }

            public void setUploadAuth(String uploadAuth) {
                this.uploadAuth = uploadAuth;
            }

            public int getPosition() {
                return position;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            public int getStartPosition() {
                return startPosition;
            }

            public void setStartPosition(int startPosition) {
                this.startPosition = startPosition;
            }

            public int getEndPosition() {
                return endPosition;
            }

            public void setEndPosition(int endPosition) {
                this.endPosition = endPosition;
            }

            /**
             * Boolean properties use the is prefix, so bean-style tools see these as edit, play
             * and cover.
             */
            public boolean isEdit() {
                return edit;
            }

            public void setEdit(boolean edit) {
                this.edit = edit;
            }

            public boolean isPlay() {
                return play;
            }

            public void setPlay(boolean play) {
                this.play = play;
            }

            public boolean isCover() {
                return cover;
            }

            public void setCover(boolean cover) {
                this.cover = cover;
            }
        }
    }
}
