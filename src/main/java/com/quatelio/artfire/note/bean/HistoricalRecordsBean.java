/*
 * Read-only holder for one page of study history, reached through getAppendData().getList().
 */
package com.quatelio.artfire.note.bean;

import java.util.List;

/**
 * 学习历史 (statisclassdura): 按天分页，time 为当天零点毫秒数，duration 为秒，hasrest = 0 表示没有更多
 */
public class HistoricalRecordsBean {
    private AppendDataBean appendData;

    public AppendDataBean getAppendData() {
        return appendData;
    }

    public static class AppendDataBean {
        private int hasrest;
        /**
         * Null until filled, so callers check it before iterating.
         */
        private List<ListBean> list;

        public int getHasrest() {
            return hasrest;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * A long is needed, because millisecond times pass the int limit of 2,147,483,647 at
             * about 24.8 days after the epoch.
             */
            private long time;
            private int duration;

            public long getTime() {
                return time;
            }

            public int getDuration() {
                return duration;
            }
        }
    }
}
