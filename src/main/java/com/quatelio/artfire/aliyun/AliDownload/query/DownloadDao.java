/*
 * Keeps download records in a SQLite table named by DownloadKeys.VIDEO_DOWN_TAG, with one column
 * per AliDownloadBean field. Each method except deleteById first calls createTable, then gets the
 * database helper from QuateLioApplication using BaseActivity.mBaseContext. The read methods run
 * one query and copy each cursor row into a new bean, then close the cursor and the helper before
 * returning. A down_state of 4 marks a finished download, and the course and count queries take
 * either the rows equal to 4 or all the others.
 */
package com.quatelio.artfire.aliyun.AliDownload.query;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import com.quatelio.artfire.aliyun.AliDownload.constant.DownloadKeys;
import com.quatelio.artfire.aliyun.AliDownload.bean.AliDownloadBean;
import com.quatelio.artfire.aliyun.DownloadUtils.dao.DownloadDbHelper;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.db.MyDBHelper;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.QuateLioApplication;
import com.quatelio.artfire.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Most methods here are synchronized on the class, so their reads and writes run one at a time;
 * createTable is not.
 */
public class DownloadDao {

	public DownloadDao() {
	}

	public synchronized static void release() {
	}

	/**
	 * Checks MyDBHelper.tabIsExist before creating, and only logs when the table is already there.
	 * Because the statement also says if not exists, SQLite skips creation if another thread
	 * created the table in between.
	 */
	public static void createTable () {
		DebugLog.log(AppConfig.logTag, "表名===" + DownloadKeys.VIDEO_DOWN_TAG);
		if (!MyDBHelper.tabIsExist(DownloadKeys.VIDEO_DOWN_TAG, QuateLioApplication.getOperationDataBase(BaseActivity.mBaseContext).getWritableDatabase())) {
			// The autoincrement id is only a row key; lookups, updates and deletes all match on
			// down_id. down_id has no unique constraint, so inserting the same bean twice leaves
			// two rows with that down_id.
			String sql = "create table if not exists " + DownloadKeys.VIDEO_DOWN_TAG + "(" + "id integer PRIMARY KEY autoincrement, " + "down_id varchar, " + "down_file_time varchar, " + "down_name varchar, " + "down_file_path varchar, " + "down_icon varchar, " + "down_file_url varchar, " + "down_state int, " + "down_file_size int, " + "down_file_size_ing int," + "course_type varchar, " + "course_name varchar," + "down_progress varchar," + "format varchar," + "quality varchar," + "mini_course_name varchar" + ");";
			QuateLioApplication.getOperationDataBase(BaseActivity.mBaseContext).getWritableDatabase().execSQL(sql);
		} else {
			Log.i(AppConfig.logTag, "该用户表已存在，无需创建");
		}
	}

	/**
	 * Writes one row; the column-name and value arrays are paired by position, so a new field must
	 * go at the same index in both. The first nine values are built with + "", so a null id, name,
	 * icon, url or path is stored as the text "null". The six course-related values are passed
	 * through unchanged and may be null.
	 */
	public synchronized static void insert(AliDownloadBean downLoadApp) {
		createTable();
		String insertTable = DownloadKeys.VIDEO_DOWN_TAG;
		QuateLioApplication.getOperationDataBase(BaseActivity.mBaseContext).insert(true, insertTable, new String[]{"down_id", "down_name", "down_icon", "down_file_url", "down_state", "down_file_size", "down_file_size_ing", "down_file_path", "down_file_time", "course_type", "course_name", "down_progress", "format", "quality", "mini_course_name"}, new String[]{downLoadApp.id + "", downLoadApp.appName + "", downLoadApp.appIcon + "", downLoadApp.url + "", downLoadApp.downloadState + "", downLoadApp.appSize + "", downLoadApp.currentSize + "", downLoadApp.path + "", downLoadApp.time + "", downLoadApp.courseType,downLoadApp.courseName,downLoadApp.progress,downLoadApp.format,downLoadApp.quality,downLoadApp.miniCourseName});
	}

