/*
 * A tree of mutable holder objects: the root keeps three strings and a list of AppendDataBean
 * entries. Each entry groups an O2Bean, an O1Bean with its nested MessagecontentBean, an untyped
 * list l2 and an ArrayList of L1Bean items. Each L1Bean in turn holds CommentlistBean entries with
 * image, voice and commenter details. There is no logic anywhere: every getter returns its field
 * as stored and every setter replaces it, with no copying or checks, so unset fields keep Java
 * defaults of 0, false or null. Only the L1Bean and CommentlistBean branch implements
 * Serializable, so that subtree can be serialized on its own while the root and AppendDataBean
 * cannot.
 */
package com.quatelio.artfire.goToClass.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Callers build or fill this root and then walk downward through getAppendData. It does not
 * implement Serializable, so writing an instance with ObjectOutputStream throws
 * NotSerializableException, although its L1Bean and CommentlistBean descendants can be written.
 */
public class DiscussBean {

    /**
     * The three strings begin as null and are stored exactly as set, with no trimming or check.
     * Comparing with resultType.equals(...) throws NullPointerException when it was never set,
     * while constant.equals(resultType) just returns false.
     */
    private String message;
    private String resultType;
    private String logMessage;

    /**
     * Null until setAppendData runs, so code that loops over getAppendData must check for null
     * first; an empty list and a missing list are distinct states here.
     */
    private List<AppendDataBean> appendData;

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

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this bean's contents directly.
     */
    public List<AppendDataBean> getAppendData() {
        return appendData;
    }

    /**
     * Keeps a reference to the caller's list, so later changes the caller makes to that list show
     * up through getAppendData; passing null clears the field.
     */
    public void setAppendData(List<AppendDataBean> appendData) {
        this.appendData = appendData;
    }

    /**
     * Groups the pieces of one entry and, unlike L1Bean, does not implement Serializable, so an
     * AppendDataBean cannot be serialized even though its l1 items can.
     */
    public static class AppendDataBean {

        private O2Bean o2;

        private O1Bean o1;
        /**
         * Declared with a wildcard, so elements come out typed only as Object and the compiler
         * rejects add calls with anything but null; callers must cast each element to the type
         * they expect.
         */
        private List<?> l2;

        /**
         * Typed as the concrete ArrayList, so setL1 accepts only an ArrayList; a list from
         * Arrays.asList or List.of must be wrapped in new ArrayList<>(...) before it can be
         * stored.
         */
        private ArrayList<L1Bean> l1;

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

        public List<?> getL2() {
            return l2;
        }

        public void setL2(List<?> l2) {
            this.l2 = l2;
        }

        public ArrayList<L1Bean> getL1() {
            return l1;
        }

        public void setL1(ArrayList<L1Bean> l1) {
            this.l1 = l1;
        }

        public static class O2Bean {
            /**
             * An int here, while MessagecontentBean and CommenterBean keep umiid as a String;
             * matching ids across these types needs a conversion, for example String.valueOf(42)
             * gives "42" to compare with the string form.
             */
            private int umiid;
            private String umsmallpic;
            private String umalias;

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
         * Flags come in two representations: istop, isnote and islike are ints that read 0 when
         * never set, while dcishomework and dciscomment are Strings that read null, so each kind
         * needs its own comparison.
         */
        public static class O1Bean {
            private String dcishomework;
            private int istop;
            private int dcfavornum;
            private int umiid;
            private int dccmtnum;
            private int dctype;
            private int isnote;
            /**
             * A long, so values above the int limit of 2,147,483,647 fit without overflow; copying
             * it into an int would need an explicit cast that drops the high bits.
             */
            private long dcpubtime;
            private String dccontent;
            private int dccontenttype;
            private int islike;
            private int dcid;
            private String dciscomment;
            private int dchitnum;

            /**
             * Stays null unless setMessagecontent is called, so a chained read such as
             * getMessagecontent().getBody() throws NullPointerException without a check first.
             */
            private MessagecontentBean messagecontent;

