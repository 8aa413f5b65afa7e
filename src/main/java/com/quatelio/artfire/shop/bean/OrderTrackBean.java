/*
 * Holds a tracking reply as plain data in three levels. The outer envelope carries message,
 * resultType, logMessage and an appendData payload. The payload names the courier, gives its
 * number and holds a list of tracking records, and each record pairs a status text with a time
 * text. No method computes anything: each getter returns the field as stored and each setter
 * replaces it, so a caller reading top-down checks each level for null before going deeper.
 */
package com.quatelio.artfire.shop.bean;

import java.util.List;

/**
 * The logistics of one order (getLogisticsInformationUrl reply).
 */
public class OrderTrackBean {
    private String message;
    private String resultType;
    /**
     * Null until set; the courier fields and the records are all reached through it.
     */
    private AppendDataBean appendData;
    private String logMessage;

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
        private String courierName;
        private String courierNumber;
        /**
         * Returned by reference, so edits to the list through the getter change this bean; the
         * order is whatever the setter was given, since nothing here sorts by time.
         */
        private List<RecordListBean> recordList;

        public String getCourierName() {
            return courierName;
        }

        public void setCourierName(String courierName) {
            this.courierName = courierName;
        }

        public String getCourierNumber() {
            return courierNumber;
        }

        public void setCourierNumber(String courierNumber) {
            this.courierNumber = courierNumber;
        }

        public List<RecordListBean> getRecordList() {
            return recordList;
        }

        public void setRecordList(List<RecordListBean> recordList) {
            this.recordList = recordList;
        }

        public static class RecordListBean {
            private String status;
            /**
             * Kept as text; no parsing or time zone handling happens in this class.
             */
            private String time;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
