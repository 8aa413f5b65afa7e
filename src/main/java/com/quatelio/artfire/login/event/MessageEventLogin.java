/*
 * Carries one message string, fixed in the constructor and read through getmMsg.
 */
package com.quatelio.artfire.login.event;

public class MessageEventLogin {
    private String mMsg;

    public MessageEventLogin(String msg) {
        mMsg = msg;
    }

    public String getmMsg() {
        return mMsg;
    }
}
