/*
 * Holds the tax result for one withdrawal: the outer envelope of message, resultType and
 * logMessage wraps an AppendDataBean with a pay and a receive amount. Both are stored and returned
 * as given, with no arithmetic and no link between them.
 */
package com.quatelio.artfire.personalCenter.bean;

import java.util.List;

/**
 * The tax on a withdrawal (getRemunerationTaxUrl): what is paid in tax and what is received.
 */
public class ExtensionTaxBean {

    private AppendDataBean appendData;
    private String message;
    private int resultType;
    private String logMessage;

    public AppendDataBean getAppendData() {
        return appendData;
    }

    public void setAppendData(AppendDataBean appendData) {
        this.appendData = appendData;
    }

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

    public String getLogMessage() {
        return logMessage;
    }

    public void setLogMessage(String logMessage) {
        this.logMessage = logMessage;
    }

    public static class AppendDataBean {

        /**
         * Both amounts are Strings that are never parsed here, so checking that they add up, or
         * using them in any sum, requires parsing them first; either reads null when unset.
         */
        private String pay;
        private String receive;

        public String getPay() {
            return pay;
        }

        public void setPay(String pay) {
            this.pay = pay;
        }

        public String getReceive() {
            return receive;
        }

        public void setReceive(String receive) {
            this.receive = receive;
        }


    }
}
