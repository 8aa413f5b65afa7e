package com.quatelio.artfire.aliyun.DownloadUtils.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 数据库
 */
public class DownloadDbHelper extends SQLiteOpenHelper {

    /**
     * One cached handle shared by every method here; close() nulls it so the next call reopens it.
     */
    private SQLiteDatabase database;
    /**
     * Only the most recent query cursor is kept, and close() closes it even if a caller is still
     * reading it.
     */
    private Cursor cursor;

    private DatabaseUpgrader upgrader;

    public DownloadDbHelper(Context context, String dbname, SQLiteDatabase.CursorFactory factory,
                            int version) {
        // The factory argument is ignored; the default cursor factory is always used.
        super(context, dbname, null, version);
    }

    public DownloadDbHelper(Context context, String dbname, SQLiteDatabase.CursorFactory factory,
                            int version, DatabaseUpgrader upgrader) {
        super(context, dbname, null, version);
        this.upgrader = upgrader;
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // Without an upgrader no table is created at all.
        if(upgrader != null)
            upgrader.createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if(upgrader != null){
            upgrader.updateDataBase(db, oldVersion, newVersion);
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Overriding stops SQLiteOpenHelper from throwing on a lower version; oldVersion may
        // exceed newVersion here.
        if(upgrader != null){
            upgrader.updateDataBase(db, oldVersion, newVersion);
        }
    }

    /**
     * 获取可写的数据库
     */
    public SQLiteDatabase getWritableDb() {
        // A read-only handle is swapped for a writable one.
        if (null == database || database.isReadOnly()) {
            database = getWritableDatabase();
        }
        return database;
    }

    /**
     * 获取可读的数据库
     */
    public SQLiteDatabase getReadableDb() {
        // A writable cached handle is re-fetched on every call; getReadableDatabase normally
        // returns that same writable database.
        if (null == database || !database.isReadOnly()) {
            database = getReadableDatabase();
        }
        return database;
    }

    /**
     * 增(Insert)
     *
     * @param isClose 操作完是否关闭数据库
     * @param table   表名
     * @param keys    列名字符数组
     * @param values  列值字符数组
     */
    public boolean insert(boolean isClose, String table, String[] keys, String[] values) {
        // Keys and values pair by index, so mismatched lengths are rejected before any database is
        // opened.
        if (keys.length != values.length) {
            return false;
        }
        if (null == database || database.isReadOnly()) {
            database = getWritableDatabase();
        }
        if (database.isOpen()) {
            ContentValues cVs = new ContentValues();
            for (int i = 0; i < keys.length; i++) {
                cVs.put(keys[i], values[i]);
            }
            // The insert result is dropped, so true only means the handle was open, not that a row
            // was written.
            getWritableDb().insert(table, null, cVs);
            if (isClose)
                close();
            return true;
        } else {
            return false;
        }
    }

    /**
     * 删(Delete)
     *
     * @param isClose 操作完是否关闭数据库
     * @param table   表名
     * @param where   条件列名
     * @param value   条件列值
     */
    public void delete(boolean isClose, String table, String where, String[] value) {
        if (null == database || database.isReadOnly()) {
            database = getWritableDatabase();
        }
        if (database.isOpen()) {
            getWritableDb().delete(table, where, value);
        }
        // The helper is closed on request even when nothing was deleted.
        if (isClose)
            close();
    }

    /**
     * 改(Update)
     *
     * @param isClose   操作完是否关闭数据库
     * @param table     表名
     * @param keys      列名字符数组
     * @param values    列值字符数组
     * @param where     条件列名
     * @param whereArgs 条件列值
     */
    public boolean update(boolean isClose, String table, String[] keys, String[] values, String where, String[] whereArgs) {
        if (keys.length != values.length) {
            return false;
        }
        if (null == database || database.isReadOnly()) {
            database = getWritableDatabase();
        }
        if (database.isOpen()) {
            ContentValues cVs = new ContentValues();
            for (int i = 0; i < keys.length; i++) {
                cVs.put(keys[i], values[i]);
            }
            // The number of updated rows is dropped; true means only that the handle was open.
            getWritableDb().update(table, cVs, where, whereArgs);
            if (isClose)
                close();
            return true;
        } else {
            return false;
        }
    }

    /**
     * 查(Query)
     *
     * @param table     表名
     * @param cols      查询列表
     * @param where     查询条件
     * @param whereArgs 查询条件赋值
     * @param groupBy   分组
     * @param having    分组条件
     * @param order     排序
     * @param limit     find limited number  数量
     */
    public Cursor query(String table, String[] cols, String where, String[] whereArgs,
                         String groupBy, String having, String order, String limit) {
        // The cursor is remembered so close() can release it; the caller must finish reading
        // before any close.
        cursor = getReadableDb().query(table, cols, where, whereArgs, groupBy, having, order, limit);
        return cursor;
    }

    /**
     * 清空表
     *
     * @param isClose 操作完是否关闭数据库
     * @param table   表名
     */
    public void deleteAll(boolean isClose, String table) {
        // The table name goes into the SQL text as is, so it must be a plain table name.
        getWritableDb().execSQL("delete from " + table);
        if (isClose)
            close();
    }

    /**
     * 关闭游标和数据库
     */
    @Override
    public void close() {
        if (null != cursor && !cursor.isClosed()) {
            cursor.close();
        }
        if (null != database && database.isOpen()) {
            database.close();
            // Nulling forces the next getter to reopen rather than reuse a closed handle.
            database = null;
        }
        super.close();
    }


}