            public MessagecontentBean getMessagecontent() {
                return messagecontent;
            }

            public void setMessagecontent(MessagecontentBean messagecontent) {
                this.messagecontent = messagecontent;
            }

            public int getIsnote() {
                return isnote;
            }

            public void setIsnote(int isnote) {
                this.isnote = isnote;
            }

            public int getIstop() {
                return istop;
            }

            public void setIstop(int istop) {
                this.istop = istop;
            }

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

            public String getDciscomment() {
                return dciscomment;
            }

            public void setDciscomment(String dciscomment) {
                this.dciscomment = dciscomment;
            }

            public String getDcishomework() {
                return dcishomework;
            }

            public void setDcishomework(String dcishomework) {
                this.dcishomework = dcishomework;
            }

            public int getDccontenttype() {
                return dccontenttype;
            }

            public void setDccontenttype(int dccontenttype) {
                this.dccontenttype = dccontenttype;
            }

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

            public String getDccontent() {
                return dccontent;
            }

            public void setDccontent(String dccontent) {
                this.dccontent = dccontent;
            }

            /**
             * Link, video, voice and file fields sit side by side, and nothing here enforces which
             * of them are filled together, so any subset may be null.
             */
            public static class MessagecontentBean {
                /**
                 * Int fields in this class default to 0 when unset, so a stored 0 cannot be told
                 * apart from a value that was never supplied.
                 */
                private int messageId;
                private int contenttype;
                private int gcrid;
                private String linkurl;
                private String linktitle;
                private String videostatus;
                private String videotag;
                private String videocateid;
                private String videodesc;
                private String videotitle;
                /**
                 * Video duration, size, height and width are Strings, not numbers; arithmetic
                 * needs Integer.parseInt or similar, which throws NumberFormatException for null
                 * or non-numeric text, whereas ImagewhBean keeps its sizes as ints.
                 */
                private String videoduration;
                private String videosize;
                private String videoheight;
                private String videowidth;
                private String coverurl;
                private String videoid;
                private String body;
                private String nickname;
                private String userid;
                /**
                 * A String here, unlike the int umiid on the enclosing O1Bean, so the two can hold
                 * the same id in different forms.
                 */
                private String umiid;
                private String usericon;
                /**
                 * Kept as a long like dcpubtime, so large values fit without overflow.
                 */
                private long time;
                private int courseid;
                private String groupchatid;
                private String fileurl1;
                /**
                 * Also a String, so it must be parsed before it can be summed or compared with the
                 * int duration in VoiceparamBean.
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
         * Every type reachable through commentlist implements Serializable too, so an L1Bean can
         * be written with ObjectOutputStream as long as the list object stored there is
         * serializable, as ArrayList is. With no serialVersionUID declared, the runtime derives
         * one from the class shape, so adding or changing a field makes bytes written earlier fail
         * to read back with InvalidClassException.
         */
        public static class L1Bean implements Serializable{
            /**
             * The explicit 0 here and the false on isShowLarger match Java's defaults, so a new
             * L1Bean starts in the same state with or without them.
             */
            private int selectedTeacher=0;
            private int dcfiscomment;
            private long dcflastcommentime;
            private int dcfid;
            private int dcfseq;
            private long dcftime;
            private String dcfurl1wh;
            private String dcfurl1;
            private int dcid;
            private String dcfurl2wh;
            private String dcfurl2;
            private String dcfvoiceinfo;
            /**
             * The only link from L1Bean into the CommentlistBean tree and null when never set.
             * CommentlistBean is declared in DiscussBean, not here, and is reached by its simple
             * name through the enclosing scope.
             */
            private List<CommentlistBean> commentlist;
            private boolean isShowLarger=false;

            public int getSelectedTeacher() {
                return selectedTeacher;
            }

            public void setSelectedTeacher(int selectedTeacher) {
                this.selectedTeacher = selectedTeacher;
            }
            /**
             * Follows the boolean bean pattern of an is-getter paired with setShowLarger, so
             * java.beans introspection reports the property as showLarger.
             */
            public boolean isShowLarger() {
                return isShowLarger;
            }

