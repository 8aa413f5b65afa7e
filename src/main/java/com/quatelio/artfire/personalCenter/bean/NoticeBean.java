/*
 * Holds one page of the user's notifications as a response envelope of message, resultType and
 * logMessage around appendData, which carries the notice list and the unread counters. Each list
 * entry pairs an id, a type, a read flag and a time with a ContentBean that declares the fields of
 * every notice kind side by side. Fields a response does not set stay at their defaults: null for
 * objects, 0 for ints and longs, 0.0 for doubles. Every type only stores and returns values.
 * Nothing is computed, checked or shared between instances.
 */
package com.quatelio.artfire.personalCenter.bean;

import java.util.List;

/**
 * A page of the user's notifications (ApiUrls.getUserNotifiesUrl, getUserNotificationByTypeUrl) with the unread
 * counts of the three notice tabs. notifytype 6/12/13 are replies (course discussion, community post, mini work),
 * 14 a like, 0/7/8/11 system notices (course, count, withdrawal, a link by content.subtype); isread 1 = read.
 */
public class NoticeBean {
    private String message;
    /**
     * resultType is a primitive int, so when it is never set it reads as 0. A caller testing the
     * result code cannot tell an unset code from a real 0.
     */
    private int resultType;
    /**
     * appendData stays null until set, so a caller must check it before reading the list or any
     * counter.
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
     * Carries the page and the counters side by side. Each counter is an int, so an unset count
     * reads as 0 rather than as unknown.
     */
    public static class AppendDataBean {
        /**
         * list is null until set, which differs from an empty page (an empty List). Code iterating
         * it has to handle both.
         */
        private List<ListBean> list;
        /**
         * None of the three counters is derived from list, and no code here keeps them in step
         * with it. A page of 20 entries that all have isread 1 can still arrive with a count of 5.
         */
        private int unFeplyReadcount;
        private int unNoticeReadcount;
        private int unIMReadcount;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public int getUnFeplyReadcount() {
            return unFeplyReadcount;
        }

        public void setUnFeplyReadcount(int unFeplyReadcount) {
            this.unFeplyReadcount = unFeplyReadcount;
        }

        public int getUnNoticeReadcount() {
            return unNoticeReadcount;
        }

        public void setUnNoticeReadcount(int unNoticeReadcount) {
            this.unNoticeReadcount = unNoticeReadcount;
        }

        public int getUnIMReadcount() {
            return unIMReadcount;
        }

        public void setUnIMReadcount(int unIMReadcount) {
            this.unIMReadcount = unIMReadcount;
        }

        /**
         * One notice, where notifytype decides which ContentBean fields are meant to be read.
         * Because isread is an int, an entry whose flag was never set reads as 0, which by the
         * class rule means unread.
         */
        public static class ListBean {
            private int notifyid;
            private int notifytype;
            private int isread;
            /**
             * time is a long with no unit fixed anywhere in this class; it is only stored and
             * returned.
             */
            private long time;
            /**
             * content is null until set, so reading any notice detail needs a null check first.
             */
            private ContentBean content;

            public int getNotifyid() {
                return notifyid;
            }

            public void setNotifyid(int notifyid) {
                this.notifyid = notifyid;
            }

            public int getNotifytype() {
                return notifytype;
            }

            public void setNotifytype(int notifytype) {
                this.notifytype = notifytype;
            }

            public int getIsread() {
                return isread;
            }

            public void setIsread(int isread) {
                this.isread = isread;
            }

            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }

            public ContentBean getContent() {
                return content;
            }

            public void setContent(ContentBean content) {
                this.content = content;
            }

            /**
             * A flat union of the fields of every notice kind rather than one type per kind. For a
             * given notice, the fields that do not belong to its kind simply keep their defaults.
             */
            public static class ContentBean {
                private String title;
                private String desc;
                private String descrbe;
                private String name;
                private String icon;
                private String umiid;
                private String listimg;
                private String courseid;
                private String coursename;
                private int contentType;
                /**
                 * subtype defaults to 0 when absent, so a link notice that carries no subtype
                 * cannot be told apart from one that carries 0.
                 */
                private int subtype;
                private String param;
                /**
                 * columnType is a String here but an int in SpecialColumnBean.ListBean. Matching
                 * the two needs a conversion, such as Integer.parseInt, which throws on null or
                 * non-numeric text.
                 */
                private String columnType;
                private int zanType;
                private int withdrawid;
                /**
                 * The amounts are doubles and carry binary floating-point rounding; for example,
                 * 0.1 + 0.2 gives 0.30000000000000004. Sums built from these fields need rounding
                 * before they are shown.
                 */
                private double totalmoney;
                private double buyoutmoney;
                private double devidemoney;
                private double rewardmoney;
                /**
                 * reply and discuss stay null for a notice that does not carry them, so each needs
                 * its own null check.
                 */
                private ReplyBean reply;
                private DiscussBean discuss;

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

