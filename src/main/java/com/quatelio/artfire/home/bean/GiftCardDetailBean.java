/*
 * Holds one response as an envelope of message, resultType and logMessage wrapped around an
 * appendData object. That object nests the card's content, image, number, expiry, status and an
 * optional receiver. All three types are plain mutable holders: each private field is read and
 * written only through its getter and setter, with no checks, so a value is whatever was last set.
 * Callers walk the chain getAppendData(), then getReceiveUser(), and must check each step for
 * null.
 */
package com.quatelio.artfire.home.bean;

/**
 * One card of the card bag, with its receiver.
 */
public class GiftCardDetailBean {
    private String message;
    private int resultType;
    /**
     * Null until set, and every card field sits under it, so check it before touching anything
     * nested.
     */
    private AppendDataBean appendData;
    private String logMessage;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getResultType() {
        return resultType;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    public AppendDataBean getAppendData() {
        return appendData;
    }

    public void setAppendData(AppendDataBean appendData) {
        this.appendData = appendData;
    }

    public String getLogMessage() {
        return logMessage;
    }

    public void setLogMessage(String logMessage) {
        this.logMessage = logMessage;
    }

    /**
     * A static nested class, so it can be created without an outer GiftCardDetailBean instance,
     * either directly or by reflection.
     */
    public static class AppendDataBean {
        private String content;
        private String imageUrl;
        /**
         * Kept as a String rather than a number, so leading zeros or non-digit characters survive
         * unchanged.
         */
        private String number;
        /**
         * A long, so values past the int range fit; unset, it reads 0.
         */
        private long invalidDate;
        /**
         * A plain int with no named constants here; unset, it reads 0, so a missing value cannot
         * be told apart from an explicit 0.
         */
        private int status;
        /**
         * Null when no receiver was set, so check it before reading name or headImg.
         */
        private ReceiveUserBean receiveUser;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public long getInvalidDate() {
            return invalidDate;
        }

        public void setInvalidDate(long invalidDate) {
            this.invalidDate = invalidDate;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public ReceiveUserBean getReceiveUser() {
            return receiveUser;
        }

        public void setReceiveUser(ReceiveUserBean receiveUser) {
            this.receiveUser = receiveUser;
        }

        public static class ReceiveUserBean {
            private String umiid;
            private String name;
            private String headImg;
            /**
             * A long like invalidDate; unset, it reads 0.
             */
            private long receiveDate;

            public String getUmiid() {
                return umiid;
            }

            public void setUmiid(String umiid) {
                this.umiid = umiid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public long getReceiveDate() {
                return receiveDate;
            }

            public void setReceiveDate(long receiveDate) {
                this.receiveDate = receiveDate;
            }
        }
    }
}
