/*
 * Holds a list of course series, each with an id, a name, a header image, a flag, a people count
 * and a teacher. Every type implements Serializable and exposes getters only, and unset fields
 * keep Java defaults.
 */
package com.quatelio.artfire.personalCenter.bean;

import java.io.Serializable;
import java.util.List;

public class UserDataSeriesBean implements Serializable {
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
            private String canshowflag;
            private String flagimgurl2;
            /**
             * personcount is a String, so using it as a number needs parsing, which fails on null
             * or non-numeric text.
             */
            private String personcount;
            private String seriesheadimage;
            /**
             * seriesid is an int, so an unset id reads as 0.
             */
            private int seriesid;
            private String seriesname;
            /**
             * teacher is null when absent, so reading its name needs a null check.
             */
            private TeacherBean teacher;

            public String getCanshowflag() {
                return canshowflag;
            }

            public String getFlagimgurl2() {
                return flagimgurl2;
            }

            public String getPersoncount() {
                return personcount;
            }

            public String getSeriesheadimage() {
                return seriesheadimage;
            }

            public int getSeriesid() {
                return seriesid;
            }

            public String getSeriesname() {
                return seriesname;
            }

            public TeacherBean getTeacher() {
                return teacher;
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
