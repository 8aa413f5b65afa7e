/*
 * Single shared SQLiteOpenHelper for artfire.db at version 1. Its onCreate and onUpgrade do
 * nothing, so callers create the tables. It can also check whether a table exists and drop every
 * user table.
 */
package com.quatelio.artfire.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地缓存库：表（UserData、ClassInfo...、videofileinfo）由使用者按需建立
 */
public class MyDBHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "artfire.db";
    private static MyDBHelper instance;

    private MyDBHelper(Context context) {
        super(context, DB_NAME, null, 1);
    }

    /**
     * Synchronized, so two first calls cannot build two helpers; keeping the application Context
     * stops the static from holding an Activity.
     */
    public static synchronized MyDBHelper getInstance(Context context) {
        if (instance == null) {
            instance = new MyDBHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * 表是否存在
     */
    public static boolean tabIsExist(String tableName, SQLiteDatabase db) {
        // The table name is bound as a parameter; the count is 1 for an existing table and 0
        // otherwise.
        Cursor cursor = db.rawQuery("select count(*) from sqlite_master where type = 'table' and name = ?", new String[]{tableName});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * 删除所有缓存表
     */
    public void deleteAllTable() {
        SQLiteDatabase db = getWritableDatabase();
        List<String> tables = new ArrayList<>();
        // The names are read in full and the cursor closed before any DROP, so sqlite_master is
        // not changed while it is being read. SQLite's two internal tables are left out.
        Cursor cursor = db.rawQuery("select name from sqlite_master where type = 'table' and name not in ('android_metadata', 'sqlite_sequence')", null);
        while (cursor.moveToNext()) {
            tables.add(cursor.getString(0));
        }
        cursor.close();
        for (String table : tables) {
            db.execSQL("DROP TABLE IF EXISTS \"" + table + "\"");
        }
    }
}
