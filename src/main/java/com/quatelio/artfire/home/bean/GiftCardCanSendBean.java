/*
 * Holds one page of card-bag entries: the outer reply has result code, message and log message,
 * and the payload lists cards with id, title, description, image, number, invalid date, status and
 * use type. A card may carry a ReceiveUserBean with the receiver's umiid and receive date; it
 * stays null when never set. status and useType are plain ints whose values are not defined here,
 * so any grouping by them is done by callers.
 */
package com.quatelio.artfire.home.bean;

import java.util.List;

/**
 * One page of the card bag (usable, sent or expired cards).
 */
public class GiftCardCanSendBean {
    private String message;
    private int resultType;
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

    public static class AppendDataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private int id;
            private String title;
            private String des;
            private String imageUrl;
            /**
             * number is a String, so leading zeros or letters are kept as given; it is never
             * parsed here.
             */
            private String number;
            /**
             * invalidDate is a long that reads 0 when never set; this class fixes no unit for it.
             */
            private long invalidDate;
            /**
             * status and useType read 0 when unset, the same as a written 0.
             */
            private int status;
            private int useType;
            private ReceiveUserBean receiveUser;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDes() {
                return des;
            }

            public void setDes(String des) {
                this.des = des;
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

            public int getUseType() {
                return useType;
            }

            public void setUseType(int useType) {
                this.useType = useType;
            }

            public ReceiveUserBean getReceiveUser() {
                return receiveUser;
            }

            public void setReceiveUser(ReceiveUserBean receiveUser) {
                this.receiveUser = receiveUser;
            }

            /**
             * Receiver details; umiid is a String here but an int in CommunityThemeBean's
             * ListBean, so matching them needs a conversion, and Integer.parseInt throws
             * NumberFormatException on non-numeric text.
             */
            public static class ReceiveUserBean {
                private String umiid;
                /**
                 * receiveDate is a long like invalidDate and likewise reads 0 when unset.
                 */
                private long receiveDate;

                public String getUmiid() {
                    return umiid;
                }

                public void setUmiid(String umiid) {
                    this.umiid = umiid;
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
}
