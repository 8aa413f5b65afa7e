/*
 * Shares one lazily created MediaPlayer across the app. stop and isPlayingSelf read that shared
 * player but never create it, and both also depend on fields in Globals.
 */
package com.quatelio.artfire.utils;

import android.media.MediaPlayer;
import android.text.TextUtils;

import com.quatelio.artfire.global.Globals;

public class MediaPlayerUtil {
    private static MediaPlayer mediaPlayer;

    public static synchronized MediaPlayer getInstance() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        return mediaPlayer;
    }

    public static void stop() {
        // Stops only a player that is playing, and never while Globals.type is 1; stopping also
        // clears the image-popup flag.
        if (mediaPlayer != null && mediaPlayer.isPlaying() && Globals.type != 1) {
            Globals.isShowImgPopupwindow = false;
            mediaPlayer.stop();

        }
    }

    public static boolean isPlayingSelf(String id) {
        if (mediaPlayer != null && mediaPlayer.isPlaying() && !TextUtils.isEmpty(Globals.mp3Bean.courseId) && Globals.mp3Bean.courseId.equals(id)) {
            return true;
        } else {
            return false;
        }
    }
}
