/*
 * Plain holder for one lesson: each of its thirteen private fields has one getter and one setter
 * that store or return the value unchanged, with no checks or conversions. Whatever a screen sets
 * is read back exactly as it was set. It implements Serializable, and every field is a String or a
 * primitive, so a whole lesson can go through Java serialization with nothing extra.
 */
package com.quatelio.artfire.buy.bean;

import java.io.Serializable;

/**
 * One lesson of a series as the series screens list it (built from SeriesDetailBean's course list).
 */
public class SeriesBean implements Serializable {

    private String name;
    private String info;
    /**
     * isfree, courseform and livestate are ints, so they read as 0 until a setter runs.
     */
    private int isfree;
    private int courseform;
    private int livestate;
    /**
     * The publish and record states are Strings, unlike the int livestate, so they are compared as
     * text.
     */
    private String coursepublishstate;
    private String courserecordstate;
    /**
     * A long that stays 0 until set; this class fixes no unit for it.
     */
    private long coursestarttime;
    private String roomname;
    private String courseheadimage;
    /**
     * Both ids are kept as Strings, so numeric ids are passed along as text.
     */
    private String serieId;
    private String courseId;
    private String period;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getIsfree() {
        return isfree;
    }

    public void setIsfree(int isfree) {
        this.isfree = isfree;
    }

    public int getCourseform() {
        return courseform;
    }

    public void setCourseform(int courseform) {
        this.courseform = courseform;
    }

    public int getLivestate() {
        return livestate;
    }

    public void setLivestate(int livestate) {
        this.livestate = livestate;
    }

    public String getCoursepublishstate() {
        return coursepublishstate;
    }

    public void setCoursepublishstate(String coursepublishstate) {
        this.coursepublishstate = coursepublishstate;
    }

    public String getCourserecordstate() {
        return courserecordstate;
    }

    public void setCourserecordstate(String courserecordstate) {
        this.courserecordstate = courserecordstate;
    }

    public long getCoursestarttime() {
        return coursestarttime;
    }

    public void setCoursestarttime(long coursestarttime) {
        this.coursestarttime = coursestarttime;
    }

    public String getRoomname() {
        return roomname;
    }

    public void setRoomname(String roomname) {
        this.roomname = roomname;
    }

    public String getCourseheadimage() {
        return courseheadimage;
    }

    public void setCourseheadimage(String courseheadimage) {
        this.courseheadimage = courseheadimage;
    }

    public String getSerieId() {
        return serieId;
    }

    public void setSerieId(String serieId) {
        this.serieId = serieId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }
}