	/**
	 * Returns null when no row has this down_id; if several rows share it, only the first row the
	 * cursor yields is used.
	 */
	public synchronized static AliDownloadBean findById(String id) {
		createTable();
		AliDownloadBean downLoadApp = null;
		DownloadDbHelper dbHelper = QuateLioApplication.getOperationDataBase(BaseActivity.mBaseContext);
		Cursor mCursor = dbHelper.query(DownloadKeys.VIDEO_DOWN_TAG, new String[]{"*"}, "down_id = ? ", new String[]{id}, null, null, null, null);
		if (mCursor.moveToNext()) {
			downLoadApp = new AliDownloadBean();
			downLoadApp.id = mCursor.getString(mCursor.getColumnIndex("down_id"));
			downLoadApp.appName = mCursor.getString(mCursor.getColumnIndex("down_name"));
			downLoadApp.appIcon  = mCursor.getString(mCursor.getColumnIndex("down_icon"));
			downLoadApp.url = mCursor.getString(mCursor.getColumnIndex("down_file_url"));
			downLoadApp.downloadState = mCursor.getInt(mCursor.getColumnIndex("down_state"));

			// Sizes are read as long; SQLite's int column type still holds 64-bit integers, so
			// large byte counts come back intact.
			downLoadApp.appSize = mCursor.getLong(mCursor.getColumnIndex("down_file_size"));
			downLoadApp.currentSize = mCursor.getLong(mCursor.getColumnIndex("down_file_size_ing"));
			downLoadApp.time = mCursor.getInt(mCursor.getColumnIndex("down_file_time"));
			downLoadApp.path = mCursor.getString(mCursor.getColumnIndex("down_file_path"));
			downLoadApp.courseType = mCursor.getString(mCursor.getColumnIndex("course_type"));
			downLoadApp.courseName = mCursor.getString(mCursor.getColumnIndex("course_name"));
			downLoadApp.progress = mCursor.getString(mCursor.getColumnIndex("down_progress"));
			downLoadApp.quality = mCursor.getString(mCursor.getColumnIndex("quality"));
			downLoadApp.format = mCursor.getString(mCursor.getColumnIndex("format"));
			downLoadApp.miniCourseName = mCursor.getString(mCursor.getColumnIndex("mini_course_name"));
		}
		mCursor.close();
		dbHelper.close();
		return downLoadApp;
	}

	/**
	 * isFinished chooses between down_state = 4 and down_state != 4, and the course name and type
	 * are passed as bound arguments. A row still at the bean's default state of -1 therefore lands
	 * in the unfinished list. There is no ORDER BY, so rows come back in whatever order SQLite
	 * returns them.
	 */
	public synchronized static List<AliDownloadBean> queryByCourse(boolean isFinished,String courseName, String courseType) {
		createTable();
		List<AliDownloadBean> downLoadApps = new ArrayList<AliDownloadBean>();
		DownloadDbHelper dbHelper = QuateLioApplication.getOperationDataBase(BaseActivity.mBaseContext);
		Cursor mCursor;
		if (isFinished) {
			mCursor = dbHelper.query(DownloadKeys.VIDEO_DOWN_TAG, new String[]{"*"}, "course_name = ? and course_type = ? and down_state = 4 ", new String[]{courseName, courseType}, null, null, null, null);
		} else {
			mCursor = dbHelper.query(DownloadKeys.VIDEO_DOWN_TAG, new String[]{"*"}, "course_name = ? and course_type = ? and down_state != 4 ", new String[]{courseName, courseType}, null, null, null, null);
		}

		while (mCursor.moveToNext()) {
			AliDownloadBean downLoadApp = new AliDownloadBean();
			downLoadApp.id = mCursor.getString(mCursor.getColumnIndex("down_id"));
			downLoadApp.appName = mCursor.getString(mCursor.getColumnIndex("down_name"));
			downLoadApp.appIcon  = mCursor.getString(mCursor.getColumnIndex("down_icon"));
			downLoadApp.url = mCursor.getString(mCursor.getColumnIndex("down_file_url"));
			downLoadApp.downloadState = mCursor.getInt(mCursor.getColumnIndex("down_state"));
			downLoadApp.appSize = mCursor.getLong(mCursor.getColumnIndex("down_file_size"));
			downLoadApp.currentSize = mCursor.getLong(mCursor.getColumnIndex("down_file_size_ing"));
			downLoadApp.time = mCursor.getInt(mCursor.getColumnIndex("down_file_time"));
			downLoadApp.path = mCursor.getString(mCursor.getColumnIndex("down_file_path"));
			downLoadApp.courseType = mCursor.getString(mCursor.getColumnIndex("course_type"));
			downLoadApp.courseName = mCursor.getString(mCursor.getColumnIndex("course_name"));
			downLoadApp.progress = mCursor.getString(mCursor.getColumnIndex("down_progress"));
			downLoadApp.quality = mCursor.getString(mCursor.getColumnIndex("quality"));
			downLoadApp.format = mCursor.getString(mCursor.getColumnIndex("format"));
			downLoadApp.miniCourseName = mCursor.getString(mCursor.getColumnIndex("mini_course_name"));
			downLoadApps.add(downLoadApp);
		}
		mCursor.close();
		dbHelper.close();
		return downLoadApps;
	}

