/*
 * Wraps a progress response: the envelope fields plus appendData, which holds an int isartist
 * value and a list of steps. Each step carries description, time and title text and an int
 * step_type. Every class in the nest implements Serializable, so the whole tree can go through
 * Java serialization, as long as the list object held in progress is itself serializable.
 */
package com.quatelio.artfire.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The progress of an application (talent or teacher): whether the user is an artist and the steps so far.
 */
public class JoinArtProgressBean implements Serializable {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    private int resultType;

    public int getResultType() {
        return resultType;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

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

    /**
     * Must stay Serializable: serializing the outer bean also serializes this object, and a
     * non-serializable member would throw NotSerializableException.
     */
    public static class AppendDataBean implements Serializable {
        private int isartist;

        public int getIsartist() {
            return isartist;
        }

        public void setIsartist(int isartist) {
            this.isartist = isartist;
        }

        /**
         * The List interface is not Serializable itself, so the runtime list stored here must be,
         * as an ArrayList is; a null value serializes without trouble.
         */
        private List<ProgressBean> progress;

        public List<ProgressBean> getProgress() {
            return progress;
        }

        public void setProgress(List<ProgressBean> progress) {
            this.progress = progress;
        }

        public static class ProgressBean implements Serializable {
            /**
             * Underscored names are kept as they stand, and the getter names follow them, so
             * renaming either changes the bean property name.
             */
            private String step_desc;

            public String getStep_desc() {
                return step_desc;
            }

            public void setStep_desc(String step_desc) {
                this.step_desc = step_desc;
            }

            private String step_time;

            public String getStep_time() {
                return step_time;
            }

            public void setStep_time(String step_time) {
                this.step_time = step_time;
            }

            private String step_title;

            public String getStep_title() {
                return step_title;
            }

            public void setStep_title(String step_title) {
                this.step_title = step_title;
            }

            /**
             * An int with no constants here; unset, it reads 0.
             */
            private int step_type;

            public int getStep_type() {
                return step_type;
            }

            public void setStep_type(int step_type) {
                this.step_type = step_type;
            }
        }
    }
}
