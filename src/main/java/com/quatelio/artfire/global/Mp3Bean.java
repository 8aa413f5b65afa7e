package com.quatelio.artfire.global;

import java.io.Serializable;
import java.util.List;

public class Mp3Bean implements Serializable {
    private String courseId;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }
}