                public String getDescrbe() {
                    return descrbe;
                }

                public void setDescrbe(String descrbe) {
                    this.descrbe = descrbe;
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

                public String getUmiid() {
                    return umiid;
                }

                public void setUmiid(String umiid) {
                    this.umiid = umiid;
                }

                public String getListimg() {
                    return listimg;
                }

                public void setListimg(String listimg) {
                    this.listimg = listimg;
                }

                public String getCourseid() {
                    return courseid;
                }

                public void setCourseid(String courseid) {
                    this.courseid = courseid;
                }

                public String getCoursename() {
                    return coursename;
                }

                public void setCoursename(String coursename) {
                    this.coursename = coursename;
                }

                public int getContentType() {
                    return contentType;
                }

                public void setContentType(int contentType) {
                    this.contentType = contentType;
                }

                public int getSubtype() {
                    return subtype;
                }

                public void setSubtype(int subtype) {
                    this.subtype = subtype;
                }

                public String getParam() {
                    return param;
                }

                public void setParam(String param) {
                    this.param = param;
                }

                public String getColumnType() {
                    return columnType;
                }

                public void setColumnType(String columnType) {
                    this.columnType = columnType;
                }

                public int getZanType() {
                    return zanType;
                }

                public void setZanType(int zanType) {
                    this.zanType = zanType;
                }

                public int getWithdrawid() {
                    return withdrawid;
                }

                public void setWithdrawid(int withdrawid) {
                    this.withdrawid = withdrawid;
                }

                public double getTotalmoney() {
                    return totalmoney;
                }

                public void setTotalmoney(double totalmoney) {
                    this.totalmoney = totalmoney;
                }

                public double getBuyoutmoney() {
                    return buyoutmoney;
                }

                public void setBuyoutmoney(double buyoutmoney) {
                    this.buyoutmoney = buyoutmoney;
                }

                public double getDevidemoney() {
                    return devidemoney;
                }

                public void setDevidemoney(double devidemoney) {
                    this.devidemoney = devidemoney;
                }

                public double getRewardmoney() {
                    return rewardmoney;
                }

                public void setRewardmoney(double rewardmoney) {
                    this.rewardmoney = rewardmoney;
                }

                public ReplyBean getReply() {
                    return reply;
                }

                public void setReply(ReplyBean reply) {
                    this.reply = reply;
                }

                public DiscussBean getDiscuss() {
                    return discuss;
                }

                public void setDiscuss(DiscussBean discuss) {
                    this.discuss = discuss;
                }

                /**
                 * The reply quoted by a reply notice. Its umiid, name and icon are separate from
                 * the ContentBean fields with the same names, and nothing here keeps the two sets
                 * equal.
                 */
                public static class ReplyBean {
                    private String umiid;
                    private String name;
                    private String icon;
                    private String replycontent;
                    private int replytype;
                    /**
                     * voiceduration is an int with no unit fixed here; an unset value reads as 0.
                     */
                    private int voiceduration;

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

                    public String getReplycontent() {
                        return replycontent;
                    }

                    public void setReplycontent(String replycontent) {
                        this.replycontent = replycontent;
                    }

                    public int getReplytype() {
                        return replytype;
                    }

                    public void setReplytype(int replytype) {
                        this.replytype = replytype;
                    }

                    public int getVoiceduration() {
                        return voiceduration;
                    }

                    public void setVoiceduration(int voiceduration) {
                        this.voiceduration = voiceduration;
                    }
                }

                public static class DiscussBean {
                    /**
                     * discussid is an int, so a missing id reads as 0, while coverUrl reads as
                     * null.
                     */
                    private int discussid;
                    private String coverUrl;

                    public int getDiscussid() {
                        return discussid;
                    }

                    public void setDiscussid(int discussid) {
                        this.discussid = discussid;
                    }

                    public String getCoverUrl() {
                        return coverUrl;
                    }

                    public void setCoverUrl(String coverUrl) {
                        this.coverUrl = coverUrl;
                    }
                }
            }
        }
    }
}
