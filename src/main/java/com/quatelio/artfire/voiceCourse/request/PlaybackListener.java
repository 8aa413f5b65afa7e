/*
 * Receives playback state, current item title and duration, and position updates.
 */
package com.quatelio.artfire.voiceCourse.request;

public interface PlaybackListener {
    void onStateChanged(int state);
    void onItemChanged(String title, int playDuration);
    void onPositionChanged(int position);
}
