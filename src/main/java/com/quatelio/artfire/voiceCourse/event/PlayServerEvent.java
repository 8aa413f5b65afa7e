/*
 * Carries a numeric flag plus whichever payload one of its five constructors fills: position and
 * duration, playing state, previous and next availability, or a course id. Fields a constructor
 * does not set keep the Java defaults of 0, false or null, so a reader must choose the getters
 * that match the flag.
 */
package com.quatelio.artfire.voiceCourse.event;

public class PlayServerEvent {
    private int flag;
    private String courseId;
    private int currentPosition, duration;
    private boolean isPlaying, isHasPre, isHasNext;

    public boolean isHasPre() {
        return isHasPre;
    }

    public boolean isHasNext() {
        return isHasNext;
    }

    /**
     * Flag-only form, so every payload getter returns its default value.
     */
    public PlayServerEvent(int flag) {
        this.flag = flag;
    }

    public PlayServerEvent(int flag, int currentPosition, int duration) {
        this.flag = flag;
        this.currentPosition = currentPosition;
        this.duration = duration;
    }

    public PlayServerEvent(int flag, boolean isPlaying) {
        this.flag = flag;
        this.isPlaying = isPlaying;
    }
    public PlayServerEvent(int flag, boolean isHasPre,boolean isHasNext) {
        this.flag = flag;
        this.isHasPre = isHasPre;
        this.isHasNext = isHasNext;
    }
    public PlayServerEvent(int flag, String courseId) {
        this.flag = flag;
        this.courseId = courseId;
    }

    public int getFlag() {
        return flag;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public int getDuration() {
        return duration;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public String getCourseId() {
        return courseId;
    }
}
