/*
 * Holds a response tree made only of plain data classes: an outer result with three text fields
 * and one payload. The payload groups a discussion record, a course record and a list of reply
 * records, each nested several levels deep. Every class only stores and returns values through
 * get/set pairs, with no validation, conversion, shared state or required call order. A field that
 * is never set keeps the Java default: 0, 0L, 0.0 or false for primitives and null for strings,
 * objects and lists. The classes carry no annotations, so any name-based mapping onto them depends
 * on field or accessor names exactly as spelled.
 */
package com.quatelio.artfire.goToClass.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Outer result holding three strings and the payload. It does not implement Serializable, so
 * writing the whole tree with ObjectOutputStream throws NotSerializableException. Only the L1Bean
 * branch further down can be written on its own.
 */
public class DiscussDetailBean {

    private String message;
    /**
     * Kept as a String rather than a number, so it has to be compared with equals; == compares
     * references and can be false for equal text.
     */
    private String resultType;
    /**
     * Null until set. Callers must check it before calling getDiscuss, getCourse or getReplylist
     * on it, or a NullPointerException follows.
     */
    private AppendDataBean appendData;
    private String logMessage;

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

    /**
     * Returns the stored object itself, not a copy, so changes made through the returned reference
     * show up in this bean.
     */
    public AppendDataBean getAppendData() {
        return appendData;
    }

    /**
     * Stores the given reference as it is, null included. The caller and this bean then share one
     * payload object.
     */
    public void setAppendData(AppendDataBean appendData) {
        this.appendData = appendData;
    }

    public String getLogMessage() {
        return logMessage;
    }

    public void setLogMessage(String logMessage) {
        this.logMessage = logMessage;
    }

    /**
     * Payload grouping a discussion, a course and a reply list. The three parts hold no references
     * to each other; they are linked only by sitting in the same payload.
     */
    public static class AppendDataBean {

        /**
         * Null when no discussion was set; callers check it before reading its nested values.
         */
        private DiscussBean discuss;
        /**
         * Holds this class's own CourseBean type, which has a ShareBean of its own.
         */
        private CourseBean course;
        /**
         * A list that was never set is null, which differs from an empty list. Code that loops
         * over it needs a null check first.
         */
        private List<ReplylistBean> replylist;

        public DiscussBean getDiscuss() {
            return discuss;
        }

        public void setDiscuss(DiscussBean discuss) {
            this.discuss = discuss;
        }

        public CourseBean getCourse() {
            return course;
        }

        public void setCourse(CourseBean course) {
            this.course = course;
        }

        /**
         * Returns the stored list itself. Adding or removing elements through it changes this
         * bean's content.
         */
        public List<ReplylistBean> getReplylist() {
            return replylist;
        }

        /**
         * Keeps the caller's list without copying it, so later edits to that list are visible
         * here.
         */
        public void setReplylist(List<ReplylistBean> replylist) {
            this.replylist = replylist;
        }

        /**
         * Discussion record made of an O2Bean, an O1Bean, an untyped o3 and a typed list of
         * L1Bean. DiscussBean itself is not Serializable, but the L1Bean elements are.
         */
        public static class DiscussBean {

            // o2: posting user, o1: the post itself, l1: the post's images with their comments
            private O2Bean o2;
            /**
             * Null until set; holds the record with the most fields, including the nested message
             * content and share values.
             */
            private O1Bean o1;
            /**
             * Declared as Object, so any value is stored unchanged. Readers must test it with
             * instanceof before casting, or a ClassCastException is thrown.
             */
            private Object o3;
            /**
             * Typed as L1Bean, unlike the untyped l1 in ReplylistBean. The elements can be
             * serialized one by one even though this holder cannot.
             */
            private List<L1Bean> l1;

            public O2Bean getO2() {
                return o2;
            }

            public void setO2(O2Bean o2) {
                this.o2 = o2;
            }

            public O1Bean getO1() {
                return o1;
            }

            public void setO1(O1Bean o1) {
                this.o1 = o1;
            }

            /**
             * Returns whatever was stored, with its static type widened to Object.
             */
            public Object getO3() {
                return o3;
            }

            public void setO3(Object o3) {
                this.o3 = o3;
            }

            /**
             * May return null rather than an empty list when nothing was set.
             */
            public List<L1Bean> getL1() {
                return l1;
            }

            public void setL1(List<L1Bean> l1) {
                this.l1 = l1;
            }

            /**
             * Four strings, with umiid held as a String. O1Bean and O2BeanX hold umiid as an int,
             * so matching them needs a conversion: for example, Integer.parseInt("42") gives 42,
             * while parseInt on null or non-digit text throws NumberFormatException.
             */
            public static class O2Bean {

                private String umsmallpic;
                private String umalias;
                /**
                 * A free-form String with no fixed set of values defined here; compare it with
                 * equals.
                 */
                private String umrole;
                private String umiid;

                public String getUmiid() {
                    return umiid;
                }

                public void setUmiid(String umiid) {
                    this.umiid = umiid;
                }

