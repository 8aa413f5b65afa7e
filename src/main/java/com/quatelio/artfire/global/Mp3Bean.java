/*
 * Audio course record whose public fields are read and written directly; only courseId also has a
 * getter and setter. It is Serializable.
 */
package com.quatelio.artfire.global;

import java.io.Serializable;
import java.util.List;

public class Mp3Bean implements Serializable {
    public String courseId;
    public String courseName;
    public String duration;
    public String url;
    public String teacherName;
    public String imgHeadUrl;
    public String startTime;
    public String columnId;
    public int state;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }
}
