/*
 * Holds a list of group-buy orders under the usual envelope. Each ListBean gives the course and
 * teacher names, an image, an order time, two prices, a status and three counters, plus a list of
 * SpellpeopleBean members. Every field has a public getter and setter and none is checked, so
 * counters and member lists can disagree. These classes do not implement Serializable.
 */
package com.quatelio.artfire.personalCenter.bean;

import java.util.List;

/**
 * My group-buy orders (getSpellCourseListByTagUrl / getSpellGroupOrderListUrl): the usual envelope
 * with a list of orders, each with its group members.
 */
public class MyGroupDetailBean {

    private AppendDataBean appendData;
    private String message;
    /**
     * Reads 0 when never set, the same as an explicit 0.
     */
    private int resultType;
    private String logMessage;

    public AppendDataBean getAppendData() {
        return appendData;
    }

    public void setAppendData(AppendDataBean appendData) {
        this.appendData = appendData;
    }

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

    public static class AppendDataBean {

        private List<ListBean> list;

        /**
         * Returns the stored list itself, so changes made through it change this bean; the result
         * is null if the list was never set.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * joinid is an int, so an unset id reads 0.
             */
            private int joinid;
            private String coursename;
            private String teacherName;
            private String listimg;
            /**
             * ordertime is a String, unlike the long time fields in the other beans here, so
             * sorting by it compares text: "9" sorts after "10" as text although 9 is smaller.
             */
            private String ordertime;
            /**
             * payprice and spellprice are Strings, so their difference needs parsing: "99.00" and
             * "59.00" give 40.0 after Double.parseDouble and subtracting.
             */
            private String payprice;
            private String spellprice;
            /**
             * spellstatus is a plain int, and no range is checked here.
             */
            private int spellstatus;
            /**
             * spellnum, joinnum and clicknum are independent ints. Nothing ties joinnum to the
             * size of spellpeople, so joinnum 3 with two members in the list is stored as given.
             */
            private int spellnum;
            private int joinnum;
            private int clicknum;
            /**
             * Can be null or empty when no members are set.
             */
            private List<SpellpeopleBean> spellpeople;

            public int getJoinid() {
                return joinid;
            }

            public void setJoinid(int joinid) {
                this.joinid = joinid;
            }

            public String getCoursename() {
                return coursename;
            }

            public void setCoursename(String coursename) {
                this.coursename = coursename;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }

            public String getListimg() {
                return listimg;
            }

            public void setListimg(String listimg) {
                this.listimg = listimg;
            }

            public String getOrdertime() {
                return ordertime;
            }

            public void setOrdertime(String ordertime) {
                this.ordertime = ordertime;
            }

            public String getPayprice() {
                return payprice;
            }

            public void setPayprice(String payprice) {
                this.payprice = payprice;
            }

            public String getSpellprice() {
                return spellprice;
            }

            public void setSpellprice(String spellprice) {
                this.spellprice = spellprice;
            }

            public int getSpellstatus() {
                return spellstatus;
            }

            public void setSpellstatus(int spellstatus) {
                this.spellstatus = spellstatus;
            }

            public int getSpellnum() {
                return spellnum;
            }

            public void setSpellnum(int spellnum) {
                this.spellnum = spellnum;
            }

            public int getJoinnum() {
                return joinnum;
            }

            public void setJoinnum(int joinnum) {
                this.joinnum = joinnum;
            }

            public int getClicknum() {
                return clicknum;
            }

            public void setClicknum(int clicknum) {
                this.clicknum = clicknum;
            }

            public List<SpellpeopleBean> getSpellpeople() {
                return spellpeople;
            }

            public void setSpellpeople(List<SpellpeopleBean> spellpeople) {
                this.spellpeople = spellpeople;
            }

            public static class SpellpeopleBean {

                private String umiid;
                private String name;
                private String icon;
                /**
                 * ishead is a String rather than a boolean, so callers compare its text; nothing
                 * here limits how many entries in spellpeople carry a given value.
                 */
                private String ishead;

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

                public String getIshead() {
                    return ishead;
                }

                public void setIshead(String ishead) {
                    this.ishead = ishead;
                }

            }
        }
    }
}
