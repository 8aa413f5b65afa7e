/*
 * Holds one page of sellable courses: the outer envelope of message, resultType and logMessage
 * wraps appendData, whose list holds one ListBean per course. Each ListBean owns a TeacherBean and
 * a list of CourseTagBean, giving a three-level tree. Every class only stores and returns fields;
 * none computes, checks or copies anything. A reader walking down the tree must null-check at each
 * level, because each reference stays null until its setter runs.
 */
package com.quatelio.artfire.personalCenter.bean;

import java.util.List;

/**
 * A page of the courses the promotion centre offers for sale with commission. courseType 1 boutique, 2 series,
 * 3 column (columnType 1 audio column); courseForm 1 live (liveState), 3 video list.
 */
public class ExtensionCourseBean {
    private String message;
    private int resultType;
    /**
     * Null until set; the course list is reached only through it, so appendData and then getList
     * both need a null check.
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
        private List<ListBean> list;

        /**
         * Returns the stored list itself; a null list and an empty list both mean no courses to
         * show, but only the empty one is safe to iterate.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private int courseId;
            private int courseType;
            private int columnType;
            /**
             * Read together with courseType and columnType to tell course kinds apart, but this
             * class never checks that a given combination is valid; any int is stored.
             */
            private int courseForm;
            private int liveState;
            private String courseName;
            private String courselistimage;
            private String courseHeadimage;
            private String canShowflag;
            private String flagImgurl2;
            /**
             * The only count kept as a number; the prices below are Strings.
             */
            private int personCount;
            /**
             * Both money values are Strings and are never parsed here, so adding or comparing
             * them, for example "9.9" against "19.9", needs a parse first; compared as text, "9.9"
             * sorts after "19.9".
             */
            private String discountPrice;
            private String moreEarnmoney;
            /**
             * Null when the teacher was not set, so getTeacher().getName() throws a
             * NullPointerException in that case; check the teacher before reading its name.
             */
            private TeacherBean teacher;
            /**
             * May be null or empty, and each entry's tagName may itself be null; display code must
             * handle all three cases.
             */
            private List<CourseTagBean> courseTag;

            public int getCourseId() {
                return courseId;
            }

            public void setCourseId(int courseId) {
                this.courseId = courseId;
            }

            public int getCourseType() {
                return courseType;
            }

            public void setCourseType(int courseType) {
                this.courseType = courseType;
            }

            public int getColumnType() {
                return columnType;
            }

            public void setColumnType(int columnType) {
                this.columnType = columnType;
            }

            public int getCourseForm() {
                return courseForm;
            }

            public void setCourseForm(int courseForm) {
                this.courseForm = courseForm;
            }

            public int getLiveState() {
                return liveState;
            }

            public void setLiveState(int liveState) {
                this.liveState = liveState;
            }

            public String getCourseName() {
                return courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public String getCourselistimage() {
                return courselistimage;
            }

            public void setCourselistimage(String courselistimage) {
                this.courselistimage = courselistimage;
            }

            public String getCourseHeadimage() {
                return courseHeadimage;
            }

            public void setCourseHeadimage(String courseHeadimage) {
                this.courseHeadimage = courseHeadimage;
            }

            public String getCanShowflag() {
                return canShowflag;
            }

            public void setCanShowflag(String canShowflag) {
                this.canShowflag = canShowflag;
            }

            public String getFlagImgurl2() {
                return flagImgurl2;
            }

            public void setFlagImgurl2(String flagImgurl2) {
                this.flagImgurl2 = flagImgurl2;
            }

            public int getPersonCount() {
                return personCount;
            }

            public void setPersonCount(int personCount) {
                this.personCount = personCount;
            }

            public String getDiscountPrice() {
                return discountPrice;
            }

            public void setDiscountPrice(String discountPrice) {
                this.discountPrice = discountPrice;
            }

            public String getMoreEarnmoney() {
                return moreEarnmoney;
            }

            public void setMoreEarnmoney(String moreEarnmoney) {
                this.moreEarnmoney = moreEarnmoney;
            }

            public TeacherBean getTeacher() {
                return teacher;
            }

            public void setTeacher(TeacherBean teacher) {
                this.teacher = teacher;
            }

            public List<CourseTagBean> getCourseTag() {
                return courseTag;
            }

            public void setCourseTag(List<CourseTagBean> courseTag) {
                this.courseTag = courseTag;
            }

            /**
             * Carries only a name, so any other teacher detail has no place in this tree.
             */
            public static class TeacherBean {
                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            public static class CourseTagBean {
                private String tagName;

                public String getTagName() {
                    return tagName;
                }

                public void setTagName(String tagName) {
                    this.tagName = tagName;
                }
            }
        }
    }
}
