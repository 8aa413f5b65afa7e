/*
 * Models a teacher-home reply. The common outer fields wrap appendData, which holds three
 * independent lists: announcements as strings, recommendlist as RecommendlistBean records and
 * teacherlevels as TeacherlevelsBean pairs. Each recommended entry nests its own productions list
 * of ProductionsBean, so image data sits three levels below the reply. Nothing links the lists by
 * index or size, so a caller building tabs from teacherlevels and cards from recommendlist must
 * match them itself. All fields start as null or 0, and getters return the stored objects
 * directly.
 */
package com.quatelio.artfire.home.bean;

import java.util.List;

/**
 * The teacher home: recommended teachers, announcements and the teacher levels (one tab each).
 */
public class TeacherConfigBean {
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
        /**
         * Kept in the order handed to the setter, since the list reference is stored as is.
         */
        private List<String> announcements;

        public List<String> getAnnouncements() {
            return announcements;
        }

        public void setAnnouncements(List<String> announcements) {
            this.announcements = announcements;
        }

        /**
         * Null until set, and any entry may also have a null productions list, so both levels need
         * checks before looping.
         */
        private List<RecommendlistBean> recommendlist;

        public List<RecommendlistBean> getRecommendlist() {
            return recommendlist;
        }

        public void setRecommendlist(List<RecommendlistBean> recommendlist) {
            this.recommendlist = recommendlist;
        }

        private List<TeacherlevelsBean> teacherlevels;

        public List<TeacherlevelsBean> getTeacherlevels() {
            return teacherlevels;
        }

        public void setTeacherlevels(List<TeacherlevelsBean> teacherlevels) {
            this.teacherlevels = teacherlevels;
        }

        public static class RecommendlistBean {
            private String bigicon;

            public String getBigicon() {
                return bigicon;
            }

            public void setBigicon(String bigicon) {
                this.bigicon = bigicon;
            }

            /**
             * Held as an int, so it reads 0 when the field was never set.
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

            /**
             * Each recommended entry owns a nested list, so reaching an image takes
             * getRecommendlist().get(i).getProductions().get(j).getSmallimgurl(). Either list may
             * be null or shorter than the index.
             */
            private List<ProductionsBean> productions;

            public List<ProductionsBean> getProductions() {
                return productions;
            }

            public void setProductions(List<ProductionsBean> productions) {
                this.productions = productions;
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

            /**
             * A count held as text, so numeric use needs a parse.
             */
            private String studentcount;

            public String getStudentcount() {
                return studentcount;
            }

            public void setStudentcount(String studentcount) {
                this.studentcount = studentcount;
            }

            private String teacherlevel_icon;

            public String getTeacherlevel_icon() {
                return teacherlevel_icon;
            }

            public void setTeacherlevel_icon(String teacherlevel_icon) {
                this.teacherlevel_icon = teacherlevel_icon;
            }

            private String umiid;

            public String getUmiid() {
                return umiid;
            }

            public void setUmiid(String umiid) {
                this.umiid = umiid;
            }

            public static class ProductionsBean {
                /**
                 * The only field of a production; the class exists just to wrap this string inside
                 * the list.
                 */
                private String smallimgurl;

                public String getSmallimgurl() {
                    return smallimgurl;
                }

                public void setSmallimgurl(String smallimgurl) {
                    this.smallimgurl = smallimgurl;
                }
            }
        }

        public static class TeacherlevelsBean {
            /**
             * The level as an int, paired with teacherlevel_name in one entry. An unset level
             * reads 0, so a real level 0 and a missing one look the same.
             */
            private int teacherlevel_level;

            public int getTeacherlevel_level() {
                return teacherlevel_level;
            }

            public void setTeacherlevel_level(int teacherlevel_level) {
                this.teacherlevel_level = teacherlevel_level;
            }

            private String teacherlevel_name;

            public String getTeacherlevel_name() {
                return teacherlevel_name;
            }

            public void setTeacherlevel_name(String teacherlevel_name) {
                this.teacherlevel_name = teacherlevel_name;
            }
        }
    }
}
