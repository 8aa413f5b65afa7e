package com.quatelio.artfire.aliyun.DownloadUtils.dao;

import com.quatelio.artfire.global.AppConfig;

/**
 * 下载记录的table类
 */
public class DownloadTable {
    /**
     * 本地下载表
     */
    public static String TABLE_NAME="table_down_"+ AppConfig.userUmiid;

    /**
     * 主键
     */
    public static final String COL_ID="id";

    /**
     * 下载id
     */
    public static final String COL_DOWN_ID="down_id";

    /**
     * 下载名称
     */
    public static final String COL_DOWN_NAME="down_name";

    /**
     * 下载Icon
     */
    public static final String COL_DOWN_ICON="down_icon";

    /**
     * 下载地址
     */
    public static final String COL_DOWN_FILE_URL="down_file_url";

    /**
     * 下载状态
     */
    public static final String COL_DOWN_STATE="down_state";

    /**
     * 文件大小
     */
    public static final String COL_DOWN_FILE_SIZE="down_file_size";

    /**
     * 正在下载文件大小
     */
    public static final String COL_DOWN_FILE_SIZE_ING="down_file_size_ing";

    /**
     * 文件保存时间
     */
    public static final String COL_DOWN_FILE_TIME="down_file_time";

    /**
     * 下载保存地址
     */
    public static final String COL_DOWN_FILE_PATH="down_file_path";
}