                public String getUmsmallpic() {
                    return umsmallpic;
                }

                public void setUmsmallpic(String umsmallpic) {
                    this.umsmallpic = umsmallpic;
                }

                public String getUmalias() {
                    return umalias;
                }

                public void setUmalias(String umalias) {
                    this.umalias = umalias;
                }

                public String getUmrole() {
                    return umrole;
                }

                public void setUmrole(String umrole) {
                    this.umrole = umrole;
                }
            }

            /**
             * The largest record: counts, int flags and ids, long time values, two strings and two
             * nested objects. No method reads one field to derive another, so every value is
             * exactly what was set.
             */
            public static class O1Bean {

                private MessagecontentBean messagecontent;
                /**
                 * The meaning of each number is not defined in these classes; callers that branch
                 * on it rely on outside conventions.
                 */
                private int dctype;
                /**
                 * Held as long, as is dcactivetime, so values above the int limit of 2147483647
                 * keep their full value.
                 */
                private long dcpubtime;
                private long dcactivetime;
                /**
                 * A plain stored count. Nothing here compares it with the size of any list, so it
                 * can differ from the number of entries held elsewhere.
                 */
                private int dccmtnum;
                /**
                 * The flag fields here, islike through dciscomment, are ints, not booleans. Any
                 * integer is kept, and the code defines no rule that maps numbers to true or
                 * false.
                 */
                private int islike;
                private int isnote;
                private int dchitnum;
                private int dccontenttype;
                /**
                 * Long, like the other time-like values in this class; no unit is fixed by the
                 * code.
                 */
                private long dclastcommenttime;
                private int ciid;
                private int seriesid;
                private int isFocus;
                /**
                 * A second groupchatid also exists inside MessagecontentBean. The two are separate
                 * fields, and setting one never updates the other.
                 */
                private String groupchatid;
                /**
                 * Inside O1Bean the simple name ShareBean resolves to O1Bean.ShareBean.
                 * CourseBean.ShareBean is a different type and cannot be assigned here.
                 */
                private ShareBean share;
                /**
                 * An int here, while O2Bean stores umiid as a String.
                 */
                private int umiid;
                private int dciscomment;
                private int praiseNum;
                private String dccontent;
                private int dcishomework;
                private int crid;
                private int isPraise;
                private int dcfavornum;
                private int ispass;
                /**
                 * A field with the same name exists in L1Bean and O1BeanX. Nothing in these
                 * classes links or checks the three values.
                 */
                private int dcid;

                public int getIslike() {
                    return islike;
                }

                public void setIslike(int islike) {
                    this.islike = islike;
                }

                public int getDcfavornum() {
                    return dcfavornum;
                }

                public void setDcfavornum(int dcfavornum) {
                    this.dcfavornum = dcfavornum;
                }

                /**
                 * Returns the nested O1Bean.ShareBean, whose accessor names differ from its field
                 * names.
                 */
                public ShareBean getShare() {
                    return share;
                }

                public void setShare(ShareBean share) {
                    this.share = share;
                }

                public int getCiid() {
                    return ciid;
                }

                public void setCiid(int ciid) {
                    this.ciid = ciid;
                }

                public int getIspass() {
                    return ispass;
                }

                public void setIspass(int ispass) {
                    this.ispass = ispass;
                }

                public int getIsPraise() {
                    return isPraise;
                }

                public void setIsPraise(int isPraise) {
                    this.isPraise = isPraise;
                }

                public int getPraiseNum() {
                    return praiseNum;
                }

                public void setPraiseNum(int praiseNum) {
                    this.praiseNum = praiseNum;
                }

                public int getIsFocus() {
                    return isFocus;
                }

                public void setIsFocus(int isFocus) {
                    this.isFocus = isFocus;
                }

                public int getCrid() {
                    return crid;
                }

                public void setCrid(int crid) {
                    this.crid = crid;
                }

                public int getSeriesid() {
                    return seriesid;
                }

                public void setSeriesid(int seriesid) {
                    this.seriesid = seriesid;
                }

                public String getGroupchatid() {
                    return groupchatid;
                }

                public void setGroupchatid(String groupchatid) {
                    this.groupchatid = groupchatid;
                }

                public int getIsnote() {
                    return isnote;
                }

                public void setIsnote(int isnote) {
                    this.isnote = isnote;
                }

                /**
                 * Null unless set. None of the MessagecontentBean fields are mirrored into
                 * O1Bean's own fields.
                 */
                public MessagecontentBean getMessagecontent() {
                    return messagecontent;
                }

                public void setMessagecontent(MessagecontentBean messagecontent) {
                    this.messagecontent = messagecontent;
                }

                public int getDccontenttype() {
                    return dccontenttype;
                }

                public void setDccontenttype(int dccontenttype) {
                    this.dccontenttype = dccontenttype;
                }

                public long getDclastcommenttime() {
                    return dclastcommenttime;
                }

                public void setDclastcommenttime(long dclastcommenttime) {
                    this.dclastcommenttime = dclastcommenttime;
                }

