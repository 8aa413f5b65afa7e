/*
 * Stores user profile rows in a UserData SQLite table keyed by userindex and looked up by umiid.
 * One writable database handle from MyDBHelper is opened lazily and kept in a static field shared
 * by all instances. isExist creates the table if needed before querying. updateRecord and
 * insertRecord expect the table to exist, so createTable or isExist must run first.
 */
package com.quatelio.artfire.utils;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.quatelio.artfire.db.MyDBHelper;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.goToClass.database.ClassInfoTable;

public class UserDataDao {
    public static SQLiteDatabase database;

    public void createTable() {
        if (!MyDBHelper.tabIsExist("UserData", getDatabase())) {
            // Every column is declared NTEXT, which gives SQLite TEXT affinity, so values are
            // stored as text.
            String sql = "CREATE TABLE UserData (userindex NTEXT primary key, "
                            + " umiid NTEXT ,"
                            + " umid NTEXT ,"
                            + " name NTEXT ,"
                            + " icon NTEXT ,"
                            + " likenum NTEXT ,"
                            + " isteacher NTEXT ,"
                            + " job NTEXT ,"
                            + " sex NTEXT ,"
                            + " city NTEXT ,"
                            + " birth NTEXT)";

            getDatabase().execSQL(sql);
        } else {
            Log.i("DB", "UserData，无需创建");
        }
    }

    public static SQLiteDatabase getDatabase() {
        if (database == null) {
            database = MyDBHelper.getInstance(AppConfig.appContext).getWritableDatabase();
        }
        return database;
    }

    public boolean isExist(String umiid) {
        new UserDataDao().createTable();

        String selection = "umiid=? ";
        String[] selectionArgs = {umiid};

        Cursor cursor = ClassInfoTable.getDatabase().query(
                "UserData",
                null,
                selection,
                selectionArgs,
                null,
                null,
                null
        );
        // True when at least one row has the given umiid; the cursor is closed before returning.
        boolean child = cursor.moveToNext();
        cursor.close();
        return child;

    }

    public int updateRecord(String umiid, ContentValues values) {
        String[] whereArgs = {String.valueOf(umiid)};
        String whereClause = "umiid=?";
        // Returns the number of rows changed, which is 0 when no row has that umiid.
        int count = getDatabase().update("UserData", values, whereClause, whereArgs);
        return count;
    }

    public void insertRecord(String umiid, ContentValues values) {
        String[] whereArgs = {String.valueOf(umiid)};
        // The row comes only from values. A duplicate userindex makes SQLiteDatabase.insert fail
        // without throwing.
        getDatabase().insert("UserData", null, values);
    }
}
