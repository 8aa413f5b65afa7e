/*
 * Holds a server reply listing handed-in homework: the message, resultType and logMessage envelope
 * wraps appendData, whose list holds one ListBean per entry with class and course names, a cover
 * image URL, image size and count, a pass flag and a period label. Nothing is computed; setters
 * store and getters return references, so every object field, including the list, is null until
 * set.
 */
package com.quatelio.artfire.home.bean;

import java.util.List;

/**
 * Homework the user has handed in.
 */
public class AlreadyHandHomeWorkBean {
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

    public static class AppendDataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One handed-in entry; its int fields read as 0 when not set.
         */
        public static class ListBean {
            /**
             * Spelled clsssName in the field and both accessors; renaming any of them changes the
             * bean property name.
             */
            private String clsssName;

            public String getClsssName() {
                return clsssName;
            }

            public void setClsssName(String clsssName) {
                this.clsssName = clsssName;
            }

            private String courseName;

            public String getCourseName() {
                return courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            private String coverUrl;

            public String getCoverUrl() {
                return coverUrl;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            /**
             * A separate int from id; this class does not link the two.
             */
            private int crsid;

            public int getCrsid() {
                return crsid;
            }

            public void setCrsid(int crsid) {
                this.crsid = crsid;
            }

            private int id;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * Height and width are separate ints; a reader computing a ratio such as imgHeight /
             * imgWidth must first rule out the default width of 0.
             */
            private int imgHeight;

            public int getImgHeight() {
                return imgHeight;
            }

            public void setImgHeight(int imgHeight) {
                this.imgHeight = imgHeight;
            }

            private int imgNum;

            public int getImgNum() {
                return imgNum;
            }

            public void setImgNum(int imgNum) {
                this.imgNum = imgNum;
            }

            private int imgWidth;

            public int getImgWidth() {
                return imgWidth;
            }

            public void setImgWidth(int imgWidth) {
                this.imgWidth = imgWidth;
            }

            /**
             * An int rather than a boolean, so its codes are left to the caller.
             */
            private int isPass;

            public int getIsPass() {
                return isPass;
            }

            public void setIsPass(int isPass) {
                this.isPass = isPass;
            }

            /**
             * Held as a String, not a number, so it is shown as given rather than computed.
             */
            private String period;

            public String getPeriod() {
                return period;
            }

            public void setPeriod(String period) {
                this.period = period;
            }
        }
    }
}
