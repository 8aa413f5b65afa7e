/*
 * Reads the new category's id from the reply; with no setters, a bean made with new reports a null
 * appendData and a tlid of 0.
 */
package com.quatelio.artfire.note.bean;

/**
 * 新建笔记分类的回复 (maketag): 新分类的 tlid
 */
public class CreateClassification {
    private AppendDataBean appendData;

    public AppendDataBean getAppendData() {
        return appendData;
    }

    public static class AppendDataBean {
        private int tlid;

        public int getTlid() {
            return tlid;
        }
    }
}
