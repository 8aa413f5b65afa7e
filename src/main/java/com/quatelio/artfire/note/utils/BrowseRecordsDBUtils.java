/*
 * Keeps a per-user SQLite table of browse records, named by appending Globals.USER_UMIID and
 * reached through one lazily opened static database. Every public operation first calls
 * initBrowseRecordsTable, which returns false when there is no user id and otherwise picks the
 * user's table and creates it if absent. After that, the class can insert a row, load the latest
 * row, page rows newest first, or count rows. Globals.browseRecordsBean is shared state between
 * these steps. insertData compares against it to skip a repeat of the same course and then updates
 * it, while lookupLastData fills it from the table.
 */
package com.quatelio.artfire.note.utils;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.quatelio.artfire.db.MyDBHelper;
import com.quatelio.artfire.global.Globals;
import com.quatelio.artfire.note.bean.BrowseRecordsBean;

import java.util.List;

public class BrowseRecordsDBUtils {
    /**
     * Set from the current user id each time initBrowseRecordsTable runs with a user id.
     */
    static String browseRecordsTable = "BrowseRecords"+ Globals.USER_UMIID;
    List<BrowseRecordsBean> browseRecordsBeans;
    /**
     * One shared handle, opened on the first getDb call and reused afterwards by every method
     * here.
     */
    public static SQLiteDatabase db;

    public BrowseRecordsDBUtils() {
    }

    /**
     * 初始化表
     *
     */
    public static boolean initBrowseRecordsTable() {
        // Without a user id no table is touched. Callers turn the false result into a no-op, a
        // null cursor or a count of 0.
        if (TextUtils.isEmpty(Globals.USER_UMIID))return false;
        browseRecordsTable = "BrowseRecords" + Globals.USER_UMIID;
        if (!MyDBHelper.tabIsExist(browseRecordsTable, getDb())) {
            // insertData never supplies id, so row order in the paging query comes from rowid
            // rather than this column.
            getDb().execSQL("CREATE TABLE " + browseRecordsTable
                    + " (id NTEXT primary key,  time NTEXT , courseType NTEXT , courseName NTEXT , courseId NTEXT)");
        } else {
            Log.i("DB", "ClassInfo，无需创建");
        }
        return true;
    }

    public static SQLiteDatabase getDb() {
        if (db == null) {
            // Globals.context must be set before the first call, since the helper is obtained from
            // it.
            db = MyDBHelper.getInstance(Globals.context).getWritableDatabase();
        }
        return db;
    }

    /**
     * 写入一条浏览记录，与上一条记录的课程相同时不写入
     */
    public static void insertData(String time, String courseType, String courseName, String courseId) {
        if (!initBrowseRecordsTable()) return;
        // If the cached bean has no type or no id, the duplicate check is skipped and the row is
        // written.
        if (Globals.browseRecordsBean.getCourseType() != null && Globals.browseRecordsBean.getCourseId() != null) {
            // Only type and id are compared; time and name are ignored. Example: if the cache
            // holds type "1" and id "42", a call with "1" and "42" returns without writing, while
            // a call with "1" and "43" is written.
            if (Globals.browseRecordsBean.getCourseType().equals(courseType)&&Globals.browseRecordsBean.getCourseId().equals(courseId))return;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("time", time);
        contentValues.put("courseType", courseType);
        contentValues.put("courseName", courseName);
        contentValues.put("courseId", courseId);

        // The cache is updated before the insert, and SQLiteDatabase.insert reports failure by
        // returning -1 rather than throwing. So the next call compares against this record even if
        // no row was stored.
        Globals.browseRecordsBean.setTime(time);
        Globals.browseRecordsBean.setCourseType(courseType);
        Globals.browseRecordsBean.setCourseName(courseName);
        Globals.browseRecordsBean.setCourseId(courseId);

        getDb().insert(browseRecordsTable, null, contentValues);
    }

    /**
     * 读取最后一条数据到 Globals.browseRecordsBean
     *
     */
    public synchronized static void lookupLastData() {
        if (!initBrowseRecordsTable()) return;
        // Reads the whole table and keeps only the row that moveToLast reaches. With no rows, the
        // cached bean keeps its current values.
        Cursor cursor = getDb().rawQuery("select * from " + browseRecordsTable, null);
        if (cursor.moveToLast()) {
            Globals.browseRecordsBean.setTime(cursor.getString(cursor.getColumnIndex("time")));
            Globals.browseRecordsBean.setCourseType(cursor.getString(cursor.getColumnIndex("courseType")));
            Globals.browseRecordsBean.setCourseName(cursor.getString(cursor.getColumnIndex("courseName")));
            Globals.browseRecordsBean.setCourseId(cursor.getString(cursor.getColumnIndex("courseId")));
            Globals.browseRecordsBean.setId(cursor.getString(cursor.getColumnIndex("id")));
        }
        cursor.close();
    }

    /**
     * The caller owns the returned cursor and must close it.
     */
    public static Cursor getBrowseRecords(int offset) {
        // Pages hold 20 rows, newest first, so offset 40 yields rows 41 to 60. Returns null when
        // there is no user id.
        return initBrowseRecordsTable() ? getDb().rawQuery("select * from " + browseRecordsTable + " order by rowid desc limit 20 offset " + offset + " ", null) : null;
    }

    /**
     * 获取总条数
     */
    public static long getBrowseRecordsNum() {
        if (!initBrowseRecordsTable()) return 0;
        String sql = "select count(*) from " + browseRecordsTable;
        Cursor cursor = getDb().rawQuery(sql, null);
        // count(*) always yields exactly one row, so moveToFirst needs no check before getLong(0).
        cursor.moveToFirst();
        long result = cursor.getLong(0);
        cursor.close();
        return result;
    }

}
