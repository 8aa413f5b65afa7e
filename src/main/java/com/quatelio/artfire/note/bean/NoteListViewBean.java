/*
 * Holds one response as a tree of mutable objects. The outer object carries a message, an int
 * resultType, a log message and an AppendDataBean, which in turn carries an int hasrest and a list
 * of ListBean rows. Each row groups an O2Bean, an O1Bean (which nests a MessagecontentBean), a
 * CourseinfoBean, a typed list of L1Bean items and two loosely typed slots, o3 and l2. No member
 * computes anything: every getter returns its field unchanged and every setter overwrites it, so
 * the order of setter calls never matters. Object and list fields read null until set, and numeric
 * fields read 0.
 */
package com.quatelio.artfire.note.bean;

import java.util.List;

/**
 * Description:笔记首页的 ListView 要显示的 Bean
 */

public class NoteListViewBean {

    /**
     * Null until setMessage is called; getMessage returns it unchanged, with no check for empty or
     * blank text.
     */
    private String message;
    /**
     * Plain int with no range check; if it is never set it reads 0, which a caller cannot tell
     * apart from an explicit 0.
     */
    private int resultType;
    /**
     * The only path from the outer object to the rows; if it is never set, getAppendData returns
     * null, so a chain like getAppendData().getList() must check both levels for null before use.
     */
    private AppendDataBean appendData;
    /**
     * Independent of message: neither setter touches the other field, so the two can hold
     * unrelated text or one can stay null.
     */
    private String logMessage;

    public String getMessage() {
        return message;
    }

    /**
     * Stores the argument as given, including null or an empty string; no trimming or validation
     * happens, and each setter below follows the same pattern.
     */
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

    /**
     * Keeps the caller's AppendDataBean object itself rather than a copy, so later changes made
     * through that same reference show up through getAppendData too.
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
     * Static nested class, so it can be created as new NoteListViewBean.AppendDataBean() without
     * an outer instance; it pairs the row list with the int hasrest.
     */
    public static class AppendDataBean {

        /**
         * Reads 0 until setHasrest runs; nothing in this class ties its value to the size or
         * contents of list, so the two can disagree.
         */
        private int hasrest;
        /**
         * May be null, empty or hold null entries; no method here checks, filters or copies it.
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

        /**
         * Keeps the passed List object itself, so adding to or clearing the caller's list
         * afterwards changes what getList returns, and changes made through getList reach the
         * caller's list.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One row of the list; its six fields are independent and any may be null. Because equals
         * and hashCode are not overridden, two rows with identical field values are still distinct
         * to List.contains or a HashSet.
         */
        public static class ListBean {

            private O2Bean o2;
            private O1Bean o1;
            /**
             * Declared as Object, so any value can be stored; code reading it through getO3 must
             * test the runtime type with instanceof before casting, or a wrong cast throws
             * ClassCastException.
             */
            private Object o3;
            private CourseinfoBean courseinfo;
            /**
             * The wildcard element type means elements come back only as Object through getL2, and
             * nothing except null can be added through that reference without an unchecked cast.
             */
            private List<?> l2;
            /**
             * Unlike l2, its elements are typed as L1Bean and need no cast; the list itself may
             * still be null or empty.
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

            /**
             * Accepts any object, for example a String or an Integer, and getO3 returns it with
             * its static type widened to Object.
             */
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

            /**
             * Accepts a list of any element type, such as a List<String> or a List<Integer>,
             * because List<?> matches both; the element type is not recorded anywhere.
             */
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
             * Flat holder of String, int and long fields with no nested objects and no logic, so
             * each field and its accessor pair can be changed without affecting the others.
             */
            public static class O2Bean {

                private int umsex;
                private String umpoplevel;
                private int paynumcrs;
                private String industry;
                private String education;
                private int paynumcr1;
                /**
                 * The only long field in this class; copying its value into an int would silently
                 * truncate anything above 2147483647.
                 */
                private long lastpaytime;
                private String realname;
                private String umsmallpic;
                private String umaliasen;
                private int umfavornum;
                private String umprofile;
                private int studytotaldays;
                private String umcity;
                /**
                 * A String, while umiid just below is an int; the two are separate fields and
                 * nothing in this class keeps them consistent.
                 */
                private String umid;
                private String umalias;
                /**
                 * An int here and in O1Bean, but MessagecontentBean declares a field of the same
                 * name as a String, so comparing them needs a conversion such as
                 * String.valueOf(o2.getUmiid()).equals(content.getUmiid()).
                 */
                private int umiid;
                private String umrole;
                /**
                 * Like every int field in this class it reads 0 when never set, so a 0 from
                 * getRevisitstate may mean either an explicit value or no value.
                 */
                private int revisitstate;
                private int paynumsc;
                private String umlevel;
                private String umnation;
                private String umcounty;
                private int paynum;
                /**
                 * Stored as a String, so whatever text is set, including leading zeros or symbols,
                 * comes back exactly as given with no normalisation.
                 */
                private String umphone;
                private String umprovince;
                private String umhobby;
                private String umlargepic;
                private int studycontinuedays;
                private int umistalents;
                private String umaddress;
                private String umbirth;
                private int umrecommend;
                private String umcardid;
                private String umtab;
                private String umcareer;
                /**
                 * Last field of this class; its accessors, like all the others here, return and
                 * store the reference without checks.
                 */
                private String umbckimg;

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

