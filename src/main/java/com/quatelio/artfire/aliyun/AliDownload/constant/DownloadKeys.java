package com.quatelio.artfire.aliyun.AliDownload.constant;

import com.quatelio.artfire.global.AppConfig;

/**
 * Column and key names for stored download records. VIDEO_DOWN_TAG is built once, when the class
 * is first loaded, so a later change to AppConfig.userUmiid does not change it.
 */
public class DownloadKeys {
    public static  final String KEY_ID = "id";
    public static  final String KEY_DOWN_ID = "down_id";
    public static  final String KEY_DOWN_NAME = "down_name";
    public static  final String KEY_DOWN_ICON = "down_icon";
    public static  final String KEY_DOWN_FILE_URL = "down_file_url";
    public static  final String KEY_DOWN_STATE = "down_state";
    public static  final String KEY_DOWN_FILE_SIZE = "down_file_size";
    public static  final String KEY_DOWN_FILE_SIZE_ING = "down_file_size_ing";
    public static  final String KEY_DOWN_PROGRESS = "down_progress";
    public static  final String KEY_DOWN_FILE_TIME = "down_file_time";
    public static  final String KEY_DOWN_FILE_PATH = "down_file_path";
    public static  final String KEY_COURSE_TYPE = "course_type";
    public static  final String KEY_COURSE_NAME = "course_name";
    public static  final String KEY_MINI_COURSE_NAME = "mini_course_name";
    public static  final String KEY_FORMAT = "format";
    public static  final String KEY_QUALITY = "quality";


    //下载视频的tag
    public static String VIDEO_DOWN_TAG = "aliyun_video_down_"+ AppConfig.userUmiid;
}