                /**
                 * Returns the stored int; 0 either means it was never set or that 0 was set.
                 */
                public int getDcid() {
                    return dcid;
                }

                public void setDcid(int dcid) {
                    this.dcid = dcid;
                }

                public int getDchitnum() {
                    return dchitnum;
                }

                public void setDchitnum(int dchitnum) {
                    this.dchitnum = dchitnum;
                }

                public int getDcishomework() {
                    return dcishomework;
                }

                public void setDcishomework(int dcishomework) {
                    this.dcishomework = dcishomework;
                }

                public int getUmiid() {
                    return umiid;
                }

                public void setUmiid(int umiid) {
                    this.umiid = umiid;
                }

                public int getDccmtnum() {
                    return dccmtnum;
                }

                public void setDccmtnum(int dccmtnum) {
                    this.dccmtnum = dccmtnum;
                }

                public int getDctype() {
                    return dctype;
                }

                public void setDctype(int dctype) {
                    this.dctype = dctype;
                }

                public long getDcpubtime() {
                    return dcpubtime;
                }

                public void setDcpubtime(long dcpubtime) {
                    this.dcpubtime = dcpubtime;
                }

                public long getDcactivetime() {
                    return dcactivetime;
                }

                public void setDcactivetime(long dcactivetime) {
                    this.dcactivetime = dcactivetime;
                }

                public String getDccontent() {
                    return dccontent;
                }

                public void setDccontent(String dccontent) {
                    this.dccontent = dccontent;
                }

                public int getDciscomment() {
                    return dciscomment;
                }

                public void setDciscomment(int dciscomment) {
                    this.dciscomment = dciscomment;
                }

                /**
                 * Message content with nineteen fields, mixing text, URLs, durations and ids.
                 * Several numeric-looking values are strings, so they must be parsed before any
                 * arithmetic.
                 */
                public static class MessagecontentBean {

                    private String groupchatid;
                    /**
                     * An int, as in CourseBean. Nothing ties it to a CourseBean instance; matching
                     * them is left to callers.
                     */
                    private int courseid;
                    /**
                     * A String id kept next to a separate String umiid in the same class. The two
                     * are never compared or synchronised.
                     */
                    private String userid;
                    private String usericon;
                    private String nickname;
                    /**
                     * Stored as text, unlike VoiceparamBean.duration, which is an int. For
                     * example, Integer.parseInt("15") gives 15 before it can be summed.
                     */
                    private String voiceduration;
                    private String fileurl1;
                    /**
                     * A long timestamp-like value with no unit fixed here.
                     */
                    private long time;
                    private String body;
                    /**
                     * Which of the link, video and voice fields apply for a given value is not
                     * decided in this class; all fields are always present.
                     */
                    private int contenttype;
                    /**
                     * Spelled in camelCase, unlike most fields. Name-based mapping matches it only
                     * under that exact spelling.
                     */
                    private int messageId;
                    private String linktitle;
                    /**
                     * Size kept as text, so any numeric comparison needs parsing first.
                     */
                    private String videosize;
                    private String videoduration;
                    private String videotitle;
                    private int gcrid;
                    private String linkurl;
                    private String coverurl;
                    /**
                     * A String here; O1Bean, CommenterBean, O3Bean, O2BeanX and O1BeanX hold umiid
                     * as an int.
                     */
                    private String umiid;

                    public String getCoverurl() {
                        return coverurl;
                    }

                    public void setCoverurl(String coverurl) {
                        this.coverurl = coverurl;
                    }

                    public String getVideosize() {
                        return videosize;
                    }

                    public void setVideosize(String videosize) {
                        this.videosize = videosize;
                    }

                    public String getVideoduration() {
                        return videoduration;
                    }

                    public void setVideoduration(String videoduration) {
                        this.videoduration = videoduration;
                    }

                    public String getVideotitle() {
                        return videotitle;
                    }

                    public void setVideotitle(String videotitle) {
                        this.videotitle = videotitle;
                    }

                    public String getLinktitle() {
                        return linktitle;
                    }

                    public void setLinktitle(String linktitle) {
                        this.linktitle = linktitle;
                    }

                    public String getLinkurl() {
                        return linkurl;
                    }

                    public void setLinkurl(String linkurl) {
                        this.linkurl = linkurl;
                    }

                    public int getGcrid() {
                        return gcrid;
                    }

                    public void setGcrid(int gcrid) {
                        this.gcrid = gcrid;
                    }

                    public String getBody() {
                        return body;
                    }

                    public void setBody(String body) {
                        this.body = body;
                    }

                    public int getContenttype() {
                        return contenttype;
                    }

                    public void setContenttype(int contenttype) {
                        this.contenttype = contenttype;
                    }

                    public int getCourseid() {
                        return courseid;
                    }

                    public void setCourseid(int courseid) {
                        this.courseid = courseid;
                    }

                    public String getGroupchatid() {
                        return groupchatid;
                    }

