/*
 * Holds one event response as plain fields: a message, an integer result type, a log message and
 * an appendData wrapper whose list carries ListBean entries. Every class here only stores and
 * returns values through getters and setters, with no checks, copying or derived state, so
 * whatever a caller or a deserializer sets is exactly what is read back. Object fields stay null
 * and int fields stay 0 until they are set.
 */
package com.quatelio.artfire.global.bean;

import java.util.List;

public class EventBean {

    private String message;
    private int resultType;
    /**
     * Stays null until setAppendData is called, so readers must check it before calling getList.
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

    public static class AppendDataBean {
        /**
         * The same list reference is stored and returned, so changes a caller makes to the
         * returned list are seen by every other holder of this bean; it is null until set.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One entry of the appended list; every field is read and written only through the
         * accessors below, and the field names are used as they stand.
         */
        public static class ListBean {
            private String courseId;
            /**
             * Both setEventidid and setEventid assign this field, and getEventid returns whichever
             * value was written last.
             */
            private int eventid;
            private String where;
            private int when;
            private int howtype;
            private String howimg;
            private String howinfo;
            private String howtitle;
            private String howbuttontitle1;
            private String howbuttontitle2;
            private int whattype;
            private String whatpath;
            private String whatalertinfo;
            private String whatalertbuttontitle;
            /**
             * A plain int with no bounds check; it reads 0 when never set.
             */
            private int count;
            /**
             * who holds integers and who2 holds strings; the two lists are stored independently,
             * and nothing here keeps them the same length or in step.
             */
            private List<Integer> who;
            private List<String> who2;
            private int whotype;
            private int whatbacktype;

            public String getCourseId() {
                return courseId;
            }

            public void setCourseId(String courseId) {
                this.courseId = courseId;
            }

            public int getWhatbacktype() {
                return whatbacktype;
            }

            public void setWhatbacktype(int whatbacktype) {
                this.whatbacktype = whatbacktype;
            }

            public int getWhotype() {
                return whotype;
            }

            public void setWhotype(int whotype) {
                this.whotype = whotype;
            }

            public List<String> getWho2() {
                return who2;
            }

            public void setWho2(List<String> who2) {
                this.who2 = who2;
            }

            public int getEventid() {
                return eventid;
            }

            public void setEventidid(int eventid) {
                this.eventid = eventid;
            }

            public String getWhere() {
                return where;
            }

            public void setWhere(String where) {
                this.where = where;
            }

            public int getWhen() {
                return when;
            }

            public void setWhen(int when) {
                this.when = when;
            }

            public int getHowtype() {
                return howtype;
            }

            public void setHowtype(int howtype) {
                this.howtype = howtype;
            }

            public String getHowimg() {
                return howimg;
            }

            public void setHowimg(String howimg) {
                this.howimg = howimg;
            }

            public String getHowinfo() {
                return howinfo;
            }

            public void setHowinfo(String howinfo) {
                this.howinfo = howinfo;
            }

            public String getHowtitle() {
                return howtitle;
            }

            public void setHowtitle(String howtitle) {
                this.howtitle = howtitle;
            }

            public String getHowbuttontitle1() {
                return howbuttontitle1;
            }

            public void setHowbuttontitle1(String howbuttontitle1) {
                this.howbuttontitle1 = howbuttontitle1;
            }

            public String getHowbuttontitle2() {
                return howbuttontitle2;
            }

            public void setHowbuttontitle2(String howbuttontitle2) {
                this.howbuttontitle2 = howbuttontitle2;
            }

            public int getWhattype() {
                return whattype;
            }

            public void setWhattype(int whattype) {
                this.whattype = whattype;
            }

            public String getWhatpath() {
                return whatpath;
            }

            public void setWhatpath(String whatpath) {
                this.whatpath = whatpath;
            }

            public String getWhatalertinfo() {
                return whatalertinfo;
            }

            public void setWhatalertinfo(String whatalertinfo) {
                this.whatalertinfo = whatalertinfo;
            }

            public String getWhatalertbuttontitle() {
                return whatalertbuttontitle;
            }

            public void setWhatalertbuttontitle(String whatalertbuttontitle) {
                this.whatalertbuttontitle = whatalertbuttontitle;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public List<Integer> getWho() {
                return who;
            }

            public void setWho(List<Integer> who) {
                this.who = who;
            }

            /**
             * Makes the same assignment as setEventidid, so after setEventidid(3) and then
             * setEventid(5), getEventid returns 5.
             */
            public void setEventid(int eventid) {
                this.eventid = eventid;
            }
        }
    }
}
