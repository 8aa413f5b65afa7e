/*
 * Carries a single reply as plain mutable data: a result code and messages at the top, and under
 * appendData a jump link, an image string and a list of RemmendTeacherBean entries. Each field is
 * declared next to its own accessors instead of being grouped, which has no effect on behaviour.
 * Each getter hands back the stored value unchanged, which is null or 0 if it was never set.
 */
package com.quatelio.artfire.home.bean;

import java.util.List;

/**
 * Recommended teachers above the community feed, the header's update image and its link.
 */
public class CollectionTeacherBean {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * An int, so an absent value reads as 0 rather than null.
     */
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

    public static class AppendDataBean {
        private String jumpUrl;

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        /**
         * Stores and returns the caller's list reference as it is, null when unset, and an empty
         * list stays empty instead of becoming null.
         */
        private List<RemmendTeacherBean> remmendTeacher;

        public List<RemmendTeacherBean> getRemmendTeacher() {
            return remmendTeacher;
        }

        public void setRemmendTeacher(List<RemmendTeacherBean> remmendTeacher) {
            this.remmendTeacher = remmendTeacher;
        }

        private String updateImgNew;

        public String getUpdateImgNew() {
            return updateImgNew;
        }

        public void setUpdateImgNew(String updateImgNew) {
            this.updateImgNew = updateImgNew;
        }

        /**
         * One teacher entry, where isfocus and umiid are ints that read 0 when unset while job,
         * name and smallicon read null.
         */
        public static class RemmendTeacherBean {
            private int isfocus;

            public int getIsfocus() {
                return isfocus;
            }

            public void setIsfocus(int isfocus) {
                this.isfocus = isfocus;
            }

            private String job;

            public String getJob() {
                return job;
            }

            public void setJob(String job) {
                this.job = job;
            }

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            private String smallicon;

            public String getSmallicon() {
                return smallicon;
            }

            public void setSmallicon(String smallicon) {
                this.smallicon = smallicon;
            }

            /**
             * An int here, whereas the ranking and feed beans hold umiid as a String, so matching
             * ids across these beans needs a conversion.
             */
            private int umiid;

            public int getUmiid() {
                return umiid;
            }

            public void setUmiid(int umiid) {
                this.umiid = umiid;
            }
        }
    }
}
