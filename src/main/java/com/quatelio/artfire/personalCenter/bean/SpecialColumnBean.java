/*
 * Holds a list of columns, each with a column type, an id, a header image, a subtitle, its teacher
 * and the courses inside it. Every type implements Serializable and declares getters only, so
 * outside the class the fields cannot be set through a method.
 */
package com.quatelio.artfire.personalCenter.bean;

import java.io.Serializable;
import java.util.List;

public class SpecialColumnBean implements Serializable {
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
             * columnType and columnid are ints, so an unset value reads as 0.
             */
            private int columnType;
            private int columnid;
            /**
             * courses is null until set; each course exposes only fullcoursename.
             */
            private List<CoursesBean> courses;
            private String headimg;
            private String subtitle;
            /**
             * teacher may be null, so getTeacher().getName() needs a null check first.
             */
            private TeacherBean teacher;

            public int getColumnType() {
                return columnType;
            }

            public int getColumnid() {
                return columnid;
            }

            public List<CoursesBean> getCourses() {
                return courses;
            }

            public String getHeadimg() {
                return headimg;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public TeacherBean getTeacher() {
                return teacher;
            }

            public static class CoursesBean implements Serializable {
                private String fullcoursename;

                public String getFullcoursename() {
                    return fullcoursename;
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
