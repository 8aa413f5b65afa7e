/*
 * Creates on demand a SQLite table named tableName plus a caller-given suffix, keyed by
 * groupchatid, with columns matching most ClassBean ListBean fields. createTable asks
 * MyDBHelper.tabIsExist first and only logs when the table exists. Both steps use getDatabase,
 * which opens a writable database once and caches it in a static field.
 */
package com.quatelio.artfire.goToClass.database;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.quatelio.artfire.db.MyDBHelper;
import com.quatelio.artfire.global.AppConfig;

public class ClassInfoTable {

	public static SQLiteDatabase database;
	/**
	 * The suffix is read once, when the class loads. Later changes to AppConfig.userUmiid do not
	 * rename this table.
	 */
	public static String tableName = "ClassInfo" + AppConfig.userUmiid;

	// creates the table named tableName + suffix unless it already exists
	public void createTable(String isUser) {

		// The suffix is appended with no separator: tableName ClassInfo7 and suffix A give
		// ClassInfo7A.
		if (!MyDBHelper.tabIsExist(tableName + isUser, getDatabase())) {

			// As primary key, groupchatid rejects a second row with the same value unless the
			// insert states a conflict clause.
			String sql = "CREATE TABLE " + tableName + isUser + " (" +
					"groupchatid NTEXT primary key, " +
					" body NTEXT , " +
					"userid NTEXT , " +
					"courseid NTEXT , " +
					"fileurl2 NTEXT , " +
					"imageHeight NTEXT , " +
					"fileurl1 NTEXT , " +
					"gcrid NTEXT , " +
					"groupid NTEXT , " +
					"command NTEXT , " +
					"time NTEXT , " +
					"nickname NTEXT , " +
					"capturename NTEXT , " +
					"thumbimagename NTEXT , " +
					"contenttype NTEXT , " +
					"voiceduration NTEXT , " +
					"imageWidth NTEXT , " +
					"content NTEXT , " +
					"messageId INT , " +
					"usericon NTEXT , " +
					"commandflag NTEXT , " +
					"linktitle NTEXT , " +
					"linkurl NTEXT , " +
					"linktype NTEXT , " +
					"videoid NTEXT , " +
					"videowidth NTEXT , " +
					"videoheight NTEXT , " +
					"videosize NTEXT , " +
					"videoduration NTEXT , " +
					"videotitle NTEXT , " +
					"coverurl NTEXT , " +
					"videodesc NTEXT , " +
					"videocateid NTEXT , " +
					"videotag NTEXT , " +
					"videostatus NTEXT , " +
					"umiid NTEXT , " +
					"videourl NTEXT)";
			getDatabase().execSQL(sql);

		} else {

			Log.i("DB", "ClassInfo，无需创建");

		}
	}
	public static SQLiteDatabase getDatabase() {

		if (database == null) {
			// Needs AppConfig.appContext set before the first call; later calls return the cached
			// handle.
			database = MyDBHelper.getInstance(AppConfig.appContext).getWritableDatabase();
		}
		return database;
	}
}
