/*
 * Holds one reply's result code and two message strings, with appendData left untyped, and each
 * getter returns what was stored, which is null or 0 if unset.
 */
package com.quatelio.artfire.home.bean;

/**
 * The topic list reply (parsed, not read by the screens).
 */
public class CommunituMoreThemeBean {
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

    /**
     * Declared as Object, so any value can be stored, a reader has to check its runtime type
     * before casting, and it is null when never set.
     */
    private Object appendData;

    public Object getAppendData() {
        return appendData;
    }

    public void setAppendData(Object appendData) {
        this.appendData = appendData;
    }

    private String logMessage;

    public String getLogMessage() {
        return logMessage;
    }

    public void setLogMessage(String logMessage) {
        this.logMessage = logMessage;
    }
}
