package com.quatelio.artfire.home.bean;

import java.io.Serializable;
import java.util.List;

public class JobBean implements Serializable {
    private AppendDataBean appendData;

    public AppendDataBean getAppendData() {
        return appendData;
    }

    public static class AppendDataBean implements Serializable {
        private List<String> list;

        public List<String> getList() {
            return list;
        }
    }
}
