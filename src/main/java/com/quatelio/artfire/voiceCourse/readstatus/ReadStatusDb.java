/*
 * Records read column ids in a SQLite table named "isread" followed by AppConfig.userUmiid, using
 * one static writable database opened lazily from MyDBHelper. createTable must have created the
 * table before isRead is called, because querying a missing table throws.
 */
package com.quatelio.artfire.voiceCourse.readstatus;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.quatelio.artfire.db.MyDBHelper;
import com.quatelio.artfire.global.AppConfig;

public class ReadStatusDb {
    String     suffix;
    public void createTable() {
        // The table name ends with AppConfig.userUmiid, so each suffix gets its own table.
        if (!MyDBHelper.tabIsExist("isread" + AppConfig.userUmiid, getDatabase())) {
            getDatabase().execSQL("CREATE TABLE isread" + AppConfig.userUmiid + " (columnid NTEXT primary key )");
        } else {
            Log.i("DB", "ClassInfo，无需创建");
        }

    }

    public static SQLiteDatabase database;

    /**
     * Lazy and unsynchronized: the first caller opens the database and later callers reuse it.
     */
    public static SQLiteDatabase getDatabase() {
        if (database == null) database = MyDBHelper.getInstance(AppConfig.appContext).getWritableDatabase();
        return database;
    }

    public boolean isRead(String columnId) {
        // 查询
        String sql = "columnid=? ";
        String[] selectionArgs = new String[]{columnId};
        // 查询结果
        Cursor query = getDatabase().query("isread" + AppConfig.userUmiid, null, sql, selectionArgs, null, null, null);
        // True when at least one row matches; because columnid is the primary key, at most one row
        // can match.
        boolean hasData = query.moveToNext();
        query.close();
        return hasData;
    }
}
