/*
 * Holds a nested result for a list of notes as plain data, with no logic beyond getters and
 * setters that store and return values as given. The top level carries message, resultType,
 * logMessage and an AppendDataBean, which holds an int hasrest and a list of ListBean entries.
 * Each ListBean groups a CourseinfoBean, an O1Bean with an optional MessagecontentBean, an O2Bean,
 * an untyped o3 and l2, and a list of L1Bean items, and each L1Bean holds a list of this file's
 * CommentlistBean. Nothing is validated or derived, so calls may come in any order, and an unset
 * field reads as null, 0, 0.0 or false. Only CommentlistBean, L1Bean and the types nested inside
 * CommentlistBean implement Serializable.
 */
package com.quatelio.artfire.note.bean;

import com.quatelio.artfire.goToClass.bean.DiscussBean;

import java.io.Serializable;
import java.util.List;

/**
 * Outer holder of the result, and the namespace for every nested type below. It does not implement
 * Serializable, so Java serialization of a whole NoteDetailsListBean fails, while its Serializable
 * parts such as an L1Bean can be written on their own.
 */
public class NoteDetailsListBean {

    private String message;
    /**
     * An int defaults to 0 when never set, so a stored 0 cannot be told apart from a result that
     * never assigned this field.
     */
    private int resultType;
    /**
     * Stays null until setAppendData is called, so code that walks getAppendData().getList() must
     * check for null at both levels before it iterates.
     */
    private AppendDataBean appendData;
    private String logMessage;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getResultType() {
        return resultType;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    /**
     * Returns the stored reference itself, not a copy, so changes made through it are visible to
     * every holder of this bean.
     */
    public AppendDataBean getAppendData() {
        return appendData;
    }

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
     * This is the type that L1Bean.commentlist refers to: inside L1Bean the simple name
     * CommentlistBean resolves to this member of NoteDetailsListBean, because the import brings in
     * only DiscussBean itself and none of its nested types.
     */
    public static class CommentlistBean implements Serializable {
        private CommenterBean commenter;
        private int commentid;
        /**
         * Kept as a long, while O1Bean.dclastcommenttime and L1Bean.dcflastcommentime are ints, so
         * these time values do not share one type.
         */
        private long commenttime;
        private int commenttype;
        private int imageid;
        /**
         * Null until set. The setter stores the reference it receives, so the CommentlistBean and
         * the caller share one VoiceimageparamBean.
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
         * Three strings, each null until set. umiid is a String here but an int in O1Bean and
         * O2Bean, so matching them needs a conversion: "42".equals(42) is false, while
         * Integer.parseInt("42") == 42 is true, and parseInt throws NumberFormatException on null
         * or on non-numeric text.
         */
        public static class CommenterBean implements Serializable {
            private String icon;
            private String name;
            private String umiid;

            public String getUmiid() {
                return umiid;
            }

            public void setUmiid(String umiid) {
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
         * Combines an image URL, an ImagewhBean and a list of VoiceparamBean. Each is stored by
         * reference and may be null on its own.
         */
        public static class VoiceimageparamBean implements Serializable {
            private String imageurl;
            private ImagewhBean imagewh;
            /**
             * A null list and an empty list are both possible, and the getter returns whichever
             * was set. Loops over getVoiceparam() therefore need a null check.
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
             * Serializable like its enclosing types. Its location field is typed with
             * DiscussBean's nested LocationBean, so values of the LocationBean declared below
             * cannot be passed to setLocation.
             */
            public static class VoiceparamBean implements Serializable {
                /**
                 * direction and duration are plain ints with no range check, so negative values
                 * are stored unchanged and an unset field reads as 0.
                 */
                private int direction;
                private int duration;
                // Location uses the discussion bean's type, not this file's LocationBean
                private DiscussBean.CommentlistBean.VoiceimageparamBean.VoiceparamBean.LocationBean location;
                private String voiceurl;

                public int getDirection() {
                    return direction;
                }

                public void setDirection(int direction) {
                    this.direction = direction;
                }

                public String getVoiceurl() {
                    return voiceurl;
                }

                public void setVoiceurl(String voiceurl) {
                    this.voiceurl = voiceurl;
                }

                public DiscussBean.CommentlistBean.VoiceimageparamBean.VoiceparamBean.LocationBean getLocation() {
                    return location;
                }

                public void setLocation(DiscussBean.CommentlistBean.VoiceimageparamBean.VoiceparamBean.LocationBean location) {
                    this.location = location;
                }

                public int getDuration() {
                    return duration;
                }

                public void setDuration(int duration) {
                    this.duration = duration;
                }

                /**
                 * Two double coordinates, each 0.0 until set. The setters accept NaN and
                 * infinities unchanged.
                 */
                public static class LocationBean implements Serializable {
                    private double x;
                    private double y;

                    public double getX() {
                        return x;
                    }

                    public void setX(double x) {
                        this.x = x;
                    }

                    public double getY() {
                        return y;
                    }

                    public void setY(double y) {
                        this.y = y;
                    }
                }
            }

            /**
             * Holds h and w as ints, both 0 until set. Code that divides by them must guard
             * against 0: h / w with w == 0 throws ArithmeticException in int arithmetic, while
             * (double) h / w gives Infinity, or NaN when h is also 0.
             */
            public static class ImagewhBean implements Serializable {
                private int h;
                private int w;

                public int getW() {
                    return w;
                }

                public void setW(int w) {
                    this.w = w;
                }

                public int getH() {
                    return h;
                }

                public void setH(int h) {
                    this.h = h;
                }
            }
        }
    }

    /**
     * Sits between the outer bean and the entries. It does not implement Serializable, and
     * setHasrest and setList are independent, so nothing here ties hasrest to the size of list.
     */
    public static class AppendDataBean {

        /**
         * Plain int, 0 when never set. No code in this class reads or changes it based on list.
         */
        private int hasrest;
        /**
         * Stored by reference. getList returns that same list, so adding to or removing from it
         * changes this bean's contents.
         */
        private List<ListBean> list;

        public int getHasrest() {
            return hasrest;
        }

        public void setHasrest(int hasrest) {
            this.hasrest = hasrest;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One entry of AppendDataBean.list. It does not implement Serializable, so only its L1Bean
         * items, not the entry itself, can go through Java serialization.
         */
        public static class ListBean {

            private CourseinfoBean courseinfo;
            /**
             * Declared as Object, so a reader has to cast, and a cast to the wrong type throws
             * ClassCastException at runtime.
             */
            private Object o3;
            private O1Bean o1;
            private O2Bean o2;
            /**
             * As a List<?>, its elements come out typed as Object, and the compiler lets nothing
             * but null be added through this reference.
             */
            private List<?> l2;
            /**
             * Holds this file's L1Bean items, each carrying its own comment list. It is null until
             * setL1 is called.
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

            public Object getO3() {
                return o3;
            }

            public void setO3(Object o3) {
                this.o3 = o3;
            }

            public CourseinfoBean getCourseinfo() {
                return courseinfo;
            }

            public void setCourseinfo(CourseinfoBean courseinfo) {
                this.courseinfo = courseinfo;
            }

            public List<?> getL2() {
                return l2;
            }

            public void setL2(List<?> l2) {
                this.l2 = l2;
            }

            public List<L1Bean> getL1() {
                return l1;
            }

            public void setL1(List<L1Bean> l1) {
                this.l1 = l1;
            }

            /**
             * Course fields with int ids and String names. Every field is set separately, and none
             * is computed from another.
             */
            public static class CourseinfoBean {

                private int courseid;
                private int coursetype;
                private String coursename;
                private String teachername;
                /**
                 * seriesnum and seriesid are separate ints, and neither setter touches the other,
                 * so keeping them consistent falls to whoever fills the bean.
                 */
                private int seriesnum;
                private int seriesid;

                public int getCourseid() {
                    return courseid;
                }

                public void setCourseid(int courseid) {
                    this.courseid = courseid;
                }

                public int getSeriesid() {
                    return seriesid;
                }

                public void setSeriesid(int seriesid) {
                    this.seriesid = seriesid;
                }



                public int getCoursetype() {
                    return coursetype;
                }

                public void setCoursetype(int coursetype) {
                    this.coursetype = coursetype;
                }

                public String getCoursename() {
                    return coursename;
                }

                public void setCoursename(String coursename) {
                    this.coursename = coursename;
                }

                public String getTeachername() {
                    return teachername;
                }

                public void setTeachername(String teachername) {
                    this.teachername = teachername;
                }

                public int getSeriesnum() {
                    return seriesnum;
                }

                public void setSeriesnum(int seriesnum) {
                    this.seriesnum = seriesnum;
                }
            }

            /**
             * A flat record of mostly int fields plus a few Strings and longs, with an optional
             * MessagecontentBean. It does not implement Serializable.
             */
            public static class O1Bean {

                private int ciid;
                private int crid;
                private int crsid;
                /**
                 * The flags istop, islike, isnote, dcishomework, isteacher, ishot and dciscomment
                 * are ints, not booleans, so callers compare them with numbers. Setters accept any
                 * int, so setIslike(2) stores 2 as given.
                 */
                private int istop;
                private int islike;
                private int isnote;
                private int dcid;
                /**
                 * An int, while dcpubtime and dcactivetime are longs. An int holds at most
                 * 2147483647, and a larger long narrowed with an (int) cast wraps to a different
                 * value.
                 */
                private int dclastcommenttime;
                private int dcishomework;
                private int umiid;
                private int dcfavornum;
                private int dccmtnum;
                private int dctype;
                /**
                 * A long, so it can carry values past the int limit that dclastcommenttime is
                 * bound by.
                 */
                private long dcpubtime;
                private int dcpubstate;
                private int notetype;
                private long dcactivetime;
                /**
                 * Text content stored next to the int dccontenttype. Setting one leaves the other
                 * unchanged.
                 */
                private String dccontent;
                private int dccontenttype;
                private int isteacher;
                private int ishot;
                private int dciscomment;
                /**
                 * MessagecontentBean declares a groupchatid of its own. The two fields are
                 * independent, so setting this one leaves messagecontent's copy untouched.
                 */
                private String groupchatid;


                /**
                 * Null until set. Callers reading nested video, link or message fields through
                 * getMessagecontent() must check it first.
                 */
                private MessagecontentBean messagecontent;

                public int getCiid() {
                    return ciid;
                }

                public void setCiid(int ciid) {
                    this.ciid = ciid;
                }

                public int getIstop() {
                    return istop;
                }

                public void setIstop(int istop) {
                    this.istop = istop;
                }

                public int getDccontenttype() {
                    return dccontenttype;
                }

                public void setDccontenttype(int dccontenttype) {
                    this.dccontenttype = dccontenttype;
                }

                public int getCrsid() {
                    return crsid;
                }

                public void setCrsid(int crsid) {
                    this.crsid = crsid;
                }

                public int getIslike() {
                    return islike;
                }

                public void setIslike(int islike) {
                    this.islike = islike;
                }

                public String getGroupchatid() {
                    return groupchatid;
                }

                public void setGroupchatid(String groupchatid) {
                    this.groupchatid = groupchatid;
                }

                public int getCrid() {
                    return crid;
                }

                public void setCrid(int crid) {
                    this.crid = crid;
                }

                public int getIsnote() {
                    return isnote;
                }

                public void setIsnote(int isnote) {
                    this.isnote = isnote;
                }

                public int getDcid() {
                    return dcid;
                }

                public void setDcid(int dcid) {
                    this.dcid = dcid;
                }

                public int getDclastcommenttime() {
                    return dclastcommenttime;
                }

                public void setDclastcommenttime(int dclastcommenttime) {
                    this.dclastcommenttime = dclastcommenttime;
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

                public int getDcfavornum() {
                    return dcfavornum;
                }

                public void setDcfavornum(int dcfavornum) {
                    this.dcfavornum = dcfavornum;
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

                public int getDcpubstate() {
                    return dcpubstate;
                }

                public void setDcpubstate(int dcpubstate) {
                    this.dcpubstate = dcpubstate;
                }

                public int getNotetype() {
                    return notetype;
                }

                public void setNotetype(int notetype) {
                    this.notetype = notetype;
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



                public int getIsteacher() {
                    return isteacher;
                }

                public void setIsteacher(int isteacher) {
                    this.isteacher = isteacher;
                }

                public int getIshot() {
                    return ishot;
                }

                public void setIshot(int ishot) {
                    this.ishot = ishot;
                }

                public int getDciscomment() {
                    return dciscomment;
                }

                public void setDciscomment(int dciscomment) {
                    this.dciscomment = dciscomment;
                }

                public MessagecontentBean getMessagecontent() {
                    return messagecontent;
                }

                public void setMessagecontent(MessagecontentBean messagecontent) {
                    this.messagecontent = messagecontent;
                }

                /**
                 * Video, link and chat-message fields kept side by side in one class. Each has its
                 * own setter, and none is derived from or cleared by another.
                 */
                public static class MessagecontentBean {

                    private String videoid;
                    private String fileurl1;
                    private String coverurl;
                    /**
                     * The video width, height, size and duration are Strings, so numeric use needs
                     * parsing: Integer.parseInt("640") gives 640, while null or "" throws
                     * NumberFormatException.
                     */
                    private String videowidth;
                    private String videoheight;
                    private String videosize;
                    private String videoduration;
                    private String videotitle;
                    private String videodesc;
                    private String videocateid;
                    private String videotag;
                    private String videostatus;
                    private String linktitle;
                    private String linkurl;
                    /**
                     * The only int among the video and link fields above. Like every int here, it
                     * reads 0 when never set.
                     */
                    private int gcrid;

                    private String body;
                    private int contenttype;
                    private int courseid;
                    private String groupchatid;
                    /**
                     * The camel-cased name gives accessors getMessageId and setMessageId, unlike
                     * the all-lowercase names of its neighbours.
                     */
                    private int messageId;
                    private String nickname;
                    /**
                     * A long, while O1Bean.dclastcommenttime is an int, so copying a value between
                     * them needs a cast.
                     */
                    private long time;
                    /**
                     * umiid and userid are separate Strings, and neither setter fills in the
                     * other. umiid here is a String, unlike O1Bean.umiid, which is an int.
                     */
                    private String umiid;
                    private String usericon;
                    private String userid;
                    /**
                     * A String, unlike the int VoiceparamBean.duration, so the two need a
                     * conversion before they can be compared.
                     */
                    private String voiceduration;

                    public String getVideoid() {
                        return videoid;
                    }

                    public void setVideoid(String videoid) {
                        this.videoid = videoid;
                    }

                    public String getCoverurl() {
                        return coverurl;
                    }

                    public void setCoverurl(String coverurl) {
                        this.coverurl = coverurl;
                    }

                    public String getVideowidth() {
                        return videowidth;
                    }

                    public void setVideowidth(String videowidth) {
                        this.videowidth = videowidth;
                    }

                    public String getVideoheight() {
                        return videoheight;
                    }

                    public void setVideoheight(String videoheight) {
                        this.videoheight = videoheight;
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

                    public String getVideodesc() {
                        return videodesc;
                    }

                    public void setVideodesc(String videodesc) {
                        this.videodesc = videodesc;
                    }

                    public String getVideocateid() {
                        return videocateid;
                    }

                    public void setVideocateid(String videocateid) {
                        this.videocateid = videocateid;
                    }

                    public String getVideotag() {
                        return videotag;
                    }

                    public void setVideotag(String videotag) {
                        this.videotag = videotag;
                    }

                    public String getVideostatus() {
                        return videostatus;
                    }

                    public void setVideostatus(String videostatus) {
                        this.videostatus = videostatus;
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
            }

            /**
             * A flat record of Strings, ints and one long, with no nested types and no logic. It
             * does not implement Serializable.
             */
            public static class O2Bean {

                /**
                 * The only long in this class. Every other numeric field is an int that reads 0
                 * when unset.
                 */
                private long lastpaytime;
                private int umrecommend;
                private String umtab;
                /**
                 * paynum, paynumcr1, paynumsc and paynumcrs are four separate ints, and no method
                 * here adds them up or checks one against another.
                 */
                private int paynum;
                private String umlevel;
                private int studycontinuedays;
                private int revisitstate;
                /**
                 * Stored as an int with no range check, so any value passes through setUmsex
                 * unchanged.
                 */
                private int umsex;
                private String umcardid;
                private String umlargepic;
                private String umbckimg;
                private String umnation;
                private String industry;
                private String umcareer;
                private String umid;
                private String realname;
                private int umistalents;
                private String umaddress;
                private String umprofile;
                private int umfavornum;
                private String umcity;
                private String umprovince;
                private String umbirth;
                private String umalias;
                private String umhobby;
                private int paynumcr1;
                private String education;
                private int paynumsc;
                /**
                 * An int here, as in O1Bean, while CommenterBean and MessagecontentBean keep umiid
                 * as a String.
                 */
                private int umiid;
                private String umrole;
                private String umphone;
                private int paynumcrs;
                private String umaliasen;
                /**
                 * studytotaldays and studycontinuedays are independent ints, and nothing here
                 * enforces any relation between them.
                 */
                private int studytotaldays;
                private String umcounty;
                private String umpoplevel;
                private String umsmallpic;

                public String getUmcounty() {
                    return umcounty;
                }

                public void setUmcounty(String umcounty) {
                    this.umcounty = umcounty;
                }

                public String getUmcity() {
                    return umcity;
                }

                public void setUmcity(String umcity) {
                    this.umcity = umcity;
                }

                public String getUmaddress() {
                    return umaddress;
                }

                public void setUmaddress(String umaddress) {
                    this.umaddress = umaddress;
                }

                public int getUmfavornum() {
                    return umfavornum;
                }

                public void setUmfavornum(int umfavornum) {
                    this.umfavornum = umfavornum;
                }

                public String getUmprofile() {
                    return umprofile;
                }

                public void setUmprofile(String umprofile) {
                    this.umprofile = umprofile;
                }

                public String getUmhobby() {
                    return umhobby;
                }

                public void setUmhobby(String umhobby) {
                    this.umhobby = umhobby;
                }

                public String getUmaliasen() {
                    return umaliasen;
                }

                public void setUmaliasen(String umaliasen) {
                    this.umaliasen = umaliasen;
                }

                public int getPaynumsc() {
                    return paynumsc;
                }

                public void setPaynumsc(int paynumsc) {
                    this.paynumsc = paynumsc;
                }

                public String getEducation() {
                    return education;
                }

                public void setEducation(String education) {
                    this.education = education;
                }

                public int getUmistalents() {
                    return umistalents;
                }

                public void setUmistalents(int umistalents) {
                    this.umistalents = umistalents;
                }

                public int getStudytotaldays() {
                    return studytotaldays;
                }

                public void setStudytotaldays(int studytotaldays) {
                    this.studytotaldays = studytotaldays;
                }

                public int getUmiid() {
                    return umiid;
                }

                public void setUmiid(int umiid) {
                    this.umiid = umiid;
                }

                public String getUmprovince() {
                    return umprovince;
                }

                public void setUmprovince(String umprovince) {
                    this.umprovince = umprovince;
                }

                public long getLastpaytime() {
                    return lastpaytime;
                }

                public void setLastpaytime(long lastpaytime) {
                    this.lastpaytime = lastpaytime;
                }

                public int getUmrecommend() {
                    return umrecommend;
                }

                public void setUmrecommend(int umrecommend) {
                    this.umrecommend = umrecommend;
                }

                public String getUmphone() {
                    return umphone;
                }

                public void setUmphone(String umphone) {
                    this.umphone = umphone;
                }

                public String getUmalias() {
                    return umalias;
                }

                public void setUmalias(String umalias) {
                    this.umalias = umalias;
                }

                public String getUmnation() {
                    return umnation;
                }

                public void setUmnation(String umnation) {
                    this.umnation = umnation;
                }

                public String getIndustry() {
                    return industry;
                }

                public void setIndustry(String industry) {
                    this.industry = industry;
                }

                public String getUmid() {
                    return umid;
                }

                public void setUmid(String umid) {
                    this.umid = umid;
                }

                public String getUmrole() {
                    return umrole;
                }

                public void setUmrole(String umrole) {
                    this.umrole = umrole;
                }

                public String getUmbirth() {
                    return umbirth;
                }

                public void setUmbirth(String umbirth) {
                    this.umbirth = umbirth;
                }

                public String getUmlargepic() {
                    return umlargepic;
                }

                public void setUmlargepic(String umlargepic) {
                    this.umlargepic = umlargepic;
                }

                public String getUmbckimg() {
                    return umbckimg;
                }

                public void setUmbckimg(String umbckimg) {
                    this.umbckimg = umbckimg;
                }

                public String getUmtab() {
                    return umtab;
                }

                public void setUmtab(String umtab) {
                    this.umtab = umtab;
                }

                public String getUmcareer() {
                    return umcareer;
                }

                public void setUmcareer(String umcareer) {
                    this.umcareer = umcareer;
                }

                public int getRevisitstate() {
                    return revisitstate;
                }

                public void setRevisitstate(int revisitstate) {
                    this.revisitstate = revisitstate;
                }

                public int getPaynumcr1() {
                    return paynumcr1;
                }

                public void setPaynumcr1(int paynumcr1) {
                    this.paynumcr1 = paynumcr1;
                }

                public String getUmsmallpic() {
                    return umsmallpic;
                }

                public void setUmsmallpic(String umsmallpic) {
                    this.umsmallpic = umsmallpic;
                }

                public int getUmsex() {
                    return umsex;
                }

                public void setUmsex(int umsex) {
                    this.umsex = umsex;
                }

                public String getUmpoplevel() {
                    return umpoplevel;
                }

                public void setUmpoplevel(String umpoplevel) {
                    this.umpoplevel = umpoplevel;
                }

                public int getPaynumcrs() {
                    return paynumcrs;
                }

                public void setPaynumcrs(int paynumcrs) {
                    this.paynumcrs = paynumcrs;
                }

                public int getStudycontinuedays() {
                    return studycontinuedays;
                }

                public void setStudycontinuedays(int studycontinuedays) {
                    this.studycontinuedays = studycontinuedays;
                }

                public int getPaynum() {
                    return paynum;
                }

                public void setPaynum(int paynum) {
                    this.paynum = paynum;
                }

                public String getRealname() {
                    return realname;
                }

                public void setRealname(String realname) {
                    this.realname = realname;
                }

                public String getUmcardid() {
                    return umcardid;
                }

                public void setUmcardid(String umcardid) {
                    this.umcardid = umcardid;
                }

                public String getUmlevel() {
                    return umlevel;
                }

                public void setUmlevel(String umlevel) {
                    this.umlevel = umlevel;
                }
            }

            /**
             * Serializable, so writing an L1Bean includes every non-transient field, including
             * isShowLarger, selectedTeacher and commentlist. The List object stored in commentlist
             * and each element it holds must also be serializable at runtime, or writing fails
             * with NotSerializableException.
             */
            public static class L1Bean implements Serializable {

                private int dcfdel;
                private int dcfseq;
                private int dcfiscomment;
                private long dcftime;
                /**
                 * An int, while dcftime just above is a long, so a value moved between them needs
                 * a cast.
                 */
                private int dcflastcommentime;
                /**
                 * Image size kept as a single String next to dcfurl1, unlike ImagewhBean, which
                 * splits h and w into ints. Reading numbers from it needs parsing.
                 */
                private String dcfurl1wh;
                private String dcfurl1;
                private int dcfid;
                /**
                 * A field separate from O1Bean.dcid. Setting one does not update the other.
                 */
                private int dcid;
                private String dcfurl2wh;
                private String dcfurl2;
                /**
                 * Resolves to NoteDetailsListBean.CommentlistBean, which is Serializable. Null
                 * until setCommentlist is called.
                 */
                private List<CommentlistBean> commentlist;

                /**
                 * Starts at false, the same as a boolean's default. Together with isShowLarger()
                 * and setShowLarger(), it follows the JavaBeans naming for a boolean property
                 * called showLarger.
                 */
                private boolean isShowLarger=false ;

                /**
                 * Starts at 0, the same as an int's default. Like the boolean above, it is held
                 * alongside the item's other fields and is serialized with them.
                 */
                private int selectedTeacher = 0;

                public List<CommentlistBean> getCommentlist() {
                    return commentlist;
                }

                public void setCommentlist(List<CommentlistBean> commentlist) {
                    this.commentlist = commentlist;
                }

                public boolean isShowLarger() {
                    return isShowLarger;
                }

                /**
                 * The parameter name differs from the field, so the plain assignment needs no
                 * this. prefix.
                 */
                public void setShowLarger(boolean showLarger) {
                    isShowLarger = showLarger;
                }

                public int getSelectedTeacher() {
                    return selectedTeacher;
                }

                public void setSelectedTeacher(int selectedTeacher) {
                    this.selectedTeacher = selectedTeacher;
                }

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

                public int getDcflastcommentime() {
                    return dcflastcommentime;
                }

                public void setDcflastcommentime(int dcflastcommentime) {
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

                /**
                 * Stored as given. dcfurl2wh has its own setter, so changing this URL leaves that
                 * paired String untouched.
                 */
                public void setDcfurl2(String dcfurl2) {
                    this.dcfurl2 = dcfurl2;
                }
            }
        }
    }
}
