/*
 * Opens the "operation.db" database at version 1 through DownloadDbHelper and adds two thin
 * wrappers around it. select passes all eight arguments unchanged to the helper's query, and
 * getRead returns the helper's readable database.
 */
package com.quatelio.artfire.aliyun.DownloadUtils.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quatelio.artfire.aliyun.DownloadUtils.dao.DownloadDbHelper;

/**
 * 下载记录所在的数据库（旧的调用名）：表由 DataBaseUtil / DataBaseAliUtil / DownloadDbUtils / DownloadDao 按需建立
 */
public class OperationDataBase extends DownloadDbHelper {

    public static final String DB_NAME = "operation.db";
    public static final int DB_VERSION = 1;

    public OperationDataBase(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * 查(Query)
     */
    public Cursor select(String table, String[] cols, String where, String[] whereArgs,
                         String groupBy, String having, String order, String limit) {
        return query(table, cols, where, whereArgs, groupBy, having, order, limit);
    }

    /**
     * 获取可读的数据库
     */
    public SQLiteDatabase getRead() {
        return getReadableDb();
    }
}
