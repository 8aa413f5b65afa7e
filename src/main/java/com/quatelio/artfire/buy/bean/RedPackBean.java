package com.quatelio.artfire.buy.bean;

import java.io.Serializable;
import java.util.List;

public class RedPackBean implements Serializable {
    public static class AppendDataBean implements Serializable {
        private String received;

        public String getReceived() {
            return received;
        }

        public void setReceived(String received) {
            this.received = received;
        }
    }

    private AppendDataBean appendData;

    public AppendDataBean getAppendData() {
        return appendData;
    }

    public void setAppendData(AppendDataBean appendData) {
        this.appendData = appendData;
    }
}
