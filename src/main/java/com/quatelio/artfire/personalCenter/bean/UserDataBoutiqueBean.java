/*
 * Holds a list of courses, each with a name, an id, images, a form, a live state, a count of
 * people, a teacher and a list of tags. Every type implements Serializable and offers getters
 * only, so the list is read, not edited, through these methods. Unset fields keep Java defaults:
 * null for Strings, lists and the teacher, and 0 for the ints.
 */
package com.quatelio.artfire.personalCenter.bean;

import java.io.Serializable;
import java.util.List;

public class UserDataBoutiqueBean implements Serializable {
    private AppendDataBean appendData;

    public AppendDataBean getAppendData() {
        return appendData;
    }

    public static class AppendDataBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            /**
             * canshowflag is kept as a String, so any test on it compares text.
             */
            private String canshowflag;
            private int courseform;
            private String courseheadimage;
            /**
             * courseid, courseform and livestate are ints, so a missing value reads as 0.
             */
            private int courseid;
            private String courselistimage;
            private String coursename;
            /**
             * coursetag is null until set; each tag exposes only tagname.
             */
            private List<CoursetagBean> coursetag;
            private String flagimgurl2;
            private int livestate;
            /**
             * personcount is text. Sorting or summing it needs parsing first, and plain string
             * comparison puts "100" before "99".
             */
            private String personcount;
            /**
             * teacher may be null, so reading the teacher name needs a null check.
             */
            private TeacherBean teacher;

            public String getCanshowflag() {
                return canshowflag;
            }

            public int getCourseform() {
                return courseform;
            }

            public String getCourseheadimage() {
                return courseheadimage;
            }

            public int getCourseid() {
                return courseid;
            }

            public String getCourselistimage() {
                return courselistimage;
            }

            public String getCoursename() {
                return coursename;
            }

            public List<CoursetagBean> getCoursetag() {
                return coursetag;
            }

            public String getFlagimgurl2() {
                return flagimgurl2;
            }

            public int getLivestate() {
                return livestate;
            }

            public String getPersoncount() {
                return personcount;
            }

            public TeacherBean getTeacher() {
                return teacher;
            }

            public static class CoursetagBean implements Serializable {
                private String tagname;

                public String getTagname() {
                    return tagname;
                }
            }

            public static class TeacherBean implements Serializable {
                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
