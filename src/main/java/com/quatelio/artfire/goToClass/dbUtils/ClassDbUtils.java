/*
 * Owns the shared writable SQLite handle and creates one chat-message table per class, named by
 * the ClassInfo prefix plus a crid. getDb opens the database lazily through MyDBHelper and keeps
 * it in a static field, so ClassUtils and ClassModelImpl share one handle. initClassTable must run
 * for a crid before that crid's table is queried or written.
 */
package com.quatelio.artfire.goToClass.dbUtils;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.quatelio.artfire.db.MyDBHelper;
import com.quatelio.artfire.global.Globals;

public class ClassDbUtils {

    /**
     * This is evaluated once, when the class loads, so the prefix holds whatever
     * Globals.USER_UMIID was at that moment. With USER_UMIID "42" and crid "7", the table name is
     * "ClassInfo427".
     */
    public static String ClassInfo = "ClassInfo" + Globals.USER_UMIID;//个人消息列表
    /**
     * Creates the table only when MyDBHelper.tabIsExist reports it missing, so a repeat call for
     * the same crid only logs.
     */
    public void initClassTable(String crid) {
        if (!MyDBHelper.tabIsExist(ClassInfo + crid, getDb())) {
            // groupchatid is the primary key, so SQLite rejects a second row with the same id.
            getDb().execSQL("CREATE TABLE " + ClassInfo + crid +
                    " (groupchatid NTEXT primary key, " +
                    " body NTEXT , "  +//消息的内容
                    "userid NTEXT , "  +
                    "courseid NTEXT , "  +
                    "fileurl2 NTEXT , "  +
                    "imageHeight NTEXT , "  +
                    "fileurl1 NTEXT , "  +
                    "gcrid NTEXT , "  +
                    "groupid NTEXT , "  +
                    "command NTEXT , "  +
                    "time NTEXT , "  +
                    "nickname NTEXT , "  +
                    "capturename NTEXT , "  +
                    "thumbimagename NTEXT , "  +
                    "contenttype NTEXT , "  +
                    "voiceduration NTEXT , "  +
                    "imageWidth NTEXT , "  +
                    "content NTEXT , "  +
                    "messageId INT , "  +
                    "usericon NTEXT , "  +
                    "commandflag NTEXT , "  +

                    "linktitle NTEXT , "  +
                    "linkurl NTEXT , "  +
                    "linktype NTEXT , "  +

                    "videoid NTEXT , "  +
                    "videowidth NTEXT , "  +
                    "videoheight NTEXT , "  +
                    "videosize NTEXT , "  +
                    "videoduration NTEXT , "  +
                    "videotitle NTEXT , "  +
                    "coverurl NTEXT , "  +
                    "videodesc NTEXT , "  +
                    "videocateid NTEXT , "  +
                    "videotag NTEXT , "  +
                    "videostatus NTEXT , "  +
                    "umiid NTEXT " +
                    "videourl NTEXT)");
        } else {
            Log.i("DB", "ClassInfo，无需创建");
        }
    }

    public static SQLiteDatabase db;

    /**
     * Opens the writable database on the first call via MyDBHelper.getInstance(Globals.context)
     * and returns the cached handle after that, so Globals.context must be set before the first
     * call.
     */
    public static SQLiteDatabase getDb() {
        if (db == null) {
            //只会创建一次
            db = MyDBHelper.getInstance(Globals.context).getWritableDatabase();
        }
        return db;
    }

}