                    public void setGroupchatid(String groupchatid) {
                        this.groupchatid = groupchatid;
                    }

                    public int getMessageId() {
                        return messageId;
                    }

                    public void setMessageId(int messageId) {
                        this.messageId = messageId;
                    }

                    public String getNickname() {
                        return nickname;
                    }

                    public void setNickname(String nickname) {
                        this.nickname = nickname;
                    }

                    /**
                     * Returns 0L when the time was never set, the same as an explicit zero.
                     */
                    public long getTime() {
                        return time;
                    }

                    public void setTime(long time) {
                        this.time = time;
                    }

                    public String getUmiid() {
                        return umiid;
                    }

                    public void setUmiid(String umiid) {
                        this.umiid = umiid;
                    }

                    public String getUsericon() {
                        return usericon;
                    }

                    public void setUsericon(String usericon) {
                        this.usericon = usericon;
                    }

                    public String getUserid() {
                        return userid;
                    }

                    public void setUserid(String userid) {
                        this.userid = userid;
                    }

                    public String getFileurl1() {
                        return fileurl1;
                    }

                    public void setFileurl1(String fileurl1) {
                        this.fileurl1 = fileurl1;
                    }

                    public String getVoiceduration() {
                        return voiceduration;
                    }

                    public void setVoiceduration(String voiceduration) {
                        this.voiceduration = voiceduration;
                    }
                }

                /**
                 * Share values whose fields are named shareTitle, shareDes, shareImg and shareUrl,
                 * while the accessors say title, desc, headimg and url. A view built from the
                 * fields and one built from the accessors see different names for the same four
                 * values.
                 */
                public static class ShareBean {

                    private String shareTitle;
                    private String shareDes;
                    private String shareImg;
                    private String shareUrl;

                    /**
                     * Reads shareTitle, not a field named title.
                     */
                    public String getTitle() {
                        return shareTitle;
                    }

                    public void setTitle(String shareTitle) {
                        this.shareTitle = shareTitle;
                    }

                    /**
                     * Reads shareDes; the accessor name and the field name differ.
                     */
                    public String getDesc() {
                        return shareDes;
                    }

                    public void setDesc(String shareDes) {
                        this.shareDes = shareDes;
                    }

                    /**
                     * Reads shareImg, although the accessor says headimg.
                     */
                    public String getHeadimg() {
                        return shareImg;
                    }

                    public void setHeadimg(String shareImg) {
                        this.shareImg = shareImg;
                    }

                    /**
                     * Reads shareUrl through the shorter accessor name url.
                     */
                    public String getUrl() {
                        return shareUrl;
                    }

                    /**
                     * Writes shareUrl; no URL format is checked.
                     */
                    public void setUrl(String shareUrl) {
                        this.shareUrl = shareUrl;
                    }
                }
            }

            /**
             * Implements Serializable but declares no serialVersionUID. The runtime therefore
             * derives one from the class's structure: adding or removing a field changes it, and
             * bytes written before such a change then fail to read back with
             * InvalidClassException.
             */
            public static class L1Bean implements Serializable {

                /**
                 * Long values here and in dcflastcommentime; the spelling dcflastcommentime must
                 * be kept wherever names are matched.
                 */
                private long dcftime;
                private long dcflastcommentime;
                /**
                 * Separate strings from dcfurl1. Nothing keeps the pair, or the dcfurl2 pair,
                 * consistent with each other.
                 */
                private String dcfurl1wh;
                private String dcfurl1;
                /**
                 * Just a stored int. The list holding L1Bean is not sorted by it here, so the
                 * order is whatever the list holds.
                 */
                private int dcfseq;
                private int dcfiscomment;
                private int dcfid;
                private String dcfurl2wh;
                private String dcfurl2;
                /**
                 * An int flag-like value. Entries are kept in the list regardless of its value;
                 * filtering is up to callers.
                 */
                private int dcfdel;
                private int dcid;
                /**
                 * Serializing an L1Bean works only if the concrete List stored here, and every
                 * element in it, is serializable. An ArrayList of CommentlistBean is; an arbitrary
                 * List is not guaranteed to be.
                 */
                private List<CommentlistBean> commentlist;

                public int getDcfdel() {
                    return dcfdel;
                }

                public void setDcfdel(int dcfdel) {
                    this.dcfdel = dcfdel;
                }

                public int getDcfseq() {
                    return dcfseq;
                }

                public void setDcfseq(int dcfseq) {
                    this.dcfseq = dcfseq;
                }

                public int getDcfiscomment() {
                    return dcfiscomment;
                }

                public void setDcfiscomment(int dcfiscomment) {
                    this.dcfiscomment = dcfiscomment;
                }

                public long getDcftime() {
                    return dcftime;
                }

                public void setDcftime(long dcftime) {
                    this.dcftime = dcftime;
                }

                public long getDcflastcommentime() {
                    return dcflastcommentime;
                }

                public void setDcflastcommentime(long dcflastcommentime) {
                    this.dcflastcommentime = dcflastcommentime;
                }

