/*
 * Keeps one shared writable SQLite handle and a per-user table of course column ids marked as
 * read, with a lookup that reports whether an id is recorded.
 */
package com.quatelio.artfire.voiceCourse.dbUtils;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.quatelio.artfire.db.MyDBHelper;
import com.quatelio.artfire.global.Globals;

public class ArtListenDbUtils {
    public static SQLiteDatabase db;



    /**
     * Opens the database lazily on first use and caches it in the static field, so every instance
     * shares one handle.
     */
    public static SQLiteDatabase getDb() {
        if (null == db) {
            db = MyDBHelper.getInstance(Globals.context).getWritableDatabase();
        }
        return db;
    }


    /**
     *  记录已读课程
     */
    String columnid;
    public void initClassTable() {
        // The table name ends with the current USER_UMIID, so each user gets a separate table;
        // call this before findUrl for that user.
        if(!MyDBHelper.tabIsExist("isread"+Globals.USER_UMIID, getDb())){
            getDb().execSQL("CREATE TABLE "+"isread"+Globals.USER_UMIID +" (columnid NTEXT primary key )");

        }else {
            Log.i("DB", "ClassInfo，无需创建");
        }
    }

    public boolean findUrl(String columnid) {
        boolean found = false;
        String duplicateSelection = "columnid=? ";
        String[] duplicateSelectionArgs = {columnid};
        Cursor cursor = getDb().query("isread" + Globals.USER_UMIID, null, duplicateSelection, duplicateSelectionArgs, null, null, null);// 查询是否已读
        // moveToNext returns true only if at least one row matches the given column id.
        found = cursor.moveToNext();
        cursor.close();
        return found;
    }




}
