/*
 * Holds one response for a single work as plain data: a message, an int result type, a log message
 * and an appendData payload. The payload carries the work's own fields and five nested record
 * kinds, namely appendInfo entries, images, replies, share data and tags. Each image holds a list
 * of comments, and each comment holds a commenter and a voice-image parameter, which in turn holds
 * an image size and a list of voice marks with a location each. Every member is a field with a
 * getter and a setter, and each setter stores the given reference unchanged. AppendInfoBean,
 * TagListBean and every type in the image subtree declare Serializable, while the outer bean, the
 * payload, ShareBean and ReplyListBean do not.
 */
package com.quatelio.artfire.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One work (post) in detail: its score, pictures, courses, tags and replies.
 */
public class CommunityScoreBean {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * resultType is a plain int with no range check, so when the data leaves it out it reads as 0,
     * the same as a sent 0.
     */
    private int resultType;

    public int getResultType() {
        return resultType;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    /**
     * appendData is null until set, and every work field below sits inside it, so readers must
     * null-check it before any other access.
     */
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

    public static class AppendDataBean {
        /**
         * Each entry holds id, name and type as Strings; the list is null, not empty, when the
         * data has none.
         */
        private List<AppendInfoBean> appendInfo;

        public List<AppendInfoBean> getAppendInfo() {
            return appendInfo;
        }

        public void setAppendInfo(List<AppendInfoBean> appendInfo) {
            this.appendInfo = appendInfo;
        }

        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * contentType is an int, but courseId and courseType on this payload are Strings while
         * TagListBean holds both as ints, so matching a tag to this work's course needs a
         * conversion, for example Integer.parseInt(courseId).
         */
        private int contentType;

        public int getContentType() {
            return contentType;
        }

        public void setContentType(int contentType) {
            this.contentType = contentType;
        }

        private String courseId;

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        private String courseType;

        public String getCourseType() {
            return courseType;
        }

        public void setCourseType(String courseType) {
            this.courseType = courseType;
        }

        /**
         * hdCommentNum and hdPraiseNum are stored counts only; nothing here keeps them in step
         * with the size of replyList or with any per-image count.
         */
        private int hdCommentNum;

        public int getHdCommentNum() {
            return hdCommentNum;
        }

        public void setHdCommentNum(int hdCommentNum) {
            this.hdCommentNum = hdCommentNum;
        }

        private int hdId;

        public int getHdId() {
            return hdId;
        }

        public void setHdId(int hdId) {
            this.hdId = hdId;
        }

        private int hdPraiseNum;

        public int getHdPraiseNum() {
            return hdPraiseNum;
        }

        public void setHdPraiseNum(int hdPraiseNum) {
            this.hdPraiseNum = hdPraiseNum;
        }

        /**
         * hdTime is kept as the raw String from the data and is never parsed here, so any date
         * handling and its format checks belong to the reader.
         */
        private String hdTime;

        public String getHdTime() {
            return hdTime;
        }

        public void setHdTime(String hdTime) {
            this.hdTime = hdTime;
        }

        /**
         * headImg and userName are stored as given, with no check that they are present or
         * non-empty.
         */
        private String headImg;

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        /**
         * Images are stored by reference, in the order the data gives them; no sorting or size
         * limit is applied here.
         */
        private List<ImgListBean> imgList;

        public List<ImgListBean> getImgList() {
            return imgList;
        }

        public void setImgList(List<ImgListBean> imgList) {
            this.imgList = imgList;
        }

        /**
         * isCollect, isDel, isFocus and isPraise are int flags kept as sent; nothing limits them
         * to two values or ties isPraise to hdPraiseNum.
         */
        private int isCollect;

        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        private int isDel;

        public int getIsDel() {
            return isDel;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        private int isFocus;

        public int getIsFocus() {
            return isFocus;
        }

        public void setIsFocus(int isFocus) {
            this.isFocus = isFocus;
        }

        private int isPraise;

        public int getIsPraise() {
            return isPraise;
        }

        public void setIsPraise(int isPraise) {
            this.isPraise = isPraise;
        }

        /**
         * Replies are kept in the order given and are separate from the per-image commentlist
         * inside imgList; nothing here links the two lists.
         */
        private List<ReplyListBean> replyList;

        public List<ReplyListBean> getReplyList() {
            return replyList;
        }

        public void setReplyList(List<ReplyListBean> replyList) {
            this.replyList = replyList;
        }

        /**
         * share is null when the data has no share block, and ShareBean does not implement
         * Serializable.
         */
        private ShareBean share;

        public ShareBean getShare() {
            return share;
        }

        public void setShare(ShareBean share) {
            this.share = share;
        }

        /**
         * Tags use TagListBean from this file, not the find page's TagListBeanX.
         */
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

        /**
         * umid and umiid are two separate String fields; nothing here checks or relates one to the
         * other.
         */
        private String umid;

        public String getUmid() {
            return umid;
        }

        public void setUmid(String umid) {
            this.umid = umid;
        }

        private String umiid;

        public String getUmiid() {
            return umiid;
        }

        public void setUmiid(String umiid) {
            this.umiid = umiid;
        }

        private String userName;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * workScore is a String, so a numeric score such as "8.5" must be parsed by the reader;
         * Float.parseFloat throws on null or on non-numeric text.
         */
        private String workScore;

        public String getWorkScore() {
            return workScore;
        }

        public void setWorkScore(String workScore) {
            this.workScore = workScore;
        }

        /**
         * Unlike the other records, all three fields here are Strings, including id.
         */
        public static class AppendInfoBean implements Serializable {
            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            private String type;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * Four String fields only, read and written independently; none of them is required or
         * checked here.
         */
        public static class ShareBean {
            private String shareDes;

            public String getShareDes() {
                return shareDes;
            }

            public void setShareDes(String shareDes) {
                this.shareDes = shareDes;
            }

            private String shareImg;

            public String getShareImg() {
                return shareImg;
            }

            public void setShareImg(String shareImg) {
                this.shareImg = shareImg;
            }

            private String shareTitle;

            public String getShareTitle() {
                return shareTitle;
            }

            public void setShareTitle(String shareTitle) {
                this.shareTitle = shareTitle;
            }

            private String shareUrl;

            public String getShareUrl() {
                return shareUrl;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }
        }

        /**
         * Holds courseId and courseType as ints, while the payload above keeps its own courseId
         * and courseType as Strings.
         */
        public static class TagListBean implements Serializable {
            private int courseId;

            public int getCourseId() {
                return courseId;
            }

            public void setCourseId(int courseId) {
                this.courseId = courseId;
            }

            private int courseType;

            public int getCourseType() {
                return courseType;
            }

            public void setCourseType(int courseType) {
                this.courseType = courseType;
            }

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

        /**
         * Mixes String ids (fromUmiid, replyId, replyUmiid) with int counts and types and a single
         * boolean, play.
         */
        public static class ReplyListBean {
            private String fromName;

            public String getFromName() {
                return fromName;
            }

            public void setFromName(String fromName) {
                this.fromName = fromName;
            }

            private String fromUmiid;

            public String getFromUmiid() {
                return fromUmiid;
            }

            public void setFromUmiid(String fromUmiid) {
                this.fromUmiid = fromUmiid;
            }

            /**
             * hdPraiseNum and isPraise here belong to one reply and are independent of the
             * payload's fields of the same names.
             */
            private int hdPraiseNum;

            public int getHdPraiseNum() {
                return hdPraiseNum;
            }

            public void setHdPraiseNum(int hdPraiseNum) {
                this.hdPraiseNum = hdPraiseNum;
            }

            private int isPraise;

            public int getIsPraise() {
                return isPraise;
            }

            public void setIsPraise(int isPraise) {
                this.isPraise = isPraise;
            }

            /**
             * play is a boolean that defaults to false when the data does not set it.
             */
            private boolean play;

            public boolean isPlay() {
                return play;
            }

            public void setPlay(boolean play) {
                this.play = play;
            }

            private String replyContent;

            public String getReplyContent() {
                return replyContent;
            }

            public void setReplyContent(String replyContent) {
                this.replyContent = replyContent;
            }

            /**
             * replyDuration is a String, unlike VoiceparamBean.duration, which is an int, so a
             * reader needs a parse to compare the two.
             */
            private String replyDuration;

            public String getReplyDuration() {
                return replyDuration;
            }

            public void setReplyDuration(String replyDuration) {
                this.replyDuration = replyDuration;
            }

            private String replyHeadImg;

            public String getReplyHeadImg() {
                return replyHeadImg;
            }

            public void setReplyHeadImg(String replyHeadImg) {
                this.replyHeadImg = replyHeadImg;
            }

            private String replyId;

            public String getReplyId() {
                return replyId;
            }

            public void setReplyId(String replyId) {
                this.replyId = replyId;
            }

            private String replyName;

            public String getReplyName() {
                return replyName;
            }

            public void setReplyName(String replyName) {
                this.replyName = replyName;
            }

            private String replyTime;

            public String getReplyTime() {
                return replyTime;
            }

            public void setReplyTime(String replyTime) {
                this.replyTime = replyTime;
            }

            /**
             * replyType and rplyeMsgType are separate ints; nothing checks that they agree or fall
             * in any set range.
             */
            private int replyType;

            public int getReplyType() {
                return replyType;
            }

            public void setReplyType(int replyType) {
                this.replyType = replyType;
            }

            private String replyUmiid;

            public String getReplyUmiid() {
                return replyUmiid;
            }

            public void setReplyUmiid(String replyUmiid) {
                this.replyUmiid = replyUmiid;
            }

            /**
             * replyUmrole is an int stored as sent, with no mapping to named roles here.
             */
            private int replyUmrole;

            public int getReplyUmrole() {
                return replyUmrole;
            }

            public void setReplyUmrole(int replyUmrole) {
                this.replyUmrole = replyUmrole;
            }

            private int rplyeMsgType;

            public int getRplyeMsgType() {
                return rplyeMsgType;
            }

            public void setRplyeMsgType(int rplyeMsgType) {
                this.rplyeMsgType = rplyeMsgType;
            }
        }

        /**
         * Implements Serializable, and so does every type nested under it, though commentlist is
         * only as serializable as the List instance it holds at run time.
         */
        public static class ImgListBean implements Serializable {
            /**
             * bigimgurl, smallimgurl and dcfurl1 are separate String fields, and none of them
             * falls back to another when it is null.
             */
            private String bigimgurl;

            public String getBigimgurl() {
                return bigimgurl;
            }

            public void setBigimgurl(String bigimgurl) {
                this.bigimgurl = bigimgurl;
            }

            private List<CommentlistBean> commentlist;

            public List<CommentlistBean> getCommentlist() {
                return commentlist;
            }

            public void setCommentlist(List<CommentlistBean> commentlist) {
                this.commentlist = commentlist;
            }

            private String dcfurl1;

            public String getDcfurl1() {
                return dcfurl1;
            }

            public void setDcfurl1(String dcfurl1) {
                this.dcfurl1 = dcfurl1;
            }

            /**
             * dcfurl1wh is held as a String, while imgheight and imgwidth are ints, so any size
             * inside it must be parsed by the reader.
             */
            private String dcfurl1wh;

            public String getDcfurl1wh() {
                return dcfurl1wh;
            }

            public void setDcfurl1wh(String dcfurl1wh) {
                this.dcfurl1wh = dcfurl1wh;
            }

            private String desc;

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            /**
             * imgheight and imgwidth read 0 when they are absent, and in int arithmetic 900 / 600
             * gives 1, not 1.5, so a ratio needs a cast to a floating-point type and a check for
             * zero width.
             */
            private int imgheight;

            public int getImgheight() {
                return imgheight;
            }

            public void setImgheight(int imgheight) {
                this.imgheight = imgheight;
            }

            private int imgwidth;

            public int getImgwidth() {
                return imgwidth;
            }

            public void setImgwidth(int imgwidth) {
                this.imgwidth = imgwidth;
            }

            /**
             * islike and likenum are stored separately; nothing here updates likenum when islike
             * changes.
             */
            private int islike;

            public int getIslike() {
                return islike;
            }

            public void setIslike(int islike) {
                this.islike = islike;
            }

            private int likenum;

            public int getLikenum() {
                return likenum;
            }

            public void setLikenum(int likenum) {
                this.likenum = likenum;
            }

            private int productionid;

            public int getProductionid() {
                return productionid;
            }

            public void setProductionid(int productionid) {
                this.productionid = productionid;
            }

            /**
             * selectedTeacher is an int kept as sent, with no range check.
             */
            private int selectedTeacher;

            public int getSelectedTeacher() {
                return selectedTeacher;
            }

            public void setSelectedTeacher(int selectedTeacher) {
                this.selectedTeacher = selectedTeacher;
            }

            /**
             * showLarger is a boolean that defaults to false.
             */
            private boolean showLarger;

            public boolean isShowLarger() {
                return showLarger;
            }

            public void setShowLarger(boolean showLarger) {
                this.showLarger = showLarger;
            }

            private String smallimgurl;

            public String getSmallimgurl() {
                return smallimgurl;
            }

            public void setSmallimgurl(String smallimgurl) {
                this.smallimgurl = smallimgurl;
            }

            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * Holds an int commentid, a commenter and a voiceimageparam, each of which is null
             * when the data leaves it out.
             */
            public static class CommentlistBean implements Serializable {
                private int commentid;

                public int getCommentid() {
                    return commentid;
                }

                public void setCommentid(int commentid) {
                    this.commentid = commentid;
                }

                private CommenterBean commenter;

                public CommenterBean getCommenter() {
                    return commenter;
                }

                public void setCommenter(CommenterBean commenter) {
                    this.commenter = commenter;
                }

                private VoiceimageparamBean voiceimageparam;

                public VoiceimageparamBean getVoiceimageparam() {
                    return voiceimageparam;
                }

                public void setVoiceimageparam(VoiceimageparamBean voiceimageparam) {
                    this.voiceimageparam = voiceimageparam;
                }

                /**
                 * Three Strings; umiid is a String here, as in the reply records, but an int in
                 * the find page's ArtistListBean.
                 */
                public static class CommenterBean implements Serializable {
                    private String icon;

                    public String getIcon() {
                        return icon;
                    }

                    public void setIcon(String icon) {
                        this.icon = icon;
                    }

                    private String name;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    private String umiid;

                    public String getUmiid() {
                        return umiid;
                    }

                    public void setUmiid(String umiid) {
                        this.umiid = umiid;
                    }
                }

                /**
                 * Pairs an image size, imagewh, with a list of voice marks, voiceparam; either can
                 * be null on its own.
                 */
                public static class VoiceimageparamBean implements Serializable {
                    private ImagewhBean imagewh;

                    public ImagewhBean getImagewh() {
                        return imagewh;
                    }

                    public void setImagewh(ImagewhBean imagewh) {
                        this.imagewh = imagewh;
                    }

                    private List<VoiceparamBean> voiceparam;

                    public List<VoiceparamBean> getVoiceparam() {
                        return voiceparam;
                    }

                    public void setVoiceparam(List<VoiceparamBean> voiceparam) {
                        this.voiceparam = voiceparam;
                    }

                    /**
                     * h and w are ints, so with w = 300 and h = 400, w / h gives 0 in int
                     * arithmetic; convert to a floating-point type first.
                     */
                    public static class ImagewhBean implements Serializable {
                        private int h;

                        public int getH() {
                            return h;
                        }

                        public void setH(int h) {
                            this.h = h;
                        }

                        private int w;

                        public int getW() {
                            return w;
                        }

                        public void setW(int w) {
                            this.w = w;
                        }
                    }

                    /**
                     * Holds an int direction, an int duration, a location and a voiceurl String
                     * for one voice mark.
                     */
                    public static class VoiceparamBean implements Serializable {
                        private int direction;

                        public int getDirection() {
                            return direction;
                        }

                        public void setDirection(int direction) {
                            this.direction = direction;
                        }

                        private int duration;

                        public int getDuration() {
                            return duration;
                        }

                        public void setDuration(int duration) {
                            this.duration = duration;
                        }

                        /**
                         * location is null when the data has no location, which is distinct from a
                         * LocationBean at (0, 0).
                         */
                        private LocationBean location;

                        public LocationBean getLocation() {
                            return location;
                        }

                        public void setLocation(LocationBean location) {
                            this.location = location;
                        }

                        private String voiceurl;

                        public String getVoiceurl() {
                            return voiceurl;
                        }

                        public void setVoiceurl(String voiceurl) {
                            this.voiceurl = voiceurl;
                        }

                        /**
                         * x and y are ints that default to 0, so a point left out of the data and
                         * a sent point at the origin read the same once the object exists.
                         */
                        public static class LocationBean implements Serializable {
                            private int x;

                            public int getX() {
                                return x;
                            }

                            public void setX(int x) {
                                this.x = x;
                            }

                            private int y;

                            public int getY() {
                                return y;
                            }

                            public void setY(int y) {
                                this.y = y;
                            }
                        }
                    }
                }
            }
        }
    }
}