                public String getDcfurl1wh() {
                    return dcfurl1wh;
                }

                public void setDcfurl1wh(String dcfurl1wh) {
                    this.dcfurl1wh = dcfurl1wh;
                }

                public String getDcfurl1() {
                    return dcfurl1;
                }

                public void setDcfurl1(String dcfurl1) {
                    this.dcfurl1 = dcfurl1;
                }

                public int getDcfid() {
                    return dcfid;
                }

                public void setDcfid(int dcfid) {
                    this.dcfid = dcfid;
                }

                public int getDcid() {
                    return dcid;
                }

                public void setDcid(int dcid) {
                    this.dcid = dcid;
                }

                public String getDcfurl2wh() {
                    return dcfurl2wh;
                }

                public void setDcfurl2wh(String dcfurl2wh) {
                    this.dcfurl2wh = dcfurl2wh;
                }

                public String getDcfurl2() {
                    return dcfurl2;
                }

                public void setDcfurl2(String dcfurl2) {
                    this.dcfurl2 = dcfurl2;
                }

                /**
                 * Returns the stored list directly. Null is possible when nothing was set.
                 */
                public List<CommentlistBean> getCommentlist() {
                    return commentlist;
                }

                public void setCommentlist(List<CommentlistBean> commentlist) {
                    this.commentlist = commentlist;
                }

                /**
                 * Serializable, like every type nested under L1Bean, so a whole comment, with its
                 * commenter and voice-image data, travels with its L1Bean.
                 */
                public static class CommentlistBean implements Serializable{

                    private int commentid;
                    /**
                     * An int id with no check against L1Bean.dcfid or any other field.
                     */
                    private int imageid;
                    private CommenterBean commenter;
                    /**
                     * A long, as are the other time values in these classes.
                     */
                    private long commenttime;
                    /**
                     * An int code whose values are not defined here; it does not select which
                     * nested fields are filled.
                     */
                    private int commenttype;
                    /**
                     * Null unless set. Readers must check it before calling getImagewh or
                     * getVoiceparam on it.
                     */
                    private VoiceimageparamBean voiceimageparam;

                    public int getCommentid() {
                        return commentid;
                    }

                    public void setCommentid(int commentid) {
                        this.commentid = commentid;
                    }

                    public VoiceimageparamBean getVoiceimageparam() {
                        return voiceimageparam;
                    }

                    public void setVoiceimageparam(VoiceimageparamBean voiceimageparam) {
                        this.voiceimageparam = voiceimageparam;
                    }

                    public CommenterBean getCommenter() {
                        return commenter;
                    }

                    public void setCommenter(CommenterBean commenter) {
                        this.commenter = commenter;
                    }

                    public long getCommenttime() {
                        return commenttime;
                    }

                    public void setCommenttime(long commenttime) {
                        this.commenttime = commenttime;
                    }

                    public int getCommenttype() {
                        return commenttype;
                    }

                    public void setCommenttype(int commenttype) {
                        this.commenttype = commenttype;
                    }

                    public int getImageid() {
                        return imageid;
                    }

                    public void setImageid(int imageid) {
                        this.imageid = imageid;
                    }

                    /**
                     * Three values: an int umiid, a name and an icon string. As a Serializable
                     * member it is written along with its comment.
                     */
                    public static class CommenterBean implements Serializable{

                        private int umiid;
                        private String name;
                        private String icon;

                        public int getUmiid() {
                            return umiid;
                        }

                        public void setUmiid(int umiid) {
                            this.umiid = umiid;
                        }

                        public String getIcon() {
                            return icon;
                        }

                        public void setIcon(String icon) {
                            this.icon = icon;
                        }

                        public String getName() {
                            return name;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }
                    }

                    /**
                     * Image URL, its size and a list of voice entries. The list must be
                     * serializable, as must its elements, for this object to be written.
                     */
                    public static class VoiceimageparamBean implements Serializable {

                        private String imageurl;
                        private ImagewhBean imagewh;
                        /**
                         * Null when never set. The order of entries is the order of the stored
                         * list.
                         */
                        private List<VoiceparamBean> voiceparam;

                        public String getImageurl() {
                            return imageurl;
                        }

                        public void setImageurl(String imageurl) {
                            this.imageurl = imageurl;
                        }

                        public ImagewhBean getImagewh() {
                            return imagewh;
                        }

                        public void setImagewh(ImagewhBean imagewh) {
                            this.imagewh = imagewh;
                        }

                        public List<VoiceparamBean> getVoiceparam() {
                            return voiceparam;
                        }

                        public void setVoiceparam(List<VoiceparamBean> voiceparam) {
                            this.voiceparam = voiceparam;
                        }

                        /**
                         * Width and height are kept as Strings. Integer.parseInt("640") gives 640,
                         * but Integer.parseInt("640.0") throws NumberFormatException;
                         * Double.parseDouble accepts both forms.
                         */
                        public static class ImagewhBean implements Serializable{

                            private String w;
                            private String h;

                            public String getW() {
                                return w;
                            }