            /**
             * Assigns without this., which works because the parameter name showLarger differs
             * from the field name isShowLarger.
             */
            public void setShowLarger(boolean showLarger) {
                isShowLarger = showLarger;
            }

            public int getDcfiscomment() {
                return dcfiscomment;
            }

            public void setDcfiscomment(int dcfiscomment) {
                this.dcfiscomment = dcfiscomment;
            }

            public long getDcflastcommentime() {
                return dcflastcommentime;
            }

            public void setDcflastcommentime(long dcflastcommentime) {
                this.dcflastcommentime = dcflastcommentime;
            }

            public int getDcfid() {
                return dcfid;
            }

            public void setDcfid(int dcfid) {
                this.dcfid = dcfid;
            }

            public List<CommentlistBean> getCommentlist() {
                return commentlist;
            }

            /**
             * Stores the caller's list reference as is, so serializing this bean later captures
             * the list's contents at that moment, not at the time of this call.
             */
            public void setCommentlist(List<CommentlistBean> commentlist) {
                this.commentlist = commentlist;
            }

            public String getDcfvoiceinfo() {
                return dcfvoiceinfo;
            }

            public void setDcfvoiceinfo(String dcfvoiceinfo) {
                this.dcfvoiceinfo = dcfvoiceinfo;
            }

            public int getDcfseq() {
                return dcfseq;
            }

            public void setDcfseq(int dcfseq) {
                this.dcfseq = dcfseq;
            }

            public long getDcftime() {
                return dcftime;
            }

            public void setDcftime(long dcftime) {
                this.dcftime = dcftime;
            }

            /**
             * The size for each url is a single String, unlike ImagewhBean's separate int w and h,
             * so reading a width or height from it requires parsing whatever format the string
             * holds.
             */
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

            /**
             * Shares the name dcid with O1Bean, but nothing here links the two values; any match
             * between an L1Bean and an O1Bean has to be made by the caller.
             */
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

        }
    }

    /**
     * Reached only through L1Bean.commentlist in this code. It and all of its nested types
     * implement Serializable, which lets an L1Bean that contains comments serialize as a whole.
     */
    public static class CommentlistBean implements Serializable{

        private int commentid;
        /**
         * Both object fields stay null until set, so a chain such as
         * getVoiceimageparam().getVoiceparam() needs a null check at each step.
         */
        private VoiceimageparamBean voiceimageparam;

        private CommenterBean commenter;
        private long commenttime;
        private int commenttype;
        private int imageid;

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
         * Pairs one image url with its dimensions and a list of voiceparam entries, each carrying
         * its own direction, location and duration.
         */
        public static class VoiceimageparamBean implements Serializable{
            private String imageurl;

            private ImagewhBean imagewh;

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
             * Width and height are ints, so a ratio needs a cast before dividing: with w 3 and h
             * 2, w / h gives 1 while (double) w / h gives 1.5.
             */
            public static class ImagewhBean implements Serializable{
                private int w;
                private int h;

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

            public static class VoiceparamBean implements Serializable {
                private int direction;
                private String voiceurl;

                /**
                 * A nested object that stays null when not set, unlike the primitive direction and
                 * duration beside it, which read 0 instead.
                 */
                private LocationBean location;
                private int duration;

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

                public LocationBean getLocation() {
                    return location;
                }

                public void setLocation(LocationBean location) {
                    this.location = location;
                }

                public int getDuration() {
                    return duration;
                }

                public void setDuration(int duration) {
                    this.duration = duration;
                }

                /**
                 * Coordinates are doubles and keep fractional values exactly as set; a cast to int
                 * truncates, so 12.9 becomes 12.
                 */
                public static class LocationBean implements Serializable{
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
        }

        /**
         * Holds umiid, icon and name all as Strings, so its umiid matches the text form in
         * MessagecontentBean but not the int umiid of O1Bean and O2Bean.
         */
        public static class CommenterBean implements Serializable {
            private String umiid;
            private String icon;
            private String name;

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
    }
}
