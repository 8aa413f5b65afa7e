package com.quatelio.artfire.home.bean;

import java.io.Serializable;

public class TokenBean implements Serializable {
    private AppendDataBean appendData;

    public AppendDataBean getAppendData() {
        return appendData;
    }

    public static class AppendDataBean implements Serializable {
        private int unreadcount;

        public int getUnreadcount() {
            return unreadcount;
        }
    }
}