                            public void setW(String w) {
                                this.w = w;
                            }

                            public String getH() {
                                return h;
                            }

                            public void setH(String h) {
                                this.h = h;
                            }
                        }

                        /**
                         * One voice entry with a URL, an int duration, an int direction and a
                         * location. No field is checked against another.
                         */
                        public static class VoiceparamBean implements Serializable {

                            private String voiceurl;
                            /**
                             * An int, where voiceduration and dcrduration elsewhere are strings,
                             * so mixing them needs a parse step.
                             */
                            private int duration;
                            /**
                             * Stored as any int; the meaning of each value is not defined in these
                             * classes.
                             */
                            private int direction;
                            private LocationBean location;

                            public LocationBean getLocation() {
                                return location;
                            }

                            public void setLocation(LocationBean location) {
                                this.location = location;
                            }

                            public int getDirection() {
                                return direction;
                            }

                            public void setDirection(int direction) {
                                this.direction = direction;
                            }

                            public int getDuration() {
                                return duration;
                            }

                            public void setDuration(int duration) {
                                this.duration = duration;
                            }

                            public String getVoiceurl() {
                                return voiceurl;
                            }

                            public void setVoiceurl(String voiceurl) {
                                this.voiceurl = voiceurl;
                            }

                            /**
                             * Two int coordinates with no bounds or unit checks. Negative values
                             * and 0 are stored the same way as any other value.
                             */
                            public static class LocationBean implements Serializable {

                                private int x;
                                private int y;

                                public int getX() {
                                    return x;
                                }

                                public void setX(int x) {
                                    this.x = x;
                                }

                                /**
                                 * Returns 0 when y was never set, the same as an explicit 0.
                                 */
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

        /**
         * Course record with prices, states, images, a teacher and its own share type. It is not
         * Serializable, unlike the L1Bean branch.
         */
        public static class CourseBean {

            /**
             * Long, so values past the int range are stored without wrapping.
             */
            private long coursestarttime;
            /**
             * An int, like the other flag-like values here, such as iscollect, isallowpreview and
             * canshowflag; no boolean mapping is defined.
             */
            private int ispayed;
            private String coursetips;
            private int coursepublishstate;
            private int iscollect;
            private int courseform;
            /**
             * Resolves to CourseBean.ShareBean. Code handling both share types needs separate
             * handling, since the two share no type other than Object.
             */
            private ShareBean share;
            private int coursestate;
            private int isallowpreview;
            private String courseheadimage;
            private String courseinfo;
            /**
             * Null until set; it holds only strings.
             */
            private TeacherBean teacher;
            private int personcount;
            private int courserecordstate;
            /**
             * Held as a double, as is courseprice, so binary rounding applies: 0.1 + 0.2 gives
             * 0.30000000000000004, not 0.3.
             */
            private double coursebarginprice;
            private String flagimgurl;
            private int canshowflag;
            private int courseid;
            private int rewardnumber;// 打赏数量
            private double courseprice;
            private int hasbargin;
            private String courselistimage;
            private String coursename;
            /**
             * The element type is unknown (List<?>). Elements can be read only as Object and must
             * be tested before casting; nothing but null can be added through this type.
             */
            private List<?> coursetag;
            private int coursetype;

            public int getCoursetype() {
                return coursetype;
            }

            public void setCoursetype(int coursetype) {
                this.coursetype = coursetype;
            }

            public int getCourseid() {
                return courseid;
            }

            public void setCourseid(int courseid) {
                this.courseid = courseid;
            }

            public String getCoursename() {
                return coursename;
            }

            public void setCoursename(String coursename) {
                this.coursename = coursename;
            }

            public TeacherBean getTeacher() {
                return teacher;
            }

            public void setTeacher(TeacherBean teacher) {
                this.teacher = teacher;
            }

            public int getRewardnumber() {
                return rewardnumber;
            }

            public void setRewardnumber(int rewardnumber) {
                this.rewardnumber = rewardnumber;
            }

            public int getIspayed() {
                return ispayed;
            }

            public void setIspayed(int ispayed) {
                this.ispayed = ispayed;
            }

            public int getCoursestate() {
                return coursestate;
            }

            public void setCoursestate(int coursestate) {
                this.coursestate = coursestate;
            }

            /**
             * Returns the raw double. For a fixed two-decimal display, String.format("%.2f", 19.9)
             * gives "19.90", with the decimal mark taken from the default locale.
             */
            public double getCourseprice() {
                return courseprice;
            }

            public void setCourseprice(double courseprice) {
                this.courseprice = courseprice;
            }

            public double getCoursebarginprice() {
                return coursebarginprice;
            }

            public void setCoursebarginprice(double coursebarginprice) {
                this.coursebarginprice = coursebarginprice;
            }

            /**
             * An int, not a boolean; it is not compared with coursebarginprice anywhere here.
             */
            public int getHasbargin() {
                return hasbargin;
            }

            public void setHasbargin(int hasbargin) {
                this.hasbargin = hasbargin;
            }

