/*
 * Reply holder whose appendData wraps a list of Integers. Both levels stay null until set, so
 * readers must check each before use.
 */
package com.quatelio.artfire.global.bean;

import java.io.Serializable;
import java.util.List;

public class FilterEvetntBean implements Serializable {
    public static class AppendDataBean implements Serializable {

        private List<Integer> list;

        public List<Integer> getList() {
            return list;
        }

        public void setList(List<Integer> list) {
            this.list = list;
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
