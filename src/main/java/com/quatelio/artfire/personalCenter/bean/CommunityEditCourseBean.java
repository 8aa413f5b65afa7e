/*
 * Holds one response: message, resultType and logMessage beside appendData, whose list carries the
 * courses. Each ListBean has plain getters and setters for its course fields, a list of
 * CourseTagBean tags and one TeacherBean, plus the public isSelect flag that callers flip
 * directly. No method does more than read or write a field, so nulls and zeros pass through
 * unchanged.
 */
package com.quatelio.artfire.personalCenter.bean;

import java.util.List;

/**
 * Courses the user may attach to a post (the distribution course list).
 */
public class CommunityEditCourseBean {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * A plain int with no constants here, so what each value means is decided by the code that
     * reads it; it reads 0 if never set.
     */
    private int resultType;

    public int getResultType() {
        return resultType;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    /**
     * Null until set, so readers check it before calling getList.
     */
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
         * May be null or empty. The getter returns this same list and does not copy it, so edits
         * made through the returned list change the bean.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /** Whether the course is picked for the post (kept on the item, not sent by the server). */
            public boolean isSelect;

            /**
             * columnType, courseForm and courseType are separate int codes with no checks or
             * constants here; any that is unset reads as 0.
             */
            private int columnType;

            public int getColumnType() {
                return columnType;
            }

            public void setColumnType(int columnType) {
                this.columnType = columnType;
            }

            private int courseForm;

            public int getCourseForm() {
                return courseForm;
            }

            public void setCourseForm(int courseForm) {
                this.courseForm = courseForm;
            }

            private String courseHeadimage;

            public String getCourseHeadimage() {
                return courseHeadimage;
            }

            public void setCourseHeadimage(String courseHeadimage) {
                this.courseHeadimage = courseHeadimage;
            }

            /**
             * Reads 0 when never set, which can't be told apart from a real id of 0.
             */
            private int courseId;

            public int getCourseId() {
                return courseId;
            }

            public void setCourseId(int courseId) {
                this.courseId = courseId;
            }

            private String courseName;

            public String getCourseName() {
                return courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            /**
             * Each CourseTagBean holds only a tagName; the list is null when never set.
             */
            private List<CourseTagBean> courseTag;

            public List<CourseTagBean> getCourseTag() {
                return courseTag;
            }

            public void setCourseTag(List<CourseTagBean> courseTag) {
                this.courseTag = courseTag;
            }

            private int courseType;

            public int getCourseType() {
                return courseType;
            }

            public void setCourseType(int courseType) {
                this.courseType = courseType;
            }

            private String courselistimage;

            public String getCourselistimage() {
                return courselistimage;
            }

            public void setCourselistimage(String courselistimage) {
                this.courselistimage = courselistimage;
            }

            /**
             * The price is kept as a String, so any sum or comparison needs parsing by the caller,
             * and text that is not a number passes through untouched.
             */
            private String discountPrice;

            public String getDiscountPrice() {
                return discountPrice;
            }

            public void setDiscountPrice(String discountPrice) {
                this.discountPrice = discountPrice;
            }

            /**
             * An int code that nothing here checks.
             */
            private int liveState;

            public int getLiveState() {
                return liveState;
            }

            public void setLiveState(int liveState) {
                this.liveState = liveState;
            }

            /**
             * Also a String amount, so it has the same parsing needs as discountPrice.
             */
            private String moreEarnmoney;

            public String getMoreEarnmoney() {
                return moreEarnmoney;
            }

            public void setMoreEarnmoney(String moreEarnmoney) {
                this.moreEarnmoney = moreEarnmoney;
            }

            /**
             * An int count that reads 0 when never set.
             */
            private int personCount;

            public int getPersonCount() {
                return personCount;
            }

            public void setPersonCount(int personCount) {
                this.personCount = personCount;
            }

            /**
             * A single TeacherBean holding only a name; null when none was set.
             */
            private TeacherBean teacher;

            public TeacherBean getTeacher() {
                return teacher;
            }

            public void setTeacher(TeacherBean teacher) {
                this.teacher = teacher;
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

            public static class TeacherBean {
                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
