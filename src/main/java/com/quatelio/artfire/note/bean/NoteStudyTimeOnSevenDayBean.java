/*
 * Read-only holder for the seven-day study summary: an outer wrapper with one nested
 * AppendDataBean that carries two day counts, a note count and a list of per-day entries, each
 * with a single duration. Nothing here sets the fields, so unfilled ints read 0 and the list reads
 * null.
 */
package com.quatelio.artfire.note.bean;

import java.util.List;

/**
 * 近七天学习时长 (statisclassduraweek): 连续/累计学习天数、笔记条数、每天时长(秒)
 */
public class NoteStudyTimeOnSevenDayBean {
    private AppendDataBean appendData;

    public AppendDataBean getAppendData() {
        return appendData;
    }

    public static class AppendDataBean {
        private int continuedays;
        private int totaldays;
        private int notecount;
        private List<WeekdataBean> weekdata;

        public int getContinuedays() {
            return continuedays;
        }

        public int getTotaldays() {
            return totaldays;
        }

        public int getNotecount() {
            return notecount;
        }

        public List<WeekdataBean> getWeekdata() {
            return weekdata;
        }

        public static class WeekdataBean {
            private int duration;

            public int getDuration() {
                return duration;
            }
        }
    }
}
