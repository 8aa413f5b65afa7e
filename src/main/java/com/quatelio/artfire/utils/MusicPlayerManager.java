/*
 * Keeps one lazily created, app-wide MediaPlayer and offers static helpers to stop it and to check
 * whether a given item is playing, both reading shared state in AppConfig.
 */
package com.quatelio.artfire.utils;

import android.media.MediaPlayer;
import android.text.TextUtils;

import com.quatelio.artfire.global.AppConfig;

/**
 * 音乐播放管理器
 */

public class MusicPlayerManager {

    private static MediaPlayer player;

    public static synchronized MediaPlayer getPlayer() {
        if (player == null) {
            player = new MediaPlayer();
        }
        return player;
    }

    /**
     * 音乐播放器停止播放
     */
    public static void stopPlayback() {
        // Stops only when the player is playing and AppConfig.currentIndex is not 1, clearing
        // AppConfig.isUploading at the same time; in every other case the call does nothing.
        if (player != null && player.isPlaying()) {
            if(AppConfig.currentIndex != 1){
                AppConfig.isUploading = false;

                player.stop();

            }
        }
    }

    /**
     * True only while playing and when the title (course id) of currentPlayItem equals url.
     */
    public static boolean isCurrentlyPlaying(String url) {
        if (player != null) {
            if (player.isPlaying()) {
                if (TextUtils.isEmpty(AppConfig.currentPlayItem.title)) {
                    return false;
                }
                return AppConfig.currentPlayItem.title.equals(url);
            }
        }
        return false;
    }
}
