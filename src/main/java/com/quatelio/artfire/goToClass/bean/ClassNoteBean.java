/*
 * Holds the reply to a class-note query: three status strings and, inside appendData, a list of
 * per-message note counts. Reading goes through appendData, then getList, then each ListBean; any
 * level stays null when nothing set it.
 */
package com.quatelio.artfire.goToClass.bean;

import java.util.List;

/**
 * Reply of ApiUrls.classNoteUrl: the note counts of a class's messages, one entry per groupchatid (teacher = 1 when the teacher wrote one of them, mine = 1 when the user did).
 */
public class ClassNoteBean {
    /**
     * message, resultType and logMessage form the same String status wrapper as in ClassVideoBean,
     * RatingBean and TurnTextBean.
     */
    private String message;
    private String resultType;
    private String logMessage;
    private AppendDataBean appendData;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResultType() {
        return resultType;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }

    public String getLogMessage() {
        return logMessage;
    }

    public void setLogMessage(String logMessage) {
        this.logMessage = logMessage;
    }

    public AppendDataBean getAppendData() {
        return appendData;
    }

    public void setAppendData(AppendDataBean appendData) {
        this.appendData = appendData;
    }

    public static class AppendDataBean {
        /**
         * A missing list leaves this null, not empty, so check for null as well as size before
         * iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String groupchatid;
            /**
             * An int field, so it reads 0 when never set.
             */
            private int notecount;
            /**
             * teacher and mine are int flags, so compare them with 1 rather than treating them as
             * booleans.
             */
            private int teacher;
            private int mine;

            public String getGroupchatid() {
                return groupchatid;
            }

            public void setGroupchatid(String groupchatid) {
                this.groupchatid = groupchatid;
            }

            public int getNotecount() {
                return notecount;
            }

            public void setNotecount(int notecount) {
                this.notecount = notecount;
            }

            public int getTeacher() {
                return teacher;
            }

            public void setTeacher(int teacher) {
                this.teacher = teacher;
            }

            public int getMine() {
                return mine;
            }

            public void setMine(int mine) {
                this.mine = mine;
            }
        }
    }
}
