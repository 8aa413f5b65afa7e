/*
 * Builds object-storage key paths for uploads. Each path joins a fixed top folder, usually the
 * current user's umiid from Globals, and the current time in milliseconds, so repeated uploads by
 * the same user get distinct names. It also turns byte counts and millisecond durations into short
 * display strings.
 */
package com.quatelio.artfire.utils;

import com.quatelio.artfire.global.Globals;

import java.text.DecimalFormat;

/**
 * 获取oss上传地址
 */

public class OssAddressUtil {

    //图片上传OSS路径
    public static String GetOssPath(String folder, String curid, String type) {
        // Example: folder "img", curid "7", type ".jpg" and user "u1" give
        // yike/7/img/u17<millis>_101.jpg; the user id and course id run together with no
        // separator.
        return "yike" + "/" + curid + "/" + folder + "/" + Globals.USER_UMIID + curid + System.currentTimeMillis() + "_101" + type;

    }

    //IM 图片上传地址
    public static String GetOssIMPath(String type) {

        return "immessage" + "/" + Globals.USER_UMIID + System.currentTimeMillis() + type;

    }

    //课程评论录音 地址
    public static String GetOssCommentPath(String curid, String name) {

        // Example: curid "7", name "a" and user "u1" give voiceimage/7_u1_<millis>_a.mp3.
        return "voiceimage" + "/" + curid + "_" + Globals.USER_UMIID + "_" + System.currentTimeMillis() + "_" + name + ".mp3";

    }

    //其他录音 地址
    public static String GetOssCommentPath(String name) {

        // There is no slash between the user id and "voiceimage", so the whole file name sits
        // directly under artistlib/.
        return "artistlib" + "/" + Globals.USER_UMIID + "voiceimage" + System.currentTimeMillis() + "_" + name + ".mp3";

    }

    //作品地址
    public static String GetOssOpusPath(String name) {

        return "artistlib" + "/" + Globals.USER_UMIID + "/pro/" + System.currentTimeMillis() + "_" + name + ".jpg";

    }

    //头像地址
    public static String GetOssIconPath() {

        return "avatar" + "/" + Globals.USER_UMIID + "/" + System.currentTimeMillis() + ".jpg";

    }

    //群组录音地址
    public static String GetOssArtFireGroupPath(String groupId) {

        return "group" + "/" + groupId + "/" + System.currentTimeMillis() + ".mp3";

    }

    //视频封面地址
    public static String GetOssVideoThumPath(String videoid) {

        // No timestamp is added here, so the same user and videoid always give the same path.
        return "vodcover" + "/" + Globals.USER_UMIID + "/" + videoid + ".jpg";

    }

    /**
     * 转换文件大小
     */
    public static String getDataSize(long fileS) {
        // Negative sizes are treated as 0 bytes.
        if (fileS < 0) {
            fileS = 0;
        }
        String fileSizeString = "";
        // The pattern always prints two decimals. Example: 1536 bytes is 1.5 KB and shows as
        // "1.50KB".
        DecimalFormat df = new DecimalFormat("####.00");
        if (fileS < 1024) {
            fileSizeString = fileS + "bytes";
        } else if (fileS < 1048576) {
            float kbsize = (float) fileS / 1024;
            fileSizeString = df.format(kbsize) + "KB";
        } else if (fileS < 1073741824) {
            float mbsize = (float) fileS / 1024 / 1024;
            fileSizeString = df.format(mbsize) + "MB";
        } else if (fileS < 1099511627776L) {
            float gbsize = (float) fileS / 1024 / 1024 / 1024;
            fileSizeString = df.format(gbsize) + "GB";
        } else {
            fileSizeString = "size: error";
        }
        return fileSizeString;
    }

    /*
   * 专辑转换时间，如无转换则写入0:00
   */
    public static String getTimeFromInt(int time) {
        String timeString = "0:00";
        // Zero or negative input returns "0:00".
        if (time <= 0) {
            timeString = "0:00";
        } else {
            // Input is in milliseconds and the leftover milliseconds are dropped. Example: 125000
            // becomes 125 seconds, then 2 minutes and 5 seconds, shown as "2:05".
            time /= 1000;
            int minute = time / 60;
            int second = time % 60;
            String minuteString = String.valueOf(minute);
            String secondString = (second < 10) ? "0" + String
                    .valueOf(second) : String.valueOf(second);
            timeString = minuteString + ":" + secondString;
        }
        return timeString;
    }
}
