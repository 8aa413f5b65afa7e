/*
 * Plain holder for one detailed response: the same message, resultType and logMessage strings as
 * the other beans, plus appendData. appendData gathers an audio string, text fields, three counts
 * and four nested kinds of record: exercises, people, works with their course ids, and one share
 * block. Each field has a getter and a setter and nothing else; no method validates, converts or
 * links fields to one another.
 */
package com.quatelio.artfire.voiceCourse.bean;

import java.util.List;

public class ArtHistoryDetailsBean2 {

    private String message;
    private String resultType;
    /**
     * Null until setAppendData is called, so reading any nested data through it needs a null check
     * first.
     */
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

    public static class AppendDataBean {

        /**
         * Stored as a plain string; nothing here parses or checks it.
         */
        private String audio_url;
        private List<ExerciseBean> exercise;
        /**
         * exercisenum, peoplenum and worknum are set separately and are not derived from the sizes
         * of exercise, people and works; a list of 3 people can sit beside a peoplenum of 0 if
         * only the list was set.
         */
        private int exercisenum;
        /**
         * Independent of the headimg inside share; setting one leaves the other unchanged.
         */
        private String headimg;
        private String info;
        private List<PeopleBean> people;
        private int peoplenum;
        /**
         * A single nested object rather than a list; null until setShare is called.
         */
        private ShareBean share;
        private String title;
        private int worknum;
        /**
         * Like every list here, stored by reference, so changes made to the passed list after
         * setWorks are visible through getWorks.
         */
        private List<WorksBean> works;

        public String getAudio_url() {
            return audio_url;
        }

        public void setAudio_url(String audio_url) {
            this.audio_url = audio_url;
        }

        public List<ExerciseBean> getExercise() {
            return exercise;
        }

        public void setExercise(List<ExerciseBean> exercise) {
            this.exercise = exercise;
        }

        public int getExercisenum() {
            return exercisenum;
        }

        public void setExercisenum(int exercisenum) {
            this.exercisenum = exercisenum;
        }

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

        public List<PeopleBean> getPeople() {
            return people;
        }

        public void setPeople(List<PeopleBean> people) {
            this.people = people;
        }

        public int getPeoplenum() {
            return peoplenum;
        }

        public void setPeoplenum(int peoplenum) {
            this.peoplenum = peoplenum;
        }

        public ShareBean getShare() {
            return share;
        }

        public void setShare(ShareBean share) {
            this.share = share;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getWorknum() {
            return worknum;
        }

        public void setWorknum(int worknum) {
            this.worknum = worknum;
        }

        public List<WorksBean> getWorks() {
            return works;
        }

        public void setWorks(List<WorksBean> works) {
            this.works = works;
        }

        /**
         * Exercise entries carry the same three strings, info, listimg and title, as
         * AllArtMotionBean's items, but they are a separate type.
         */
        public static class ExerciseBean {

            private String info;
            private String listimg;
            private String title;

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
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
        }

        /**
         * People entries hold five strings and no numbers.
         */
        public static class PeopleBean {

            private String cname;
            private String info;
            private String listimg;
            private String oname;
            /**
             * pid is a String here, while AllArtistBean's items hold pid as an int, so comparing
             * or copying ids between them needs a conversion.
             */
            private String pid;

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

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }
        }

        /**
         * Works entries have the fields of AllArtWorkBean's items plus an info string.
         */
        public static class WorksBean {

            /**
             * Each work's course list is null until setCourses is called.
             */
            private List<CoursesBean> courses;
            private String info;
            private String listimg;
            private String title;
            /**
             * Defaults to 0 when never set, which a caller cannot tell apart from a real 0.
             */
            private int workid;

            public List<CoursesBean> getCourses() {
                return courses;
            }

            public void setCourses(List<CoursesBean> courses) {
                this.courses = courses;
            }

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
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
             * A separate class from ArtHistoryDetailsBean's CoursesBean and from the ones in the
             * works beans.
             */
            public static class CoursesBean {

                /**
                 * courseid is an int here but a String in AllArtWorkBean and AllCharaterWorksBean,
                 * so matching ids across these types needs a conversion.
                 */
                private int courseid;

                public int getCourseid() {
                    return courseid;
                }

                public void setCourseid(int courseid) {
                    this.courseid = courseid;
                }
            }
        }

        /**
         * Holds desc, headimg, title and url together as one object, where ArtHistoryBean keeps
         * its share strings flat on appendData.
         */
        public static class ShareBean {

            private String desc;
            private String headimg;
            private String title;
            /**
             * Kept as plain text; nothing here checks its form.
             */
            private String url;

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
