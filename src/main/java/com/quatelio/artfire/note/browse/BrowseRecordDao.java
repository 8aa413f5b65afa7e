/*
 * Keeps a per-user SQLite table of browsed courses and mirrors its newest row in
 * AppConfig.browseRecordsCache. Every public operation first calls ensureTable, which builds the
 * table name and creates the table when absent. Each then works through one lazily opened writable
 * database. saveRecord appends a row unless the course matches the cached last one, loadLastRecord
 * refills that cache, and queryPage and getCount read the stored rows.
 */
package com.quatelio.artfire.note.browse;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.quatelio.artfire.db.MyDBHelper;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.note.bean.BrowseRecordsBean;

import java.util.List;

public class BrowseRecordDao {

    /**
     * Shared by all callers, filled on first use by getDatabase and reused afterwards.
     */
    public static SQLiteDatabase database;
    /**
     * Set from the current AppConfig.userUmiid each time ensureTable runs with one.
     */
    static String tableName = "BrowseRecords" + AppConfig.userUmiid;
    List<BrowseRecordsBean> browseRecords;


    /**
     * While AppConfig.userUmiid is empty this creates nothing and returns false. Otherwise it
     * creates the table if it is absent and returns true.
     */
    public static boolean ensureTable() {
        if (TextUtils.isEmpty(AppConfig.userUmiid)) {
            return false;
        }
        // Recomputed on every call, so a changed user id points later queries at that user's
        // table; for example, id "42" gives BrowseRecords42.
        tableName = "BrowseRecords" + AppConfig.userUmiid;
        if (!MyDBHelper.tabIsExist(tableName, getDatabase())) {
            // Five text columns with id as primary key; saveRecord fills only the other four.
            getDatabase().execSQL("CREATE TABLE " + tableName + " (id NTEXT primary key,  time NTEXT , courseType NTEXT , courseName NTEXT , courseId NTEXT)");
        } else {
            Log.i("DB", "ClassInfo，无需创建");
        }
        return true;
    }


    /**
     * Opens the writable database through MyDBHelper only while the field is null, so later calls
     * reuse the same instance.
     */
    public static SQLiteDatabase getDatabase() {
        if (database == null) {
            database = MyDBHelper.getInstance(AppConfig.appContext).getWritableDatabase();
        }
        return database;
    }

    /**
     * The duplicate check sees only the in-memory cache, and it compares only type and id, not
     * time or name. If either cached field is null, the row is always written. For example,
     * viewing A/7, A/7, B/3, A/7 stores three rows.
     */
    public static void saveRecord(String time, String courseType, String courseName, String courseId) {
        if (!ensureTable()) {
            return;
        }
        // Skip if the same course was the last one recorded
        if (AppConfig.browseRecordsCache.getCourseType() != null && AppConfig.browseRecordsCache.getCourseId() != null)
            if (AppConfig.browseRecordsCache.getCourseType().equals(courseType) && AppConfig.browseRecordsCache.getCourseId().equals(courseId)) {
                return;
            }
        ContentValues values = new ContentValues();
        values.put("time", time);
        values.put("courseType", courseType);
        values.put("courseName", courseName);
        values.put("courseId", courseId);
        // The cache is updated before the insert, so the next call compares against this course.
        AppConfig.browseRecordsCache.setTime(time);
        AppConfig.browseRecordsCache.setCourseType(courseType);
        AppConfig.browseRecordsCache.setCourseName(courseName);
        AppConfig.browseRecordsCache.setCourseId(courseId);
        getDatabase().insert(tableName, null, values);
    }

    public synchronized static void loadLastRecord() {
        if (!ensureTable()) {
            return;
        }
        Cursor query = getDatabase().rawQuery("select * from " + tableName, null);

        // On an empty table, moveToLast returns false and the cache keeps whatever it held before.
        if (query.moveToLast()) {
            AppConfig.browseRecordsCache.setTime(query.getString(query.getColumnIndex("time")));
            AppConfig.browseRecordsCache.setCourseType(query.getString(query.getColumnIndex("courseType")));
            AppConfig.browseRecordsCache.setCourseName(query.getString(query.getColumnIndex("courseName")));
            AppConfig.browseRecordsCache.setCourseId(query.getString(query.getColumnIndex("courseId")));
            AppConfig.browseRecordsCache.setId(query.getString(query.getColumnIndex("id")));
        }
        query.close();
    }


    /**
     * Returns up to 20 rows, newest rowid first, skipping exactly page rows; for example, page 40
     * starts at the 41st newest. It returns null when no user id is set, and the caller must close
     * a returned cursor.
     */
    public static Cursor queryPage(int page) {
        if (!ensureTable()) {
            return null;
        }
        return getDatabase().rawQuery("select * from " + tableName + " order by rowid desc limit 20 offset " + page + " ", null);
    }


    public static long getCount() {
        if (!ensureTable()) {
            return 0;
        }
        String sql ="select count(*) from "+tableName;
        Cursor cursor = getDatabase().rawQuery(sql, null);
        // count(*) always yields one row, so this succeeds even on an empty table and gives 0.
        cursor.moveToFirst();
        long result = cursor.getLong(0);
        cursor.close();
        return result;
    }


}
