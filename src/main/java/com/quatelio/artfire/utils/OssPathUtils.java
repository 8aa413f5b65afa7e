/*
 * Builds object-storage key strings for uploads and formats file sizes and audio durations for
 * display. Most path builders join a fixed top-level folder, the user's AppConfig.userUmiid and a
 * System.currentTimeMillis() stamp, so calls made in different milliseconds give different keys.
 * The video, cover, GIF and vodcover paths carry no timestamp and repeat for equal arguments. The
 * group voice path uses the given groupUmiid instead of the user's.
 */
package com.quatelio.artfire.utils;

import com.quatelio.artfire.global.AppConfig;

import java.text.DecimalFormat;

/**
 * 文件路径构建与格式化工具类
 */
public class OssPathUtils {

    public static String buildYikeFilePath(String objectType, String fileName, String fileSuffix) {
        // For example, objectType "img", fileName "a" and suffix ".png" give "yike/a/img/" + umiid
        // + "a" + millis + "_101.png". fileName appears twice, as a folder and inside the name.
        return "yike" + "/" + fileName + "/" + objectType + "/" + AppConfig.userUmiid + fileName + System.currentTimeMillis() + "_101" + fileSuffix;
    }

    public static String buildImMessagePath(String fileSuffix) {
        return "immessage" + "/" + AppConfig.userUmiid + System.currentTimeMillis() + fileSuffix;
    }

    public static String buildVoiceImagePath(String imagename, String filename) {
        return "voiceimage" + "/" + imagename + "_" + AppConfig.userUmiid + "_" + System.currentTimeMillis() + "_" + filename + ".mp3";
    }

    public static String buildVoicePath(String fileName) {
        return "artistlib" + "/" + AppConfig.userUmiid + "voiceimage" + System.currentTimeMillis() + "_" + fileName + ".mp3";
    }

    public static String buildProImagePath(String fileName) {
        return "artistlib" + "/" + AppConfig.userUmiid + "/" + "pro" + "/" + System.currentTimeMillis() + "_" + fileName + ".jpg";
    }

    public static String buildVideoPath(String coursetitle, String fileName) {
        return "artistlib" + "/" + AppConfig.userUmiid + "/" + "video" + "/" + coursetitle + "/" + fileName + ".mp4";
    }

    public static String buildVideoCoverPath(String coursetitle, String fileName) {
        return "artistlib" + "/" + AppConfig.userUmiid + "/" + "video" + "/" + coursetitle + "/" + fileName + ".jpg";
    }

    public static String buildVideoGifPath(String coursetitle, String fileName) {
        return "artistlib" + "/" + AppConfig.userUmiid + "/" + "video" + "/" + coursetitle + "/" + fileName + ".gif";
    }

    public static String buildAvatarPath() {
        return "avatar" + "/" + AppConfig.userUmiid + "/" + System.currentTimeMillis() + ".jpg";
    }

    public static String buildGroupVoicePath(String groupUmiid) {
        return "group" + "/" + groupUmiid + "/" + System.currentTimeMillis() + ".mp3";
    }

    public static String buildVodCoverPath(String fileName) {
        return "vodcover" + "/" + AppConfig.userUmiid + "/" + fileName + ".jpg";
    }

    /**
     * 格式化文件大小（Byte → KB/MB/GB）
     */
    public static String formatFileSize(long fileS) {
        // Negative sizes are clamped to zero, so they print as "0bytes".
        if (fileS < 0) {
            fileS = 0;
        }
        // The "####.00" pattern always prints two decimals, so 1536 bytes becomes 1.5 and then
        // "1.50KB". Values below 1024 never reach the formatter.
        DecimalFormat df = new DecimalFormat("####.00");
        String fileSizeString;
        if (fileS < 1024) {
            fileSizeString = fileS + "bytes";
        } else if (fileS < 1048576) {
            fileSizeString = df.format(fileS / 1024.0F) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format(fileS / 1024.0F / 1024.0F) + "MB";
        } else if (fileS < 1099511627776L) {
            fileSizeString = df.format(fileS / 1024.0F / 1024.0F / 1024.0F) + "GB";
        } else {
            // Sizes of 1099511627776 bytes (1024 GB) and above give "size: error".
            fileSizeString = "size: error";
        }
        return fileSizeString;
    }

    /**
     * 格式化音频时长（ms → m:ss）
     */
    public static String formatDuration(int duration) {
        String showtime = "0:00";
        if (duration > 0) {
            // Milliseconds are truncated to whole seconds, so 65000 gives 65, then minute 1 and
            // second 5, and so "1:05". Anything under 1000 ms gives "0:00", and minutes do not
            // roll into hours, so 3600000 gives "60:00".
            int time = duration / 1000;
            int minute = time / 60;
            int second = time % 60;
            showtime = minute + ":" + (second >= 10 ? String.valueOf(second) : "0" + String.valueOf(second));
        }
        return showtime;
    }
}