            public long getCoursestarttime() {
                return coursestarttime;
            }

            public void setCoursestarttime(long coursestarttime) {
                this.coursestarttime = coursestarttime;
            }

            public String getCourseheadimage() {
                return courseheadimage;
            }

            public void setCourseheadimage(String courseheadimage) {
                this.courseheadimage = courseheadimage;
            }

            public String getCourselistimage() {
                return courselistimage;
            }

            public void setCourselistimage(String courselistimage) {
                this.courselistimage = courselistimage;
            }

            public int getCoursepublishstate() {
                return coursepublishstate;
            }

            public void setCoursepublishstate(int coursepublishstate) {
                this.coursepublishstate = coursepublishstate;
            }

            public int getCourserecordstate() {
                return courserecordstate;
            }

            public void setCourserecordstate(int courserecordstate) {
                this.courserecordstate = courserecordstate;
            }

            public int getCourseform() {
                return courseform;
            }

            public void setCourseform(int courseform) {
                this.courseform = courseform;
            }

            public String getCoursetips() {
                return coursetips;
            }

            public void setCoursetips(String coursetips) {
                this.coursetips = coursetips;
            }

            public int getIscollect() {
                return iscollect;
            }

            public void setIscollect(int iscollect) {
                this.iscollect = iscollect;
            }

            public int getIsallowpreview() {
                return isallowpreview;
            }

            public void setIsallowpreview(int isallowpreview) {
                this.isallowpreview = isallowpreview;
            }

            public String getCourseinfo() {
                return courseinfo;
            }

            public void setCourseinfo(String courseinfo) {
                this.courseinfo = courseinfo;
            }

            public int getPersoncount() {
                return personcount;
            }

            public void setPersoncount(int personcount) {
                this.personcount = personcount;
            }

            public int getCanshowflag() {
                return canshowflag;
            }

            public void setCanshowflag(int canshowflag) {
                this.canshowflag = canshowflag;
            }

            public String getFlagimgurl() {
                return flagimgurl;
            }

            public void setFlagimgurl(String flagimgurl) {
                this.flagimgurl = flagimgurl;
            }

            public ShareBean getShare() {
                return share;
            }

            public void setShare(ShareBean share) {
                this.share = share;
            }

            /**
             * Returns the untyped list as stored, or null.
             */
            public List<?> getCoursetag() {
                return coursetag;
            }

            public void setCoursetag(List<?> coursetag) {
                this.coursetag = coursetag;
            }

            /**
             * Six strings, with umid and umiid as two distinct String fields. Nothing converts or
             * compares them.
             */
            public static class TeacherBean {

                private String poplevel;
                private String name;
                private String introduce;
                private String umid;
                private String icon;
                private String umiid;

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

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public String getIntroduce() {
                    return introduce;
                }

                public void setIntroduce(String introduce) {
                    this.introduce = introduce;
                }

                public String getPoplevel() {
                    return poplevel;
                }

                public void setPoplevel(String poplevel) {
                    this.poplevel = poplevel;
                }

                public String getUmid() {
                    return umid;
                }

                public void setUmid(String umid) {
                    this.umid = umid;
                }
            }

            /**
             * Here the fields and the accessors share the names title, desc, headimg and url, so
             * field-based and accessor-based views agree, unlike in O1Bean.ShareBean.
             */
            public static class ShareBean {

                private String title;
                private String desc;
                private String headimg;
                private String url;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public String getHeadimg() {
                    return headimg;
                }

                public void setHeadimg(String headimg) {
                    this.headimg = headimg;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }

        /**
         * Reply record made of O3Bean, O2BeanX, O1BeanX, an untyped list and the only boolean
         * field in these classes.
         */
        public static class ReplylistBean {

            // o3: replying user, o2: user with role, o1: the reply itself
            private O3Bean o3;
            /**
             * O2BeanX is a type separate from O2Bean even though the field names match, so values
             * cannot be assigned across.
             */
            private O2BeanX o2;
            private O1BeanX o1;
            /**
             * Defaults to false. Its accessors are isPlay() and setPlay, so a JavaBeans property
             * view calls it play while the field is named isPlay.
             */
            private boolean isPlay;
            /**
             * Untyped, unlike DiscussBean's List<L1Bean>. The elements are not known to be L1Bean
             * and need instanceof checks before use.
             */
            private List<?> l1;

            public boolean isPlay() {
                return isPlay;
            }

            /**
             * The parameter is named play, so the field can be assigned without a this. prefix.
             */
            public void setPlay(boolean play) {
                isPlay = play;
            }

            public O2BeanX getO2() {
                return o2;
            }

            public void setO2(O2BeanX o2) {
                this.o2 = o2;
            }

            public O1BeanX getO1() {
                return o1;
            }

            public void setO1(O1BeanX o1) {
                this.o1 = o1;
            }

            public O3Bean getO3() {
                return o3;
            }

            public void setO3(O3Bean o3) {
                this.o3 = o3;
            }

