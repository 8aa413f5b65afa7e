/*
 * Builds a per-user download table name by appending Globals.USER_UMIID, evaluated once when the
 * class first loads.
 */
package com.quatelio.artfire.aliyun.DownloadUtils.database;

import com.quatelio.artfire.global.Globals;

/**
 * 本地下载表名
 */
public class DataBaseConfig {
    public static String TABLE_DOWN = "table_down_" + Globals.USER_UMIID;
}
