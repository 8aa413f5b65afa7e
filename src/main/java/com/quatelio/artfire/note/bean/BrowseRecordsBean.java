/*
 * Holds one browse record as five String fields with plain getters and setters, and implements
 * Serializable so a record can pass through Java serialization.
 */
package com.quatelio.artfire.note.bean;

import java.io.Serializable;
import java.util.List;

public class BrowseRecordsBean implements Serializable {
    private String courseType;

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    /**
     * courseId is kept as a String, unlike the int course ids in the note beans.
     */
    private String courseId;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    /**
     * Must be a decimal count of milliseconds, since BrowseRecordsAdapter passes it to
     * Long.parseLong.
     */
    private String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    private String courseName;

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