	/**
	 * Returns every row, finished or not, in the order SQLite yields them. Unlike findById and
	 * queryByCourse it does not read down_icon, so appIcon stays null in these beans.
	 */
	public synchronized static ArrayList<AliDownloadBean> queryAll() {
		createTable();
		ArrayList<AliDownloadBean> downLoadApps = new ArrayList<AliDownloadBean>();
		DownloadDbHelper dbHelper = QuateLioApplication.getOperationDataBase(BaseActivity.mBaseContext);
		Cursor mCursor = dbHelper.query(DownloadKeys.VIDEO_DOWN_TAG, new String[]{"*"}, null, null, null, null, null, null);

		while (mCursor.moveToNext()) {
			AliDownloadBean downLoadApp = new AliDownloadBean();
			downLoadApp.id = mCursor.getString(mCursor.getColumnIndex("down_id"));
			downLoadApp.appName = mCursor.getString(mCursor.getColumnIndex("down_name"));
			downLoadApp.url = mCursor.getString(mCursor.getColumnIndex("down_file_url"));
			downLoadApp.downloadState = mCursor.getInt(mCursor.getColumnIndex("down_state"));
			downLoadApp.appSize = mCursor.getLong(mCursor.getColumnIndex("down_file_size"));
			downLoadApp.currentSize = mCursor.getLong(mCursor.getColumnIndex("down_file_size_ing"));
			downLoadApp.time = mCursor.getInt(mCursor.getColumnIndex("down_file_time"));
			downLoadApp.path = mCursor.getString(mCursor.getColumnIndex("down_file_path"));
			downLoadApp.courseType = mCursor.getString(mCursor.getColumnIndex("course_type"));
			downLoadApp.courseName= mCursor.getString(mCursor.getColumnIndex("course_name"));
			downLoadApp.progress = mCursor.getString(mCursor.getColumnIndex("down_progress"));
			downLoadApp.quality = mCursor.getString(mCursor.getColumnIndex("quality"));
			downLoadApp.format = mCursor.getString(mCursor.getColumnIndex("format"));
			downLoadApp.miniCourseName = mCursor.getString(mCursor.getColumnIndex("mini_course_name"));
			downLoadApps.add(downLoadApp);
		}
		mCursor.close();
		dbHelper.close();
		return downLoadApps;
	}

	/**
	 * Changes only down_state and down_progress of every row whose down_id matches; sizes and the
	 * other columns keep their inserted values. No row changes when the id is not present. Both
	 * values go through + "", so a null progress is saved as "null". Unlike the read methods, it
	 * leaves the helper open.
	 */
	public synchronized static void updateProgress(AliDownloadBean downLoadApp) {
		createTable();
		DownloadDbHelper dbHelper = QuateLioApplication.getOperationDataBase(BaseActivity.mBaseContext);
		String[] editName = new String[]{"down_state","down_progress"};
		String[] editText = new String[]{downLoadApp.downloadState + "", downLoadApp.progress + ""};
		dbHelper.update(true, DownloadKeys.VIDEO_DOWN_TAG, editName, editText, "down_id =? ", new String[]{downLoadApp.id});
	}

