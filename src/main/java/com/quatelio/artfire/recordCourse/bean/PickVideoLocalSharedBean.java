/*
 * Plain mutable record of a finished upload: four fields, each with a getter and setter, and no
 * checks or unit conversion. It is Serializable with no declared serialVersionUID, so changing its
 * fields changes the computed version, and older stored copies may no longer deserialize.
 */
package com.quatelio.artfire.recordCourse.bean;

import java.io.Serializable;

/**
 * 上传完成的视频，存于 SP 的 "uploadedEndVideoList"（videoid → 本对象），供上传记录页显示。
 */
public class PickVideoLocalSharedBean implements Serializable {
    private String title;
    private long duration;
    private long size;
    private long dateAdd;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDateAdd() {
        return dateAdd;
    }

    public void setDateAdd(long dateAdd) {
        this.dateAdd = dateAdd;
    }
}
