/*
 * Holds a result with message, resultType and logMessage strings and one appendData record. That
 * record describes a single person by several name and text fields, an audio_url string, a list of
 * periods and a list of works, and each work in turn lists courses by a string id. All types are
 * plain field holders with getters and setters, and no method validates, copies or derives a
 * value, so null lists and null strings pass through unchanged.
 */
package com.quatelio.artfire.voiceCourse.bean;

import java.util.ArrayList;
import java.util.List;

public class CharacterBean {

    private String message;
    private String resultType;
    private AppendDataBean appendData;
    private String logMessage;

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
     * Each field starts null and stays so until its setter runs. getPeriods and getWorks hand back
     * the stored list object itself, not a copy, so edits made through them change this record.
     */
    public static class AppendDataBean {

        private String audio_url;
        private String birthlocation;
        private String cname;
        private String info;
        private String lifetime;
        private String listimg;
        private String oname;
        /**
         * Declared as ArrayList rather than List, so setPeriods accepts only an ArrayList or a
         * subclass, and a caller holding another List type must first copy it into an ArrayList.
         */
        private ArrayList<PeriodsBean> periods;
        private List<WorksBean> works;

        public String getAudio_url() {
            return audio_url;
        }

        public void setAudio_url(String audio_url) {
            this.audio_url = audio_url;
        }

        public String getBirthlocation() {
            return birthlocation;
        }

        public void setBirthlocation(String birthlocation) {
            this.birthlocation = birthlocation;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getLifetime() {
            return lifetime;
        }

        public void setLifetime(String lifetime) {
            this.lifetime = lifetime;
        }

        public String getListimg() {
            return listimg;
        }

        public void setListimg(String listimg) {
            this.listimg = listimg;
        }

        public String getOname() {
            return oname;
        }

        public void setOname(String oname) {
            this.oname = oname;
        }

        public ArrayList<PeriodsBean> getPeriods() {
            return periods;
        }

        /**
         * Stores the given list by reference; passing null clears the periods.
         */
        public void setPeriods(ArrayList<PeriodsBean> periods) {
            this.periods = periods;
        }

        public List<WorksBean> getWorks() {
            return works;
        }

        public void setWorks(List<WorksBean> works) {
            this.works = works;
        }

        /**
         * periodid is a primitive int and reads 0 when never set, so a zero here cannot be told
         * apart from a missing value.
         */
        public static class PeriodsBean {

            private String headimg;
            private String info;
            private int periodid;
            private String title;

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public int getPeriodid() {
                return periodid;
            }

            public void setPeriodid(int periodid) {
                this.periodid = periodid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * workid is an int that defaults to 0, while the courses listed under the work carry their
         * ids as strings in CoursesBean.
         */
        public static class WorksBean {

            private List<CoursesBean> courses;
            private String listimg;
            private String title;
            private int workid;

            public List<CoursesBean> getCourses() {
                return courses;
            }

            public void setCourses(List<CoursesBean> courses) {
                this.courses = courses;
            }

            public String getListimg() {
                return listimg;
            }

            public void setListimg(String listimg) {
                this.listimg = listimg;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getWorkid() {
                return workid;
            }

            public void setWorkid(int workid) {
                this.workid = workid;
            }

            /**
             * This CoursesBean keeps courseid as a String, but the same-named nested classes in
             * CharacterWorksDetailsBean and VoiceCoureseDetailBean store it as an int. They are
             * therefore separate types, and values must be converted when passed between them.
             */
            public static class CoursesBean {

                private String courseid;

                public String getCourseid() {
                    return courseid;
                }

                public void setCourseid(String courseid) {
                    this.courseid = courseid;
                }
            }
        }
    }
}
