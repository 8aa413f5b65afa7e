/*
 * Names of the table and columns that hold the local download records; the class only holds string
 * constants and has no logic.
 */
package com.quatelio.artfire.aliyun.AliDownload.database;

import com.quatelio.artfire.global.Globals;

public class DataBaseAliConfig {
    /**
     * Not final, and built once when the class is first loaded, so it takes whatever
     * Globals.USER_UMIID holds at that moment; a user id of "42" gives aliyun_video_down_42.
     */
    public static String TABLE_DOWN = "aliyun_video_down_" + Globals.USER_UMIID;

    public static final String ID = "id";//标识
    /**
     * 视频名称
     */
    public static final String DOWN_NAME = "down_name";
    /**
     * 视频ID
     */
    public static final String DOWN_ID = "down_id";
    /**
     * 视频封面URL
     */
    public static final String DOWN_ICON = "down_icon";
    /**
     * 视频路径本地
     */
    public static final String DOWN_PATH = "down_file_path";
    /**
     * Course name column; the neighbouring columns hold the video's metadata, size, progress,
     * state, quality and format.
     */
    public static final String COURSE_NAME = "course_name";
    /**
     * 课程大类
     */
    public static final String COURSE_TYPE = "course_type";
    /**
     * 课程名称
     */
    public static final String MINI_COURSE_NAME = "mini_course_name";
    /**
     * 视频大小
     */
    public static final String DOWN_FILE_SIZE = "down_file_size";
    /**
     * 视频下载进度
     */
    public static final String DOWN_PROGRESS = "down_progress";
    /**
     * 已经下载的东西
     */
    public static final String DOWN_FILE_SIZE_ING = "down_file_size_ing";
    /**
     * 视频下载时间
     */
    public static final String DOWN_FILE_TIME = "down_file_time";

    /**
     * 视频下载的地址
     */
    public static final String DOWN_FILE_URL = "down_file_url";
    /**
     * 下载状态
     */
    public static final String DOWN_STATE = "down_state";
    /**
     * 下载清晰度
     */
    public static final String QUALITY = "quality";
    /**
     * 下载格式
     */
    public static final String FORMAT = "format";
}
