/*
 * Read-only model of one day's study record, split into three lists under AppendDataBean: open,
 * series and column entries. Each entry pairs an id and a name with a duration in seconds. Series
 * entries use seriesid and seriesname, while the other two share the courseid and coursename
 * shape. No field has a setter, so values arrive only by reflection, and a missing list reads
 * null.
 */
package com.quatelio.artfire.note.bean;

import java.util.List;

/**
 * 某一天的学习记录 (showclassdurabyzerotime): 精品课、系列课、专栏各自的课程与时长(秒)
 */
public class StudyHistoryDetailsBean {
    private AppendDataBean appendData;

    public AppendDataBean getAppendData() {
        return appendData;
    }

    public static class AppendDataBean {
        /**
         * Any of these three lists may be null when absent, so callers must check each one before
         * iterating over it or summing its durations.
         */
        private List<OpenBean> open;
        private List<SeriesBean> series;
        private List<ColumnBean> column;

        public List<OpenBean> getOpen() {
            return open;
        }

        public List<SeriesBean> getSeries() {
            return series;
        }

        public List<ColumnBean> getColumn() {
            return column;
        }

        public static class OpenBean {
            private int courseid;
            private String coursename;
            private int duration;

            public int getCourseid() {
                return courseid;
            }

            public String getCoursename() {
                return coursename;
            }

            public int getDuration() {
                return duration;
            }
        }

        public static class SeriesBean {
            private int seriesid;
            private String seriesname;
            private int duration;

            public int getSeriesid() {
                return seriesid;
            }

            public String getSeriesname() {
                return seriesname;
            }

            public int getDuration() {
                return duration;
            }
        }

        public static class ColumnBean {
            private int courseid;
            private String coursename;
            private int duration;

            public int getCourseid() {
                return courseid;
            }

            public String getCoursename() {
                return coursename;
            }

            public int getDuration() {
                return duration;
            }
        }
    }
}