            /**
             * Returns the stored untyped list, or null.
             */
            public List<?> getL1() {
                return l1;
            }

            public void setL1(List<?> l1) {
                this.l1 = l1;
            }

            /**
             * Three fields with an int umiid and no umrole, compared with O2BeanX.
             */
            public static class O3Bean {

                private String umsmallpic;
                private String umalias;
                private int umiid;

                public int getUmiid() {
                    return umiid;
                }

                public void setUmiid(int umiid) {
                    this.umiid = umiid;
                }

                public String getUmsmallpic() {
                    return umsmallpic;
                }

                public void setUmsmallpic(String umsmallpic) {
                    this.umsmallpic = umsmallpic;
                }

                public String getUmalias() {
                    return umalias;
                }

                public void setUmalias(String umalias) {
                    this.umalias = umalias;
                }
            }

            /**
             * Same four field names as O2Bean, but umiid is an int here. Copying between the two
             * means converting it, for example String.valueOf(42) to "42".
             */
            public static class O2BeanX {

                private String umsmallpic;
                private String umalias;
                private String umrole;
                private int umiid;

                public int getUmiid() {
                    return umiid;
                }

                public void setUmiid(int umiid) {
                    this.umiid = umiid;
                }

                public String getUmsmallpic() {
                    return umsmallpic;
                }

                public void setUmsmallpic(String umsmallpic) {
                    this.umsmallpic = umsmallpic;
                }

                public String getUmalias() {
                    return umalias;
                }

                public void setUmalias(String umalias) {
                    this.umalias = umalias;
                }

                public String getUmrole() {
                    return umrole;
                }

                public void setUmrole(String umrole) {
                    this.umrole = umrole;
                }
            }

            /**
             * Reply details: several int ids and counts, an int flag-like isPraise, a long time
             * and two strings. pumiid is declared after its accessors.
             */
            public static class O1BeanX {

                private int dcid;
                private int dcrfavornum;
                /**
                 * Like dcrid and pdcrid, a plain int id. No relation between the three is enforced
                 * here.
                 */
                private int mdcrid;
                private int umiid;
                private int dcrid;
                /**
                 * Long, matching the other time-like fields.
                 */
                private long dcrtime;
                private int praiseNum;
                private int pdcrid;
                private int isPraise;
                private int dcrcontenttype;
                /**
                 * Kept as text, unlike the int duration in VoiceparamBean.
                 */
                private String dcrduration;
                private String dcrcontent;

                public int getPraiseNum() {
                    return praiseNum;
                }

                public void setPraiseNum(int praiseNum) {
                    this.praiseNum = praiseNum;
                }

                public int getIsPraise() {
                    return isPraise;
                }

                public void setIsPraise(int isPraise) {
                    this.isPraise = isPraise;
                }

                public int getDcrid() {
                    return dcrid;
                }

                public void setDcrid(int dcrid) {
                    this.dcrid = dcrid;
                }

                public int getDcrcontenttype() {
                    return dcrcontenttype;
                }

                public void setDcrcontenttype(int dcrcontenttype) {
                    this.dcrcontenttype = dcrcontenttype;
                }

                public int getDcid() {
                    return dcid;
                }

                public void setDcid(int dcid) {
                    this.dcid = dcid;
                }

                public String getDcrduration() {
                    return dcrduration;
                }

                public void setDcrduration(String dcrduration) {
                    this.dcrduration = dcrduration;
                }

                public int getMdcrid() {
                    return mdcrid;
                }

                public void setMdcrid(int mdcrid) {
                    this.mdcrid = mdcrid;
                }

                public int getUmiid() {
                    return umiid;
                }

                public void setUmiid(int umiid) {
                    this.umiid = umiid;
                }

                /**
                 * The method body may use pumiid even though the field is declared further down; a
                 * field's position in the class does not matter for access from methods.
                 */
                public int getPumiid() {
                    return pumiid;
                }

                public void setPumiid(int pumiid) {
                    this.pumiid = pumiid;
                }

                /**
                 * An ordinary private int like the others. Its place after the accessors changes
                 * nothing about how it is stored or read.
                 */
                private int pumiid;

                public int getDcrfavornum() {
                    return dcrfavornum;
                }

                public void setDcrfavornum(int dcrfavornum) {
                    this.dcrfavornum = dcrfavornum;
                }

                public int getPdcrid() {
                    return pdcrid;
                }

                public void setPdcrid(int pdcrid) {
                    this.pdcrid = pdcrid;
                }

                /**
                 * Returns 0L when never set, the same as an explicit zero.
                 */
                public long getDcrtime() {
                    return dcrtime;
                }

                public void setDcrtime(long dcrtime) {
                    this.dcrtime = dcrtime;
                }

                public String getDcrcontent() {
                    return dcrcontent;
                }

                /**
                 * Stores the text as given. Nothing checks it against dcrcontenttype.
                 */
                public void setDcrcontent(String dcrcontent) {
                    this.dcrcontent = dcrcontent;
                }
            }
        }
    }
}
