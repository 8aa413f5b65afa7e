/*
 * Plain holder for one item of a promotion bundle. Setters fill it and getters return the stored
 * value, with no checks and no derived values. coursetype is kept as text, so callers compare it
 * with "1" or "2" as strings rather than numbers.
 */
package com.quatelio.artfire.buy.bean;

/**
 * One course (coursetype 1) or series (coursetype 2) included in a promotion bundle.
 */
public class ActivityCoursesBean {

    private String coursetype;
    private String courseid;
    private String coursename;
    /**
     * The series pair sits beside the course pair. Nothing here ties either pair to coursetype, so
     * both, one or neither may be set.
     */
    private String seriesid;
    private String seriesname;
    /**
     * price is a double. An unset price reads as 0.0, which here can't be told apart from a real
     * zero.
     */
    private double price;
    private String teacherName;
    /**
     * Kept as a string beside teacherName; nothing links the two.
     */
    private String teacherUmiid;

    public String getCoursetype() {
        return coursetype;
    }

    public void setCoursetype(String coursetype) {
        this.coursetype = coursetype;
    }

    public String getCourseid() {
        return courseid;
    }

    public void setCourseid(String courseid) {
        this.courseid = courseid;
    }

    public String getCoursename() {
        return coursename;
    }

    public void setCoursename(String coursename) {
        this.coursename = coursename;
    }

    public String getSeriesid() {
        return seriesid;
    }

    public void setSeriesid(String seriesid) {
        this.seriesid = seriesid;
    }

    public String getSeriesname() {
        return seriesname;
    }

    public void setSeriesname(String seriesname) {
        this.seriesname = seriesname;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherUmiid() {
        return teacherUmiid;
    }

    public void setTeacherUmiid(String teacherUmiid) {
        this.teacherUmiid = teacherUmiid;
    }
}
