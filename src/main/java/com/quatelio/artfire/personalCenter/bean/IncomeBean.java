/*
 * Holds a list of income records under the same appendData, message, resultType and logMessage
 * envelope as the other reply beans here. Each record pairs a CourseinfoBean, with course type and
 * names, and an IncomeinfoBean, with type, price and time. Every field has a public getter and
 * setter, and none is validated. Unlike several sibling beans, these classes do not implement
 * Serializable, so an instance cannot go through Java serialization as it stands.
 */
package com.quatelio.artfire.personalCenter.bean;

import java.util.List;

/**
 * Wallet income records (listUserIncomeAndExpenseUrl): the course sold and the money it brought.
 */
public class IncomeBean {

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

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * Either half of a record can be null when absent; nothing ties courseinfo and
             * incomeinfo together beyond sharing this ListBean.
             */
            private CourseinfoBean courseinfo;
            private IncomeinfoBean incomeinfo;

            public CourseinfoBean getCourseinfo() {
                return courseinfo;
            }

            public void setCourseinfo(CourseinfoBean courseinfo) {
                this.courseinfo = courseinfo;
            }

            public IncomeinfoBean getIncomeinfo() {
                return incomeinfo;
            }

            public void setIncomeinfo(IncomeinfoBean incomeinfo) {
                this.incomeinfo = incomeinfo;
            }

            public static class CourseinfoBean {

                /**
                 * coursetype is an int here but a String in MyCourseBean.ListBean, so code
                 * comparing the two must convert one side.
                 */
                private int coursetype;
                private String coursename;
                private String seriesname;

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

                public String getSeriesname() {
                    return seriesname;
                }

                public void setSeriesname(String seriesname) {
                    this.seriesname = seriesname;
                }

            }

            public static class IncomeinfoBean {

                private int type;
                /**
                 * price is a String, so a total over a list needs each entry parsed: "12.50" and
                 * "7.50" give 20.0 after Double.parseDouble and adding.
                 */
                private String price;
                /**
                 * A long, so values past the int limit of 2,147,483,647 fit; this class does not
                 * set the unit.
                 */
                private long time;

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public long getTime() {
                    return time;
                }

                public void setTime(long time) {
                    this.time = time;
                }

            }
        }
    }
}
