/*
 * Holds a result with message, resultType and logMessage strings and one appendData record
 * describing a single work. That record has several name strings, a creattime string, a workth
 * string, info text, and lists of courses, creaters, images, exercises and materials. Each nested
 * class is a plain holder with getters and setters, and none computes, checks or copies anything,
 * so a list left unset is null rather than empty and a primitive left unset is 0.
 */
package com.quatelio.artfire.voiceCourse.bean;

import java.util.List;

public class CharacterWorksDetailsBean {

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
     * All list fields start null, and nothing here swaps in an empty list. A caller iterating
     * getCourses, getCreaters, getImages, getExercise or getMaterials must therefore check for
     * null first.
     */
    public static class AppendDataBean {

        /**
         * cname, oname, explore_cname and extant_cname are separate strings, and no rule in this
         * class ties them together.
         */
        private String cname;
        private List<CoursesBean> courses;
        private List<CreatersBean> creaters;
        /**
         * creattime and workth are kept as raw strings, and this class does no parsing or format
         * check on them.
         */
        private String creattime;
        private List<ExerciseBean> exercise;
        private String explore_cname;
        private String extant_cname;
        private List<ImagesBean> images;
        private String info;
        private List<MaterialsBean> materials;
        private String oname;
        private String workth;

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public List<CoursesBean> getCourses() {
            return courses;
        }

        public void setCourses(List<CoursesBean> courses) {
            this.courses = courses;
        }

        public List<CreatersBean> getCreaters() {
            return creaters;
        }

        public void setCreaters(List<CreatersBean> creaters) {
            this.creaters = creaters;
        }

        public String getCreattime() {
            return creattime;
        }

        public void setCreattime(String creattime) {
            this.creattime = creattime;
        }

        public List<ExerciseBean> getExercise() {
            return exercise;
        }

        public void setExercise(List<ExerciseBean> exercise) {
            this.exercise = exercise;
        }

        public String getExplore_cname() {
            return explore_cname;
        }

        public void setExplore_cname(String explore_cname) {
            this.explore_cname = explore_cname;
        }

        public String getExtant_cname() {
            return extant_cname;
        }

        public void setExtant_cname(String extant_cname) {
            this.extant_cname = extant_cname;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public void setImages(List<ImagesBean> images) {
            this.images = images;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public List<MaterialsBean> getMaterials() {
            return materials;
        }

        public void setMaterials(List<MaterialsBean> materials) {
            this.materials = materials;
        }

        public String getOname() {
            return oname;
        }

        public void setOname(String oname) {
            this.oname = oname;
        }

        public String getWorkth() {
            return workth;
        }

        public void setWorkth(String workth) {
            this.workth = workth;
        }

        /**
         * courseid here is an int, unlike the String courseid in CharacterBean's nested
         * CoursesBean, so ids moved between the two need an explicit conversion. Both courseid and
         * personcount read 0 when unset.
         */
        public static class CoursesBean {

            private int courseid;
            private String courselistimage;
            private String coursename;
            private int personcount;

            public int getCourseid() {
                return courseid;
            }

            public void setCourseid(int courseid) {
                this.courseid = courseid;
            }

            public String getCourselistimage() {
                return courselistimage;
            }

            public void setCourselistimage(String courselistimage) {
                this.courselistimage = courselistimage;
            }

            public String getCoursename() {
                return coursename;
            }

            public void setCoursename(String coursename) {
                this.coursename = coursename;
            }

            public int getPersoncount() {
                return personcount;
            }

            public void setPersoncount(int personcount) {
                this.personcount = personcount;
            }
        }

        /**
         * pid is a primitive int that defaults to 0, while ContentBean in VoiceCoureseDetailBean
         * keeps pid as a String, so comparing the two needs a conversion.
         */
        public static class CreatersBean {

            private String cname;
            private String info;
            private String listimg;
            private String oname;
            private int pid;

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

            public int getPid() {
                return pid;
            }

            public void setPid(int pid) {
                this.pid = pid;
            }
        }

        /**
         * thumburl and url are independent strings; nothing here derives one from the other or
         * checks that either is set.
         */
        public static class ImagesBean {

            private String thumburl;
            private String url;
            private String desc;

            public String getThumburl() {
                return thumburl;
            }

            public void setThumburl(String thumburl) {
                this.thumburl = thumburl;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }
        }

        /**
         * ExerciseBean and MaterialsBean have the same single cname field but are distinct types,
         * so a list of one cannot be assigned to a field typed for the other.
         */
        public static class ExerciseBean {

            private String cname;

            public String getCname() {
                return cname;
            }

            public void setCname(String cname) {
                this.cname = cname;
            }
        }

        public static class MaterialsBean {

            private String cname;

            public String getCname() {
                return cname;
            }

            public void setCname(String cname) {
                this.cname = cname;
            }
        }
    }
}
