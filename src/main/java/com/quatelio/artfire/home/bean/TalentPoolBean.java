/*
 * Represents one page of person entries. The outer reply fields wrap appendData, which pairs a
 * list of ListBean rows with a totalsize count. Each ListBean is a flat record of strings plus an
 * int isfocus, and every field sits just above its own getter and setter. Because totalsize is
 * kept apart from list, list.size() and totalsize can differ; for example, a list of 20 rows with
 * totalsize 57 leaves 37 more.
 */
package com.quatelio.artfire.home.bean;

import java.util.List;

/**
 * Teachers and talents (paged list).
 */
public class TalentPoolBean {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    private int resultType;

    public int getResultType() {
        return resultType;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Independent of list: nothing ties it to list.size(), and it reads 0 when never set,
         * which a caller cannot tell apart from a truly empty result.
         */
        private int totalsize;

        public int getTotalsize() {
            return totalsize;
        }

        public void setTotalsize(int totalsize) {
            this.totalsize = totalsize;
        }

        public static class ListBean {
            private String city;

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            /**
             * Held as an int rather than a boolean, so callers test it against numbers, and an
             * unset value reads 0.
             */
            private int isfocus;

            public int getIsfocus() {
                return isfocus;
            }

            public void setIsfocus(int isfocus) {
                this.isfocus = isfocus;
            }

            private String job;

            public String getJob() {
                return job;
            }

            public void setJob(String job) {
                this.job = job;
            }

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            private String sex;

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            private String smallicon;

            public String getSmallicon() {
                return smallicon;
            }

            public void setSmallicon(String smallicon) {
                this.smallicon = smallicon;
            }

            private String specialty;

            public String getSpecialty() {
                return specialty;
            }

            public void setSpecialty(String specialty) {
                this.specialty = specialty;
            }

            /**
             * A count kept as a string. Showing it needs no parse, but sorting or adding does, and
             * as text "9" sorts after "10".
             */
            private String studentcount;

            public String getStudentcount() {
                return studentcount;
            }

            public void setStudentcount(String studentcount) {
                this.studentcount = studentcount;
            }

            /**
             * Kept as text and never checked here, so callers that use it as a key should guard
             * against null.
             */
            private String umiid;

            public String getUmiid() {
                return umiid;
            }

            public void setUmiid(String umiid) {
                this.umiid = umiid;
            }
        }
    }
}
