/*
 * Keeps one static SQLiteDatabase handle, opened lazily from MyDBHelper with Globals.context. It
 * uses this handle to create the UserData table on demand and to look up, insert and update rows
 * by umiid. findTail creates the table before its query, while the insert and update methods
 * expect the table to exist already.
 */
package com.quatelio.artfire.utils;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.quatelio.artfire.db.MyDBHelper;
import com.quatelio.artfire.global.Globals;
import com.quatelio.artfire.goToClass.dbUtils.ClassDbUtils;

public class UserDataDbUtils {
    public static SQLiteDatabase db;

    public void initUserDataTable() {
        if (!MyDBHelper.tabIsExist("UserData", getDb())) {
            getDb().execSQL("CREATE TABLE UserData (" +
                    "userindex NTEXT primary key, " +
                    " umiid NTEXT , " +
                    "umid NTEXT , " +
                    "name NTEXT , " +
                    "icon NTEXT , " +
                    "likenum NTEXT , " +
                    "isteacher NTEXT , " +
                    "job NTEXT , " +
                    "sex NTEXT , " +
                    "city NTEXT , " +
                    "birth NTEXT)");
        } else {
            Log.i("DB", "UserData，无需创建");
        }
    }

    /**
     * Shared by every instance and opened on the first call, so Globals.context must be set before
     * then.
     */
    public static SQLiteDatabase getDb() {
        if (db == null) {
            db = MyDBHelper.getInstance(Globals.context).getWritableDatabase();
        }
        return db;
    }

    public boolean findTail(String umiid) {
        UserDataDbUtils userDataDbUtils = new UserDataDbUtils();
        userDataDbUtils.initUserDataTable();
        String[] colums = null;
        String selection = "umiid=? ";//选择
        String[] selectionArgs = new String[]{umiid};//过滤选择的字符串
        String groupBy = null;//分组
        String having = null;//过滤分组
        String orderBy = null;//排序
        // This query goes through ClassDbUtils.getDb() and not getDb(); a single row with this
        // umiid makes the result true.
        Cursor cursor = ClassDbUtils.getDb().query("UserData", colums, selection, selectionArgs, groupBy, having, orderBy);

        boolean isExist = false;
        if (cursor.moveToNext()) {
            isExist = true;
        } else {
            isExist = false;
        }
        cursor.close();
        return isExist;
    }


    /**
     * Returns how many rows changed, which is 0 when no row has this umiid.
     */
    public int upDateUserData(String umiid, ContentValues contentValues) {
        String[] whereArgs = {String.valueOf(umiid)};
        return getDb().update("UserData", contentValues, "umiid=?", whereArgs);
    }

    /**
     * The key and all the columns come from contentValues alone; SQLiteDatabase.insert returns -1
     * instead of throwing, for example when that userindex already exists.
     */
    public void addUserData(String umiid, ContentValues contentValues) {
        String[] whereArgs = {String.valueOf(umiid)};
        getDb().insert("UserData", null, contentValues);
    }


}
