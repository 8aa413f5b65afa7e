/*
 * Receives the playback position and duration as ints, along with a ready-formatted time string.
 */
package com.quatelio.artfire.voiceCourse.model;

public interface OnProgressListener {
    void updateProgress(int currentPlayTime, int duration, String timeStr);
}
