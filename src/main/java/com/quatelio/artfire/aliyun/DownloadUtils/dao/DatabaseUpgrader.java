/*
 * Callback contract for creating the download tables and migrating them between database versions.
 */
package com.quatelio.artfire.aliyun.DownloadUtils.dao;

import android.database.sqlite.SQLiteDatabase;

public interface DatabaseUpgrader {
    void createTable(SQLiteDatabase db);
    /** 升级数据库 */
    void updateDataBase(SQLiteDatabase db, int oldVersion, int newVersion);
}
