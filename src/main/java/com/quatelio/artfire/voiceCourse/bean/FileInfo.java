/*
 * Holds one audio item's details as mutable fields. These cover course and column ids, names, a
 * teacher, a head image url, a start time, a file name, url and size, two version strings, a
 * count, a playing flag, int length, finished and state values, and a list of VoiceResourceBean
 * entries. Each field is declared next to its own getter and setter, and no method ties one field
 * to another.
 */
package com.quatelio.artfire.voiceCourse.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM derives the id from the
 * class's shape. Adding, removing or retyping a field changes that id, and earlier serialized
 * instances then fail to read back. Serializing also walks resourceList, so its elements must be
 * serializable for writing to succeed.
 */
public class FileInfo implements Serializable {
    private String courseid;

    public String getCourseid() {
        return courseid;
    }

    public void setCourseid(String courseid) {
        this.courseid = courseid;
    }

    /**
     * playing is a primitive boolean and starts false until setPlaying(true) is called.
     */
    private boolean playing;

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    private String courseName;

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    /**
     * duration, filesize and count are held as strings, so any arithmetic on them needs parsing by
     * the caller.
     */
    private String duration;

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    private String teacher;

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    private String headImgUrl;

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    private String startTime;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    private String columnId;

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    private List<VoiceResourceBean> resourceList;

    public List<VoiceResourceBean> getResourceList() {
        return resourceList;
    }

    public void setResourceList(List<VoiceResourceBean> resourceList) {
        this.resourceList = resourceList;
    }

    private String filesize;

    public String getFilesize() {
        return filesize;
    }

    public void setFilesize(String filesize) {
        this.filesize = filesize;
    }

    private String fileName;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * length, finished and state are primitive ints that start at 0. No method here checks that
     * finished stays within length or limits which values state may take.
     */
    private int length;

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    private int finished;

    public int getFinished() {
        return finished;
    }

    public void setFinished(int finished) {
        this.finished = finished;
    }

    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    private String audioversion;

    public String getAudioversion() {
        return audioversion;
    }

    public void setAudioversion(String audioversion) {
        this.audioversion = audioversion;
    }

    private String trackversion;

    public String getTrackversion() {
        return trackversion;
    }

    public void setTrackversion(String trackversion) {
        this.trackversion = trackversion;
    }

    private String count;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