	/** 获取用户各个课程的课程数量 */
	public synchronized static List<AliDownloadBean> queryCourseCounts(boolean isFinished) {
		createTable();
		List<AliDownloadBean> downLoadApps = new ArrayList<AliDownloadBean>();
		DownloadDbHelper dbHelper = QuateLioApplication.getOperationDataBase(BaseActivity.mBaseContext);
		String sql;
		// Groups by the pair course_name and course_type, so the same course name under two types
		// gives two beans.
		if (isFinished) {
			sql = "select course_name,course_type, COUNT(*) As item_count from " + DownloadKeys.VIDEO_DOWN_TAG + " WHERE down_state = 4 GROUP BY course_name,course_type";
		} else {
			sql = "select course_name,course_type, COUNT(*) As item_count from " + DownloadKeys.VIDEO_DOWN_TAG + " WHERE down_state != 4 GROUP BY course_name,course_type";
		}
		// The grouped query is sent as raw SQL on the readable database with no bound arguments;
		// the table name is the only value joined into it.
		Cursor mCursor = dbHelper.getReadableDb().rawQuery(sql, null);
		while (mCursor.moveToNext()) {
			AliDownloadBean downloadBean = new AliDownloadBean();
			downloadBean.courseType = mCursor.getString(mCursor.getColumnIndex("course_type"));
			downloadBean.courseName = mCursor.getString(mCursor.getColumnIndex("course_name"));
			// The row count comes back as text in progress, and only courseName, courseType and
			// progress are set. For example, three finished rows for one course and type give a
			// single bean with progress "3".
			downloadBean.progress = mCursor.getString(mCursor.getColumnIndex("item_count"));
			downLoadApps.add(downloadBean);
		}
		mCursor.close();
		dbHelper.close();
		return downLoadApps;
	}

	/**
	 * Returns the same rows as queryByCourse(false), but across all courses; like queryAll, it
	 * leaves appIcon unset.
	 */
	public synchronized static ArrayList<AliDownloadBean> queryUnfinished() {
		createTable();
		ArrayList<AliDownloadBean> downLoadApps = new ArrayList<AliDownloadBean>();
		DownloadDbHelper dbHelper = QuateLioApplication.getOperationDataBase(BaseActivity.mBaseContext);
		Cursor mCursor = dbHelper.query(DownloadKeys.VIDEO_DOWN_TAG, new String[]{"*"}, "down_state != 4 ", null, null, null, null, null);

		while (mCursor.moveToNext()) {
			AliDownloadBean downLoadApp = new AliDownloadBean();
			downLoadApp.id = mCursor.getString(mCursor.getColumnIndex("down_id"));
			downLoadApp.appName = mCursor.getString(mCursor.getColumnIndex("down_name"));
			downLoadApp.url = mCursor.getString(mCursor.getColumnIndex("down_file_url"));
			downLoadApp.downloadState = mCursor.getInt(mCursor.getColumnIndex("down_state"));
			downLoadApp.appSize = mCursor.getLong(mCursor.getColumnIndex("down_file_size"));
			downLoadApp.currentSize = mCursor.getLong(mCursor.getColumnIndex("down_file_size_ing"));
			downLoadApp.time = mCursor.getInt(mCursor.getColumnIndex("down_file_time"));
			downLoadApp.path = mCursor.getString(mCursor.getColumnIndex("down_file_path"));
			downLoadApp.courseType = mCursor.getString(mCursor.getColumnIndex("course_type"));
			downLoadApp.courseName= mCursor.getString(mCursor.getColumnIndex("course_name"));
			downLoadApp.progress = mCursor.getString(mCursor.getColumnIndex("down_progress"));
			downLoadApp.quality = mCursor.getString(mCursor.getColumnIndex("quality"));
			downLoadApp.format = mCursor.getString(mCursor.getColumnIndex("format"));
			downLoadApp.miniCourseName = mCursor.getString(mCursor.getColumnIndex("mini_course_name"));
			downLoadApps.add(downLoadApp);
		}
		mCursor.close();
		dbHelper.close();
		return downLoadApps;
	}

	/**
	 * Does not call createTable first. TextUtils.isEmpty treats null and "" alike, so either one
	 * clears the whole table rather than matching nothing.
	 */
	public synchronized static void deleteById(String id) {
		DownloadDbHelper dbHelper = QuateLioApplication.getOperationDataBase(BaseActivity.mBaseContext);
		if (!TextUtils.isEmpty(id)) {
			dbHelper.delete(true, DownloadKeys.VIDEO_DOWN_TAG, "down_id =? ", new String[]{id});
		} else {
			// 未指定id时删除全部记录
			dbHelper.delete(true, DownloadKeys.VIDEO_DOWN_TAG, null, null);
		}
	}

}
