/*
 * Holds the parsed result of a note-creation request as plain data, with no logic beyond getters
 * and setters. CreateNoteBean carries a message, an integer result type, a log message and a list
 * of AppendDataBean entries. Each entry can in turn hold one O1Bean, one O2Bean, an untyped object
 * and two untyped lists. Nothing here validates, copies or defaults any value, so every field is
 * whatever the caller last set. Unset fields stay at Java's defaults: null for references and 0
 * for int and long.
 */
package com.quatelio.artfire.note.bean;

import java.util.List;

/**
 * Top-level result bean. Nothing in it reads or combines its fields, so the meaning of resultType
 * codes and of the two messages lives with the code that sets and reads them.
 */
public class CreateNoteBean {

    private String message;
    /**
     * Stays 0 until setResultType is called, so a caller can't tell an unset value from an
     * explicit 0.
     */
    private int resultType;
    private String logMessage;

    /**
     * Null until set. The setter stores the caller's list itself, so later changes to that list
     * show through getAppendData, and the reverse is also true.
     */
    private List<AppendDataBean> appendData;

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

    public String getLogMessage() {
        return logMessage;
    }

    public void setLogMessage(String logMessage) {
        this.logMessage = logMessage;
    }

    public List<AppendDataBean> getAppendData() {
        return appendData;
    }

    /**
     * Accepts null, which getAppendData then returns, so callers iterating the result must check
     * for it.
     */
    public void setAppendData(List<AppendDataBean> appendData) {
        this.appendData = appendData;
    }

    /**
     * Static nested, so it can be built without a CreateNoteBean instance and keeps no link back
     * to one. Its getters and setters sit in a different order from the fields, which has no
     * effect.
     */
    public static class AppendDataBean {

        private O2Bean o2;
        /**
         * Declared as Object, so it can hold any value, and a reader has to test its runtime type
         * before casting.
         */
        private Object o3;

        private O1Bean o1;
        /**
         * With a List<?> type, elements come back as Object, and nothing but null can be added
         * through this reference; the same holds for l1.
         */
        private List<?> l2;
        private List<?> l1;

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

        /**
         * Returns the stored reference unchanged, or null if it was never set.
         */
        public List<?> getL2() {
            return l2;
        }

        public void setL2(List<?> l2) {
            this.l2 = l2;
        }

        public List<?> getL1() {
            return l1;
        }

        public void setL1(List<?> l1) {
            this.l1 = l1;
        }

        /**
         * Holds a flat set of attributes: strings for the text fields and ints for followUserNum,
         * umsex, umiid and friendType. It has no methods besides accessors.
         */
        public static class O2Bean {
            /**
             * Kept as a String, so no date parsing or format check happens here.
             */
            private String ctime;
            private int followUserNum;
            private String umaliasen;
            private String umsmallpic;
            private String umrole;
            private String umid;
            private String umpoplevel;
            private String umlargepic;
            /**
             * Primitive int, so a missing value reads back as 0 rather than null.
             */
            private int umsex;
            /**
             * O1Bean declares an int field with this same name. The two are separate fields, and
             * no code here ties them together.
             */
            private int umiid;
            private String umalias;
            private int friendType;

            public int getFriendType() {
                return friendType;
            }

            public void setFriendType(int friendType) {
                this.friendType = friendType;
            }

            public String getUmlargepic() {
                return umlargepic;
            }

            public void setUmlargepic(String umlargepic) {
                this.umlargepic = umlargepic;
            }

            public String getUmaliasen() {
                return umaliasen;
            }

            public void setUmaliasen(String umaliasen) {
                this.umaliasen = umaliasen;
            }

            public String getCtime() {
                return ctime;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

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

            public int getFollowUserNum() {
                return followUserNum;
            }

            public void setFollowUserNum(int followUserNum) {
                this.followUserNum = followUserNum;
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

            public String getUmalias() {
                return umalias;
            }

            public void setUmalias(String umalias) {
                this.umalias = umalias;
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
        }

        /**
         * Holds numeric and text attributes. Most flag-like fields are ints rather than booleans,
         * so no value range such as 0 or 1 is enforced here.
         */
        public static class O1Bean {
            private int crsid;
            private int islike;
            private String groupchatid;
            private int crid;
            private int isnote;
            private int dcid;
            /**
             * Held as int, so it can carry at most 2147483647. dcpubtime and dcactivetime are long
             * and can carry values beyond that.
             */
            private int dclastcommenttime;
            private int dcishomework;
            private int umiid;
            private int dcfavornum;
            private int dccmtnum;
            private int dctype;
            /**
             * A long, unlike dclastcommenttime, so values past the int limit fit here.
             */
            private long dcpubtime;
            private int dcpubstate;
            private int notetype;
            private long dcactivetime;
            /**
             * Along with groupchatid, the only String field of O1Bean; both are null until set.
             */
            private String dccontent;
            private int isteacher;
            private int ishot;
            private int dciscomment;
            private int istop;
            /**
             * Like every other int here, defaults to 0 until its setter runs.
             */
            private int dccontenttype;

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

            /**
             * Stores the value as given, since no setter in this file checks ranges or rejects any
             * input.
             */
            public void setDciscomment(int dciscomment) {
                this.dciscomment = dciscomment;
            }
        }
    }
}