                public String getIndustry() {
                    return industry;
                }

                public void setIndustry(String industry) {
                    this.industry = industry;
                }

                public String getEducation() {
                    return education;
                }

                public void setEducation(String education) {
                    this.education = education;
                }

                public int getPaynumcr1() {
                    return paynumcr1;
                }

                public void setPaynumcr1(int paynumcr1) {
                    this.paynumcr1 = paynumcr1;
                }

                public long getLastpaytime() {
                    return lastpaytime;
                }

                public void setLastpaytime(long lastpaytime) {
                    this.lastpaytime = lastpaytime;
                }

                public String getRealname() {
                    return realname;
                }

                public void setRealname(String realname) {
                    this.realname = realname;
                }

                public String getUmsmallpic() {
                    return umsmallpic;
                }

                public void setUmsmallpic(String umsmallpic) {
                    this.umsmallpic = umsmallpic;
                }

                public String getUmaliasen() {
                    return umaliasen;
                }

                public void setUmaliasen(String umaliasen) {
                    this.umaliasen = umaliasen;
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

                public int getStudytotaldays() {
                    return studytotaldays;
                }

                public void setStudytotaldays(int studytotaldays) {
                    this.studytotaldays = studytotaldays;
                }

                public String getUmcity() {
                    return umcity;
                }

                public void setUmcity(String umcity) {
                    this.umcity = umcity;
                }

                public String getUmid() {
                    return umid;
                }

                public void setUmid(String umid) {
                    this.umid = umid;
                }

                public String getUmalias() {
                    return umalias;
                }

                public void setUmalias(String umalias) {
                    this.umalias = umalias;
                }

                public int getUmiid() {
                    return umiid;
                }

                public void setUmiid(int umiid) {
                    this.umiid = umiid;
                }

                public String getUmrole() {
                    return umrole;
                }

                public void setUmrole(String umrole) {
                    this.umrole = umrole;
                }

                public int getRevisitstate() {
                    return revisitstate;
                }

                public void setRevisitstate(int revisitstate) {
                    this.revisitstate = revisitstate;
                }

                public int getPaynumsc() {
                    return paynumsc;
                }

                public void setPaynumsc(int paynumsc) {
                    this.paynumsc = paynumsc;
                }

                public String getUmlevel() {
                    return umlevel;
                }

                public void setUmlevel(String umlevel) {
                    this.umlevel = umlevel;
                }

                public String getUmnation() {
                    return umnation;
                }

                public void setUmnation(String umnation) {
                    this.umnation = umnation;
                }

                public String getUmcounty() {
                    return umcounty;
                }

                public void setUmcounty(String umcounty) {
                    this.umcounty = umcounty;
                }

                public int getPaynum() {
                    return paynum;
                }

                public void setPaynum(int paynum) {
                    this.paynum = paynum;
                }

                public String getUmphone() {
                    return umphone;
                }

                public void setUmphone(String umphone) {
                    this.umphone = umphone;
                }

                public String getUmprovince() {
                    return umprovince;
                }

                public void setUmprovince(String umprovince) {
                    this.umprovince = umprovince;
                }

                public String getUmhobby() {
                    return umhobby;
                }

                public void setUmhobby(String umhobby) {
                    this.umhobby = umhobby;
                }

                public String getUmlargepic() {
                    return umlargepic;
                }

                public void setUmlargepic(String umlargepic) {
                    this.umlargepic = umlargepic;
                }

                public int getStudycontinuedays() {
                    return studycontinuedays;
                }

                public void setStudycontinuedays(int studycontinuedays) {
                    this.studycontinuedays = studycontinuedays;
                }

                public int getUmistalents() {
                    return umistalents;
                }

                public void setUmistalents(int umistalents) {
                    this.umistalents = umistalents;
                }

                public String getUmaddress() {
                    return umaddress;
                }

                public void setUmaddress(String umaddress) {
                    this.umaddress = umaddress;
                }

                public String getUmbirth() {
                    return umbirth;
                }

                public void setUmbirth(String umbirth) {
                    this.umbirth = umbirth;
                }

                public int getUmrecommend() {
                    return umrecommend;
                }

                public void setUmrecommend(int umrecommend) {
                    this.umrecommend = umrecommend;
                }

                public String getUmcardid() {
                    return umcardid;
                }

                public void setUmcardid(String umcardid) {
                    this.umcardid = umcardid;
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

                public String getUmbckimg() {
                    return umbckimg;
                }

                public void setUmbckimg(String umbckimg) {
                    this.umbckimg = umbckimg;
                }
            }

            /**
             * Holds mostly int fields, four long fields and one nested MessagecontentBean. It
             * shares the names umiid, dcid and groupchatid with other classes in this file, but
             * each copy is stored separately and no code here syncs them.
             */
            public static class O1Bean {

                private int islike;
                private int isnote;
                private int crsid;
                private int crid;
                private int notetype;
                private String dccontent;
                private int isteacher;
                private int dcishomework;
                /**
                 * MessagecontentBean has its own groupchatid field; setting one never updates the
                 * other, so code that needs them to match must set both itself.
                 */
                private String groupchatid;
                /**
                 * One of four long fields here, along with dcactivetime and dcpubtime; their
                 * accessors use long, so values beyond the int range round-trip unchanged.
                 */
                private long dclastcommenttime;
                private int dciscomment;
                private long dcactivetime;
                /**
                 * L1Bean also declares an int dcid; nothing here links an L1Bean in the row's l1
                 * list to this O1Bean by that value, so any match must be checked by the caller.
                 */
                private int dcid;
                private int umiid;
                private int dctype;
                private int istop;
                private int dccontenttype;
                /**
                 * Null until setMessagecontent runs, so callers must check it before calling
                 * getBody or any other accessor on the nested object.
                 */
                private MessagecontentBean messagecontent;
                private int dcfavornum;
                private int dccmtnum;
                private int dcpubstate;
                private long dcpubtime;
                /**
                 * Declared last although its accessors come first; member order has no effect, and
                 * like the other int fields it reads 0 when unset.
                 */
                private int ishot;

                public int getIshot() {
                    return ishot;
                }

                /**
                 * Overwrites any earlier value with no range check; for example, setIshot(5)
                 * followed by getIshot() yields 5.
                 */
                public void setIshot(int ishot) {
                    this.ishot = ishot;
                }

                public int getIslike() {
                    return islike;
                }

                public void setIslike(int islike) {
                    this.islike = islike;
                }

                public int getIsnote() {
                    return isnote;
                }

                public void setIsnote(int isnote) {
                    this.isnote = isnote;
                }

                public int getCrsid() {
                    return crsid;
                }

                public void setCrsid(int crsid) {
                    this.crsid = crsid;
                }

                public int getCrid() {
                    return crid;
                }

                public void setCrid(int crid) {
                    this.crid = crid;
                }

                public int getNotetype() {
                    return notetype;
                }

                public void setNotetype(int notetype) {
                    this.notetype = notetype;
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

                public int getDcishomework() {
                    return dcishomework;
                }

                public void setDcishomework(int dcishomework) {
                    this.dcishomework = dcishomework;
                }

                public String getGroupchatid() {
                    return groupchatid;
                }

                public void setGroupchatid(String groupchatid) {
                    this.groupchatid = groupchatid;
                }

                public long getDclastcommenttime() {
                    return dclastcommenttime;
                }

                public void setDclastcommenttime(long dclastcommenttime) {
                    this.dclastcommenttime = dclastcommenttime;
                }

                public int getDciscomment() {
                    return dciscomment;
                }

                public void setDciscomment(int dciscomment) {
                    this.dciscomment = dciscomment;
                }

                public long getDcactivetime() {
                    return dcactivetime;
                }

                public void setDcactivetime(long dcactivetime) {
                    this.dcactivetime = dcactivetime;
                }

                public int getDcid() {
                    return dcid;
                }

                public void setDcid(int dcid) {
                    this.dcid = dcid;
                }

                public int getUmiid() {
                    return umiid;
                }

                public void setUmiid(int umiid) {
                    this.umiid = umiid;
                }

                public int getDctype() {
                    return dctype;
                }

                public void setDctype(int dctype) {
                    this.dctype = dctype;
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

                public MessagecontentBean getMessagecontent() {
                    return messagecontent;
                }

                /**
                 * Stores the nested object by reference, so later edits to that
                 * MessagecontentBean, such as a new body, are seen through getMessagecontent.
                 */
                public void setMessagecontent(MessagecontentBean messagecontent) {
                    this.messagecontent = messagecontent;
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

                public int getDcpubstate() {
                    return dcpubstate;
                }

                public void setDcpubstate(int dcpubstate) {
                    this.dcpubstate = dcpubstate;
                }

                public long getDcpubtime() {
                    return dcpubtime;
                }

                public void setDcpubtime(long dcpubtime) {
                    this.dcpubtime = dcpubtime;
                }

                /**
                 * Static nested class reachable as
                 * NoteListViewBean.AppendDataBean.ListBean.O1Bean.MessagecontentBean and creatable
                 * without any enclosing instance; it holds strings, ints and one long with no
                 * logic.
                 */
                public static class MessagecontentBean {

                    private String usericon;

                    private String nickname;

                    /**
                     * A long, unlike the int fields below it, so a value such as 3000000000 fits
                     * here but would not fit in messageId or courseid.
                     */
                    private long time;

                    private String body;

                    /**
                     * Separate from O1Bean's groupchatid; the two can differ because no setter
                     * writes both.
                     */
                    private String groupchatid;

                    private int contenttype;

                    private String userid;
                    /**
                     * Its camel-case name differs from the all-lowercase fields around it; the
                     * accessors follow it as getMessageId and setMessageId, so under JavaBeans
                     * naming its property name is messageId.
                     */
                    private int messageId;
                    private int courseid;
                    /**
                     * A String here, unlike the int umiid in O2Bean and O1Bean; a value set as
                     * "42" here and 42 there are not equal without conversion.
                     */
                    private String umiid;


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

                    /**
                     * Returns the stored long unchanged; a never-set value reads 0.
                     */
                    public long getTime() {
                        return time;
                    }

                    public void setTime(long time) {
                        this.time = time;
                    }

                    public String getBody() {
                        return body;
                    }

                    public void setBody(String body) {
                        this.body = body;
                    }

                    public String getGroupchatid() {
                        return groupchatid;
                    }

                    public void setGroupchatid(String groupchatid) {
                        this.groupchatid = groupchatid;
                    }

                    public int getContenttype() {
                        return contenttype;
                    }

                    public void setContenttype(int contenttype) {
                        this.contenttype = contenttype;
                    }

                    public String getUserid() {
                        return userid;
                    }

                    public void setUserid(String userid) {
                        this.userid = userid;
                    }

                    public int getMessageId() {
                        return messageId;
                    }

                    public void setMessageId(int messageId) {
                        this.messageId = messageId;
                    }

                    public int getCourseid() {
                        return courseid;
                    }

                    public void setCourseid(int courseid) {
                        this.courseid = courseid;
                    }

                    public String getUmiid() {
                        return umiid;
                    }

                    public void setUmiid(String umiid) {
                        this.umiid = umiid;
                    }
                }

            }

            /**
             * Four independent fields, two String and two int; the accessors appear in a different
             * order from the fields, which has no effect on behaviour.
             */
            public static class CourseinfoBean {

                private String teachername;
                private int coursetype;
                /**
                 * Reads 0 when never set; no method checks that it is positive or relates it to
                 * coursetype.
                 */
                private int seriesnum;
                private String coursename;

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
             * One item of a row's l1 list, holding int, long and String fields with no nested
             * objects; each item is stored and returned as set, with no link checked back to its
             * row.
             */
            public static class L1Bean {

                private int dcfid;
                private int dcfdel;
                /**
                 * Stored only: the order of items in l1 is whatever order the list was filled in,
                 * not sorted by this value anywhere here.
                 */
                private int dcfseq;
                private int dcfiscomment;
                /**
                 * One of two long fields in this class with dcflastcommentime; both read 0 when
                 * never set.
                 */
                private long dcftime;
                private long dcflastcommentime;
                /**
                 * Paired by name with dcfurl1, but the two are separate String fields; setting one
                 * leaves the other as it was, so a caller updating one must set the other itself
                 * to keep them matched.
                 */
                private String dcfurl1wh;
                private String dcfurl1;
                private int dcid;
                /**
                 * Same pairing as dcfurl1wh with dcfurl1, and equally unenforced: dcfurl2wh can
                 * hold a value while dcfurl2 stays null.
                 */
                private String dcfurl2wh;
                private String dcfurl2;

                public int getDcfdel() {
                    return dcfdel;
                }

                /**
                 * Overwrites any earlier value; for example, setDcfdel(1) followed by getDcfdel()
                 * yields 1, and no other field changes.
                 */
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


                /**
                 * Returns the stored reference as is, so a null or empty string set earlier comes
                 * back unchanged.
                 */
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

                /**
                 * Writing this value has no effect on the O1Bean of the same row; any link between
                 * them exists only in values the caller sets.
                 */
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
                 * Like every setter in the file, it accepts null or an empty string alike, and
                 * getDcfurl2 then returns exactly that.
                 */
                public void setDcfurl2(String dcfurl2) {
                    this.dcfurl2 = dcfurl2;
                }

            }
        }
    }
}
