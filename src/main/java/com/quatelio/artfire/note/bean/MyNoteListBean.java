/*
 * Exposes getters only, so values can be set only through reflection; a bean made with new reads 0
 * and null throughout.
 */
package com.quatelio.artfire.note.bean;

import java.util.List;

/**
 * 按课程汇总的笔记 (listnotestatistics): coursetype 1 单课 (courseid/coursename)，2 套课 (seriesid/seriesname)
 */
public class MyNoteListBean {
    private AppendDataBean appendData;

    public AppendDataBean getAppendData() {
        return appendData;
    }

    public static class AppendDataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * MyNoteListAdapter compares this against 2 and treats every other value as a single
             * course.
             */
            private int coursetype;
            private int courseid;
            private String coursename;
            /**
             * Ids are ints here, whereas BrowseRecordsBean keeps courseId as a String.
             */
            private int seriesid;
            private String seriesname;

            public int getCoursetype() {
                return coursetype;
            }

            public int getCourseid() {
                return courseid;
            }

            public String getCoursename() {
                return coursename;
            }

            public int getSeriesid() {
                return seriesid;
            }

            public String getSeriesname() {
                return seriesname;
            }
        }
    }
}
