/*
 * Holds a user's sign-in records: appendData wraps a list of ListBean, each a single long time.
 */
package com.quatelio.artfire.artGroup.bean;

import java.util.List;

/**
 * 签到日历（ApiUrls.listUserSignInUrl）：签到记录，time 为签到时间（毫秒）；字符串形式即这个毫秒数（ArtGroupActivity 交给 TimeUtils.formatDay）
 */
public class ArtGroupSignCalendarBean {
    private AppendDataBean appendData;

    public AppendDataBean getAppendData() {
        return appendData;
    }

    public void setAppendData(AppendDataBean appendData) {
        this.appendData = appendData;
    }

    public static class AppendDataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * A long, so millisecond values fit without overflow.
             */
            private long time;

            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }

            /**
             * String.valueOf keeps every digit with no grouping or date text, e.g. time 86400000
             * gives "86400000".
             */
            @Override
            public String toString() {
                return String.valueOf(time);
            }
        }
    }
}
