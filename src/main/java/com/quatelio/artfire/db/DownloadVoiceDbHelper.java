/*
 * Stores download records for voice courses, the image resources tied to each course, and a cached
 * artist list in one SQLite file, one table for each. Callers normally go through getInstance;
 * each public method opens the database through the overridden getWritableDatabase, runs one
 * statement or query, copies rows into FileInfo, VoiceResourceBean or DatasBean objects and closes
 * its handle. Download rows are split by their integer state: the downloaded queries select state
 * 2 and the downloading queries select -1, 0 and 1. Resource rows are inserted with a NULL
 * locaPath and move to the set with a path once updateResource writes one, keyed by the row id
 * that only queryResourceNoDownload hands out. The two downloading queries refill the shared
 * AppConfig.fileInfoMap instead of building a new map.
 */
package com.quatelio.artfire.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.voiceCourse.bean.ArtistListBean;
import com.quatelio.artfire.voiceCourse.bean.FileInfo;
import com.quatelio.artfire.voiceCourse.bean.VoiceResourceBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds three tables in one database file: TABLE for per-course download progress, VOICE_RESOURCE
 * for per-course image entries, and ARTIST for the artist list. Every read and write below is a
 * single statement with no explicit transaction, so a failure partway through a multi-step caller
 * flow leaves earlier steps committed.
 */
public class DownloadVoiceDbHelper extends SQLiteOpenHelper {
    /**
     * File name passed to SQLiteOpenHelper; changing it makes the helper open or create a
     * different file, leaving rows in the old one unreachable.
     */
    public static String DOWNLOAD_DANAME = "download.db";
    /**
     * Schema version passed to SQLiteOpenHelper. When it is higher than the version stored in the
     * file, onUpgrade runs with the stored version as oldVersion; its switch ends at case 3, so a
     * later version needs its steps placed after case 3, before the break.
     */
    public static int DB_VERSION = 4;
    public static String TABLE = "download_voice_course";
    /**
     * Handle from the most recent getWritableDatabase call in this class; every method reassigns
     * it before use, so no value carries over from one call to the next.
     */
    private SQLiteDatabase db;
    /**
     * Lazily created by getInstance and kept for the life of the process.
     */
    private static DownloadVoiceDbHelper dbHelper;
    /**
     * Table name used for both create statements and every resource query; the spelling is part of
     * the on-disk schema, so renaming it would orphan existing tables.
     */
    public static String VOICE_RESOURCE = "voice_recource";
    public static String ARTIST = "artist";

    /**
     * Public, so code can still build extra instances beside the one getInstance keeps; each such
     * instance opens the same file.
     */
    public DownloadVoiceDbHelper(Context context) {
        super(context, DOWNLOAD_DANAME, null, DB_VERSION);
    }

    /**
     * Synchronized so two threads calling at once cannot both see null and build two helpers. The
     * context matters only on the first call; later calls return the existing helper and ignore
     * their argument.
     */
    synchronized public static DownloadVoiceDbHelper getInstance(Context context) {
        if (dbHelper == null) {
            dbHelper = new DownloadVoiceDbHelper(context);
        }
        return dbHelper;
    }

    /**
     * Each call takes its own reference on the shared database, so a caller's close only releases
     * that reference and does not close the connection another thread is still using.
     */
    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        SQLiteDatabase database = super.getWritableDatabase();
        database.acquireReference();
        return database;
    }

    /**
     * Runs only when the file does not exist yet, and creates all three tables directly in their
     * version-4 shape. The columns here must match what onUpgrade produces step by step, because
     * the query methods read every column by name and getColumnIndex returns -1 for a missing one.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        //建表
        sqLiteDatabase.execSQL("create table " + TABLE + " (id  INTEGER PRIMARY KEY Autoincrement,courseid varchar," +
                "fileName varchar,url varchar,length integer,finished integer,courseName varchar,duration varchar,state integer," +
                "teacherName varchar, headImgUrl varchar, startTime varchar, filesize varchar, voiceVersion varchar default " +
                "'', resourceVersion varchar default '', columnId varchar)");
        sqLiteDatabase.execSQL("create table " + VOICE_RESOURCE + " (id  INTEGER PRIMARY KEY Autoincrement, " +
                "imgId varchar, courseid varchar, imgUrl varchar, location varchar, locaPath varchar)");
        sqLiteDatabase.execSQL("create table " + ARTIST + " (id INTEGER PRIMARY KEY Autoincrement,pid INTEGER," +
                "oname varchar,cname varchar,icon varchar,birthlocation varchar,title varchar,info varchar)");
    }

    //数据库版本更新时需要调用
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Cases fall through on purpose so an old file gets every later step in order. For
        // oldVersion 2 it creates VOICE_RESOURCE, adds voiceVersion and resourceVersion, then
        // reaches case 3 and adds columnId; for oldVersion 3 only columnId is added. newVersion is
        // not read.
        switch (oldVersion) {
            // From version 1 both TABLE and ARTIST are created here, TABLE without the version and
            // columnId columns, which the following cases then add.
            case 1: //依次升级到后续版本
                sqLiteDatabase.execSQL("create table " + TABLE + " (id  INTEGER PRIMARY KEY Autoincrement,courseid varchar," +
                        "fileName varchar,url varchar,length integer,finished integer,courseName varchar,duration varchar,state integer," +
                        "teacherName varchar, headImgUrl varchar, startTime varchar, filesize varchar)");
                sqLiteDatabase.execSQL("create table " + ARTIST + " (id INTEGER PRIMARY KEY Autoincrement,pid INTEGER," +
                        "oname varchar,cname varchar,icon varchar,birthlocation varchar,title varchar,info varchar)");
            // Both ALTER statements give '' as the default, so rows that existed before the
            // upgrade read back as an empty string rather than NULL for voiceVersion and
            // resourceVersion.
            case 2:
                sqLiteDatabase.execSQL("create table " + VOICE_RESOURCE + " (id  INTEGER PRIMARY KEY Autoincrement," +
                        "imgId varchar, courseid varchar, imgUrl varchar, location varchar, locaPath varchar)");
                sqLiteDatabase.execSQL("ALTER TABLE " + TABLE + " ADD  voiceVersion varchar default ''");
                sqLiteDatabase.execSQL("ALTER TABLE " + TABLE + " ADD  resourceVersion varchar default ''");
            case 3:
                // Rows already present when this runs get columnId '1', so they fall under
                // columnId 1 in queryDownloadingforId, queryDownloadedForId and the grouped
                // counts.
                sqLiteDatabase.execSQL("ALTER TABLE " + TABLE + " ADD  columnId varchar default '1'");
                break;
            default:
                break;
        }
    }

    /**
     * 插入数据
     * @param info
     */
    public void insertData(FileInfo info) {
        // The close at the end of this method releases the reference that getWritableDatabase
        // took, so the pair must stay matched in every method here.
        db = DownloadVoiceDbHelper.this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("courseid", info.getCourseid());
        cv.put("fileName", info.getFileName());
        cv.put("url", info.getUrl());
        cv.put("length", info.getLength());
        cv.put("finished", info.getFinished());
        cv.put("courseName", info.getCourseName());
        cv.put("duration", info.getDuration());
        cv.put("state", info.getState());
        cv.put("headImgUrl", info.getHeadImgUrl());
        cv.put("teacherName", info.getTeacher());
        cv.put("startTime", info.getStartTime());
        cv.put("filesize", info.getFilesize());
        cv.put("voiceVersion", info.getAudioversion());
        cv.put("resourceVersion", info.getTrackversion());
        cv.put("columnId", info.getColumnId());
        // No uniqueness rule exists on courseid, so calling this twice for the same course makes
        // two rows; isExist lets a caller check first.
        db.insert(TABLE, null, cv);
        db.close();
    }

    /**
     * 更新数据
     * @param info
     */
    public void updateData(FileInfo info) {
        // Only progress, location and presenter fields are written; courseName, duration, both
        // version columns and columnId keep their stored values.
        db = DownloadVoiceDbHelper.this.getWritableDatabase();
        ContentValues cv = new ContentValues();

        cv.put("fileName", info.getFileName());
        cv.put("length", info.getLength());
        cv.put("finished", info.getFinished());
        cv.put("state", info.getState());
        cv.put("url", info.getUrl());
        cv.put("headImgUrl", info.getHeadImgUrl());
        cv.put("teacherName", info.getTeacher());
        cv.put("startTime", info.getStartTime());
        cv.put("filesize", info.getFilesize());

        // Matches by courseid, so every row sharing that id is updated; if no row matches, nothing
        // is written and no row is created.
        db.update(TABLE, cv, "courseid = ?", new String[]{info.getCourseid()});
        db.close();
    }

    /**
     * 更新语音包的状态和资源版本
     * @param courseid
     * @param state
     * @param resourceVersion
     */
    public void updateVoiceState(String courseid, String state, String resourceVersion) {
        db = DownloadVoiceDbHelper.this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        // state arrives as a String but the column was declared integer, so SQLite's integer
        // affinity stores numeric text such as "2" as the number 2, which is what lets the state =
        // 2 queries find the row afterwards.
        cv.put("state", state);
        cv.put("resourceVersion", resourceVersion);
        // Same courseid match as updateData: all rows with the id change, and an unknown id
        // changes nothing.
        db.update(TABLE, cv, "courseid = ?", new String[]{courseid});
        db.close();
    }

    /**
     * 删除数据
     * @param couserid
     */
    public void deleteData(String couserid) {
        db = DownloadVoiceDbHelper.this.getWritableDatabase();
        // The cursor only gates the delete and is never read; the delete below runs whether or not
        // a row matched, and deleting zero rows is harmless.
        Cursor cursor = db.query(TABLE, null, "courseid = ?", new String[]{couserid}, null, null, null, null);
        if (cursor != null) {
            // Removes only download rows; image rows in VOICE_RESOURCE for the same course stay
            // until deleteResourceFromVoice is called with the same id.
            db.delete(TABLE, "courseid = ?", new String[]{couserid});
            cursor.close();
        }
        db.close();
    }

    /**
     * 重置数据
     * @param couserid
     */
    public void resetData(String couserid) {
        // Zeroes finished and length for the course but leaves state, url and every other column
        // as they are.
        db = DownloadVoiceDbHelper.this.getWritableDatabase();
        ContentValues cv = new ContentValues();

        cv.put("finished", 0);
        cv.put("length", 0);
        db.update(TABLE, cv, "courseid = ?", new String[]{couserid});
        db.close();
    }

    /**
     * 查询所有正在下载数据
     * @return
     */
    public Map<String, FileInfo> queryAllDownloading() {
        // The shared map is emptied first, so anything holding the map returned by an earlier call
        // sees it cleared and refilled by this call.
        AppConfig.fileInfoMap.clear();
        db = DownloadVoiceDbHelper.this.getWritableDatabase();
        // Only states -1, 0 and 1 are included; a row with any other value, NULL included, appears
        // neither here nor in the state = 2 queries.
        Cursor cursor = db.query(TABLE, null, "state in (-1,0,1)", null, null, null, "id desc", null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String courseid = cursor.getString(cursor.getColumnIndex("courseid"));
                String fileName = cursor.getString(cursor.getColumnIndex("fileName"));
                String url = cursor.getString(cursor.getColumnIndex("url"));
                int length = cursor.getInt(cursor.getColumnIndex("length"));
                int finished = cursor.getInt(cursor.getColumnIndex("finished"));
                String courseName = cursor.getString(cursor.getColumnIndex("courseName"));
                String duration = cursor.getString(cursor.getColumnIndex("duration"));
                int state = cursor.getInt(cursor.getColumnIndex("state"));
                String teacherName = cursor.getString(cursor.getColumnIndex("teacherName"));
                String headImgUrl = cursor.getString(cursor.getColumnIndex("headImgUrl"));
                String startTime = cursor.getString(cursor.getColumnIndex("startTime"));
                String filesize = cursor.getString(cursor.getColumnIndex("filesize"));
                String voiceVersion = cursor.getString(cursor.getColumnIndex("voiceVersion"));
                String resourceVersion = cursor.getString(cursor.getColumnIndex("resourceVersion"));
                String columnId = cursor.getString(cursor.getColumnIndex("columnId"));


                FileInfo info = new FileInfo();
                info.setCourseid(courseid);
                info.setFileName(fileName);
                info.setUrl(url);
                info.setLength(length);
                info.setFinished(finished);
                info.setCourseName(courseName);
                info.setDuration(duration);
                info.setState(state);
                info.setTeacher(teacherName);
                info.setHeadImgUrl(headImgUrl);
                info.setStartTime(startTime);
                info.setFilesize(filesize);
                info.setAudioversion(voiceVersion);
                info.setTrackversion(resourceVersion);
                info.setColumnId(columnId);
                // Keyed by courseid, so duplicate ids collapse to one entry. With rows id 5 and id
                // 3 both for course "a", the "id desc" order puts row 5 first and row 3 then
                // replaces it, leaving the older row in the map.
                AppConfig.fileInfoMap.put(info.getCourseid(), info);
            }
            cursor.close();
            db.close();
        }
        // Returns the same static map object rather than a copy, so the next call to either
        // downloading query changes what the caller holds.
        return AppConfig.fileInfoMap;
    }

    /**
     * 查询所有正在下载数据 根据columnId
     * @return
     */
    public Map<String, FileInfo> queryDownloadingforId(String columnId) {
        // Same shared-map behaviour as queryAllDownloading, narrowed by columnId.
        AppConfig.fileInfoMap.clear();
        db = DownloadVoiceDbHelper.this.getWritableDatabase();
        // String.valueOf on a String parameter means a null columnId is bound as the text "null",
        // which matches only a row whose columnId literally holds that text.
        Cursor cursor = db.query(TABLE, null, "state in (-1,0,1) and columnId = ?", new String[]{String.valueOf(columnId)}, null, null, "id desc", null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String courseid = cursor.getString(cursor.getColumnIndex("courseid"));
                String fileName = cursor.getString(cursor.getColumnIndex("fileName"));
                String url = cursor.getString(cursor.getColumnIndex("url"));
                int length = cursor.getInt(cursor.getColumnIndex("length"));
                int finished = cursor.getInt(cursor.getColumnIndex("finished"));
                String courseName = cursor.getString(cursor.getColumnIndex("courseName"));
                String duration = cursor.getString(cursor.getColumnIndex("duration"));
                int state = cursor.getInt(cursor.getColumnIndex("state"));
                String teacherName = cursor.getString(cursor.getColumnIndex("teacherName"));
                String headImgUrl = cursor.getString(cursor.getColumnIndex("headImgUrl"));
                String startTime = cursor.getString(cursor.getColumnIndex("startTime"));
                String filesize = cursor.getString(cursor.getColumnIndex("filesize"));
                String voiceVersion = cursor.getString(cursor.getColumnIndex("voiceVersion"));
                String resourceVersion = cursor.getString(cursor.getColumnIndex("resourceVersion"));
                String columnID = cursor.getString(cursor.getColumnIndex("columnId"));


                FileInfo info = new FileInfo();
                info.setCourseid(courseid);
                info.setFileName(fileName);
                info.setUrl(url);
                info.setLength(length);
                info.setFinished(finished);
                info.setCourseName(courseName);
                info.setDuration(duration);
                info.setState(state);
                info.setTeacher(teacherName);
                info.setHeadImgUrl(headImgUrl);
                info.setStartTime(startTime);
                info.setFilesize(filesize);
                info.setAudioversion(voiceVersion);
                info.setTrackversion(resourceVersion);
                info.setColumnId(columnID);
                // Duplicate courseids collapse the same way as in queryAllDownloading, with the
                // lowest id winning.
                AppConfig.fileInfoMap.put(info.getCourseid(), info);
            }
            cursor.close();
            db.close();
        }
        return AppConfig.fileInfoMap;
    }

    /**
     * 查询所有下载数据
     * @return
     */
    public List<FileInfo> queryAllDownloaded() {
        // Builds a fresh list on each call, unlike the downloading queries, so results from
        // earlier calls are untouched.
        db = DownloadVoiceDbHelper.this.getWritableDatabase();
        // Selects only state 2, newest id first.
        Cursor cursor = db.query(TABLE, null, "state = 2", null, null, null, "id desc", null);
        List<FileInfo> listData = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String courseid = cursor.getString(cursor.getColumnIndex("courseid"));
                String fileName = cursor.getString(cursor.getColumnIndex("fileName"));
                String url = cursor.getString(cursor.getColumnIndex("url"));
                int length = cursor.getInt(cursor.getColumnIndex("length"));
                int finished = cursor.getInt(cursor.getColumnIndex("finished"));
                String courseName = cursor.getString(cursor.getColumnIndex("courseName"));
                String duration = cursor.getString(cursor.getColumnIndex("duration"));
                int state = cursor.getInt(cursor.getColumnIndex("state"));
                String teacherName = cursor.getString(cursor.getColumnIndex("teacherName"));
                String headImgUrl = cursor.getString(cursor.getColumnIndex("headImgUrl"));
                String startTime = cursor.getString(cursor.getColumnIndex("startTime"));
                String filesize = cursor.getString(cursor.getColumnIndex("filesize"));
                String voiceVersion = cursor.getString(cursor.getColumnIndex("voiceVersion"));
                String resourceVersion = cursor.getString(cursor.getColumnIndex("resourceVersion"));
                String columnId = cursor.getString(cursor.getColumnIndex("columnId"));


                FileInfo info = new FileInfo();
                info.setCourseid(courseid);
                info.setFileName(fileName);
                info.setUrl(url);
                info.setLength(length);
                info.setFinished(finished);
                info.setCourseName(courseName);
                info.setDuration(duration);
                info.setState(state);
                info.setTeacher(teacherName);
                info.setHeadImgUrl(headImgUrl);
                info.setStartTime(startTime);
                info.setFilesize(filesize);
                info.setAudioversion(voiceVersion);
                info.setTrackversion(resourceVersion);
                info.setColumnId(columnId);
                // Every matching row is kept, so a course stored twice appears twice in the list.
                listData.add(info);
            }
            cursor.close();
            db.close();
        }
        return listData;
    }

    /**
     * 查询所有下载数据 根据columnId
     * @return
     */
    public List<FileInfo> queryDownloadedForId(String columnIdd) {
        db = DownloadVoiceDbHelper.this.getWritableDatabase();
        // As in queryDownloadingforId, a null columnIdd is bound as the text "null".
        Cursor cursor = db.query(TABLE, null, "state = 2 and columnId = ?", new String[]{String.valueOf(columnIdd)}, null, null, "id desc", null);
        List<FileInfo> listData = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String courseid = cursor.getString(cursor.getColumnIndex("courseid"));
                String fileName = cursor.getString(cursor.getColumnIndex("fileName"));
                String url = cursor.getString(cursor.getColumnIndex("url"));
                int length = cursor.getInt(cursor.getColumnIndex("length"));
                int finished = cursor.getInt(cursor.getColumnIndex("finished"));
                String courseName = cursor.getString(cursor.getColumnIndex("courseName"));
                String duration = cursor.getString(cursor.getColumnIndex("duration"));
                int state = cursor.getInt(cursor.getColumnIndex("state"));
                String teacherName = cursor.getString(cursor.getColumnIndex("teacherName"));
                String headImgUrl = cursor.getString(cursor.getColumnIndex("headImgUrl"));
                String startTime = cursor.getString(cursor.getColumnIndex("startTime"));
                String filesize = cursor.getString(cursor.getColumnIndex("filesize"));
                String voiceVersion = cursor.getString(cursor.getColumnIndex("voiceVersion"));
                String resourceVersion = cursor.getString(cursor.getColumnIndex("resourceVersion"));
                String columnId = cursor.getString(cursor.getColumnIndex("columnId"));


                FileInfo info = new FileInfo();
                info.setCourseid(courseid);
                info.setFileName(fileName);
                info.setUrl(url);
                info.setLength(length);
                info.setFinished(finished);
                info.setCourseName(courseName);
                info.setDuration(duration);
                info.setState(state);
                info.setTeacher(teacherName);
                info.setHeadImgUrl(headImgUrl);
                info.setStartTime(startTime);
                info.setFilesize(filesize);
                info.setAudioversion(voiceVersion);
                info.setTrackversion(resourceVersion);
                info.setColumnId(columnId);
                listData.add(info);
            }
            cursor.close();
            db.close();
        }
        return listData;
    }
    /**
     * 查询所有  分栏目专辑id进行分组
     * @return
     */
    public List<FileInfo> queryDownloadedGroupby(boolean isDownload) {
        // Returns one FileInfo for each distinct columnId, carrying only the columnId and the
        // number of matching rows; all other fields stay at FileInfo's defaults.
        db = DownloadVoiceDbHelper.this.getWritableDatabase();
        List<FileInfo> listData = new ArrayList<>();
        Cursor cursor;
        if (isDownload) {
            // COUNT(*) is aliased to item_count so the loop can find it by name; the group key
            // columnId is the only other column returned.
            cursor = db.query(TABLE,new String[]{"columnId","COUNT(*) As item_count"}, "state = 2", null, "columnId", null, "id desc", null);
        } else {
            // Under SQL comparison rules a NULL state is neither equal nor unequal to 2, so rows
            // with NULL state are left out of both branches. Unlike the downloading queries, this
            // branch also counts states outside -1 to 1.
            cursor = db.query(TABLE, new String[]{"columnId","COUNT(*) As item_count"}, "state != 2", null, "columnId", null, "id desc", null);
        }

        while (cursor.moveToNext()) {
            FileInfo info = new FileInfo();
            info.setColumnId(cursor.getString(cursor.getColumnIndex("columnId")));
            // The count is read with getString, so SQLite converts the integer to text, e.g. 3
            // becomes "3".
            info.setCount(cursor.getString(cursor.getColumnIndex("item_count")));
            listData.add(info);
        }
        cursor.close();

        db.close();
        return listData;
    }
    /**
     * 查找指定id数据
     * @param courseid
     * @return
     */
    public FileInfo queryFromCourseid(String courseid) {
        // Returns null when no row has this courseid; callers must check before use.
        db = DownloadVoiceDbHelper.this.getWritableDatabase();
        Cursor cursor = db.query(TABLE, null, "courseid = ?", new String[]{courseid}, null, null, null, null);
        FileInfo info = null;
        if (cursor != null) {
            // Each row overwrites info, so with duplicate courseids the result is whichever row
            // the cursor yields last; the query gives no order, so which one that is is not fixed.
            while (cursor.moveToNext()) {
                info = new FileInfo();
                String courseId = cursor.getString(cursor.getColumnIndex("courseid"));
                String fileName = cursor.getString(cursor.getColumnIndex("fileName"));
                String url = cursor.getString(cursor.getColumnIndex("url"));
                int length = cursor.getInt(cursor.getColumnIndex("length"));
                int finished = cursor.getInt(cursor.getColumnIndex("finished"));
                String courseName = cursor.getString(cursor.getColumnIndex("courseName"));
                String duration = cursor.getString(cursor.getColumnIndex("duration"));
                int state = cursor.getInt(cursor.getColumnIndex("state"));
                String teacherName = cursor.getString(cursor.getColumnIndex("teacherName"));
                String headImgUrl = cursor.getString(cursor.getColumnIndex("headImgUrl"));
                String startTime = cursor.getString(cursor.getColumnIndex("startTime"));
                String filesize = cursor.getString(cursor.getColumnIndex("filesize"));
                String voiceVersion = cursor.getString(cursor.getColumnIndex("voiceVersion"));
                String resourceVersion = cursor.getString(cursor.getColumnIndex("resourceVersion"));
                String columnId = cursor.getString(cursor.getColumnIndex("columnId"));


                info.setCourseid(courseId);
                info.setFileName(fileName);
                info.setUrl(url);
                info.setLength(length);
                info.setFinished(finished);
                info.setCourseName(courseName);
                info.setDuration(duration);
                info.setState(state);
                info.setTeacher(teacherName);
                info.setHeadImgUrl(headImgUrl);
                info.setStartTime(startTime);
                info.setFilesize(filesize);
                info.setAudioversion(voiceVersion);
                info.setTrackversion(resourceVersion);
                info.setColumnId(columnId);
            }
            cursor.close();
        }
        db.close();
        return info;
    }

    /**
     * 查询这个课程是否存在
     * @param info
     * @return
     */
    public boolean isExist(FileInfo info) {
        // True when at least one row has the course's id, whatever its state.
        db = DownloadVoiceDbHelper.this.getWritableDatabase();
        Cursor cursor = db.query(TABLE, null, "courseid = ?", new String[]{info.getCourseid()}, null, null, null, null);
        // moveToNext on a fresh cursor succeeds only if the result has a first row, so this is the
        // existence test.
        boolean moveToFirst = cursor.moveToNext();
        cursor.close();
        db.close();
        return moveToFirst;
    }

    /**
     * True only when the course has a row in state 2; a row that is still in progress yields
     * false.
     */
    public boolean isExistAndDownload(String couserid) {
        db = DownloadVoiceDbHelper.this.getWritableDatabase();
        Cursor cursor = db.query(TABLE, null, "courseid = ? and state = 2", new String[]{couserid}, null, null, null, null);
        boolean moveToFirst = cursor.moveToNext();
        cursor.close();
        db.close();
        return moveToFirst;
    }

    /**
     * 插入从语音包数据
     * @param resourceBean
     */
    public void insertResource(VoiceResourceBean resourceBean) {
        // locaPath is not set, so the new row stores NULL there and is picked up by
        // queryResourceNotDownload and queryResourceNoDownload until updateResource writes a path.
        db = DownloadVoiceDbHelper.this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("courseid", resourceBean.getCourseid());
        cv.put("imgUrl", resourceBean.getImgUrl());
        cv.put("location", resourceBean.getLocation());
        cv.put("imgId", resourceBean.getImgId());
        // No check for an existing row with the same imgId or courseid, so repeated inserts
        // duplicate entries; isExistResource answers whether a course already has any.
        db.insert(VOICE_RESOURCE, null, cv);
        db.close();
    }

    /**
     * 更新
     * @param id
     * @param path
     */
    public void updateResource(String id, String path) {
        // id is the table's autoincrement row id, the value queryResourceNoDownload puts into
        // VoiceResourceBean.setId.
        db = DownloadVoiceDbHelper.this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("locaPath", path);
        // The column has integer affinity, so SQLite converts the numeric text id before
        // comparing, e.g. "12" matches row 12. Any non-null path, the empty string included, moves
        // the row out of the IS NULL queries.
        db.update(VOICE_RESOURCE, cv, "id = ?", new String[]{id});
        db.close();
    }

    /**查询所有从语音包数据
     * @param courseid
     * @return
     */
    public List<VoiceResourceBean> queryResourceFromVoice(String courseid) {
        // Returns every image row for the course whatever its locaPath, newest id first; the row
        // id is not copied into the beans.
        db = DownloadVoiceDbHelper.this.getWritableDatabase();
        Cursor cursor = db.query(VOICE_RESOURCE, null, "courseid = ?", new String[]{courseid}, null, null, "id desc", null);
        List<VoiceResourceBean> listData = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                VoiceResourceBean resourceBean = new VoiceResourceBean();
                String courseId = cursor.getString(cursor.getColumnIndex("courseid"));
                String imgUrl = cursor.getString(cursor.getColumnIndex("imgUrl"));
                String location = cursor.getString(cursor.getColumnIndex("location"));
                String locaPath = cursor.getString(cursor.getColumnIndex("locaPath"));
                String imgId = cursor.getString(cursor.getColumnIndex("imgId"));

                resourceBean.setCourseid(courseId);
                resourceBean.setImgUrl(imgUrl);
                resourceBean.setLocation(location);
                resourceBean.setLocaPath(locaPath);
                resourceBean.setImgId(imgId);
                listData.add(resourceBean);
            }
            cursor.close();
            db.close();
        }
        return listData;
    }

    /**
     * 查询没有本地地址的资源
     * @param courseid
     * @return
     */
    public List<VoiceResourceBean> queryResourceNotDownload(String courseid) {
        db = DownloadVoiceDbHelper.this.getWritableDatabase();
        // Same filter as queryResourceNoDownload, but this version copies locaPath, which is
        // always null here, and not the row id, so its results cannot be passed to updateResource.
        Cursor cursor = db.query(VOICE_RESOURCE, null, "courseid = ? and locaPath IS NULL", new String[]{courseid}, null, null, "id desc", null);
        List<VoiceResourceBean> listData = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                VoiceResourceBean resourceBean = new VoiceResourceBean();
                String courseId = cursor.getString(cursor.getColumnIndex("courseid"));
                String imgUrl = cursor.getString(cursor.getColumnIndex("imgUrl"));
                String location = cursor.getString(cursor.getColumnIndex("location"));
                String imgId = cursor.getString(cursor.getColumnIndex("imgId"));
                String locPath = cursor.getString(cursor.getColumnIndex("locaPath"));

                resourceBean.setCourseid(courseId);
                resourceBean.setImgUrl(imgUrl);
                resourceBean.setLocation(location);
                resourceBean.setImgId(imgId);
                resourceBean.setLocaPath(locPath);
                listData.add(resourceBean);
            }
            cursor.close();
            db.close();
        }
        return listData;
    }
    /**
     * 查询有本地地址的资源
     * @param courseid
     * @return
     */
    public List<VoiceResourceBean> queryResourceDownload(String courseid) {
        db = DownloadVoiceDbHelper.this.getWritableDatabase();
        // Rows whose locaPath was set by updateResource, newest first; the row id is not copied.
        Cursor cursor = db.query(VOICE_RESOURCE, null, "courseid = ? and locaPath IS NOT NULL", new String[]{courseid}, null, null, "id desc", null);
        List<VoiceResourceBean> listData = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                VoiceResourceBean resourceBean = new VoiceResourceBean();
                String courseId = cursor.getString(cursor.getColumnIndex("courseid"));
                String imgUrl = cursor.getString(cursor.getColumnIndex("imgUrl"));
                String location = cursor.getString(cursor.getColumnIndex("location"));
                String imgId = cursor.getString(cursor.getColumnIndex("imgId"));
                String locPath = cursor.getString(cursor.getColumnIndex("locaPath"));

                resourceBean.setCourseid(courseId);
                resourceBean.setImgUrl(imgUrl);
                resourceBean.setLocation(location);
                resourceBean.setImgId(imgId);
                resourceBean.setLocaPath(locPath);
                listData.add(resourceBean);
            }
            cursor.close();
            db.close();
        }
        return listData;
    }
    /**
     * 查询没有本地地址的资源
     * @param courseid
     * @return
     */
    public List<VoiceResourceBean> queryResourceNoDownload(String courseid) {
        db = DownloadVoiceDbHelper.this.getWritableDatabase();
        // Same filter as queryResourceNotDownload; this is the variant that carries the row id, so
        // it is the one to use before calling updateResource.
        Cursor cursor = db.query(VOICE_RESOURCE, null, "courseid = ? and locaPath IS NULL", new String[]{courseid}, null, null, "id desc", null);
        List<VoiceResourceBean> listData = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                VoiceResourceBean resourceBean = new VoiceResourceBean();
                // The integer id is turned into a String with id + "" because both setId and
                // updateResource take text, e.g. 12 becomes "12".
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                String courseId = cursor.getString(cursor.getColumnIndex("courseid"));
                String imgUrl = cursor.getString(cursor.getColumnIndex("imgUrl"));
                String location = cursor.getString(cursor.getColumnIndex("location"));
                String imgId = cursor.getString(cursor.getColumnIndex("imgId"));

                resourceBean.setId(id+"");
                resourceBean.setCourseid(courseId);
                resourceBean.setImgUrl(imgUrl);
                resourceBean.setLocation(location);
                resourceBean.setImgId(imgId);
                listData.add(resourceBean);
            }
            cursor.close();
            db.close();
        }
        return listData;
    }
    /**
     * 根据下载的语音包Id删除资源记录
     * @param courseid
     */
    public void deleteResourceFromVoice(String courseid){
        db = DownloadVoiceDbHelper.this.getWritableDatabase();
        // Removes every image row for the course; download rows in TABLE are not touched and need
        // deleteData.
        db.delete(VOICE_RESOURCE, "courseid = ?", new String[]{courseid});
        db.close();
    }

    /**
     * 查询该语音包的资源是否已存在
     * @param courseid
     * @return
     */
    public boolean isExistResource(String courseid){
        db = DownloadVoiceDbHelper.this.getWritableDatabase();
        Cursor cursor = db.query(VOICE_RESOURCE, null, "courseid = ?", new String[]{courseid}, null, null, null, null);
        // True when the course has at least one image row, downloaded or not.
        boolean moveToFirst = cursor.moveToNext();
        cursor.close();
        db.close();
        return moveToFirst;
    }

    /**插入艺人数据
     * @param datasBean
     */
    public void insertArtData(ArtistListBean.AppendDataBean.ListBean.DatasBean datasBean){
        // Each call adds one row with no duplicate check on pid, so reloading the list without
        // delArtData first would double it.
        db = DownloadVoiceDbHelper.this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("pid", datasBean.getPid());
        cv.put("oname", datasBean.getOname());
        cv.put("cname", datasBean.getCname());
        cv.put("icon", datasBean.getIcon());
        cv.put("birthlocation", datasBean.getBirthlocation());
        cv.put("title", datasBean.getTitle());
        // info is always stored as an empty string, and neither artist query reads the column
        // back.
        cv.put("info", "");
        db.insert(ARTIST, null, cv);
        db.close();
    }

    /**
     * 删除所有艺人数据
     */
    public void delArtData(){
        db = DownloadVoiceDbHelper.this.getWritableDatabase();
        // Clears all artist rows. With AUTOINCREMENT SQLite does not reuse ids, so rows inserted
        // afterwards get ids above the deleted ones and the "id asc" order in queryAllArt still
        // follows insertion order.
        db.delete(ARTIST,null,null);
        db.close();
    }

    /**
     * 查询所有艺人数据
     */
    public List<ArtistListBean.AppendDataBean.ListBean.DatasBean> queryAllArt(){
        db = DownloadVoiceDbHelper.this.getWritableDatabase();
        // "id asc" returns artists in the order insertArtData added them.
        Cursor cursor = db.query(ARTIST, null, null, null, null, null, "id asc", null);
        List<ArtistListBean.AppendDataBean.ListBean.DatasBean> listData = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                ArtistListBean.AppendDataBean.ListBean.DatasBean data = new ArtistListBean.AppendDataBean.ListBean.DatasBean();
                int pid = cursor.getInt(cursor.getColumnIndex("pid"));
                String oname = cursor.getString(cursor.getColumnIndex("oname"));
                String cname = cursor.getString(cursor.getColumnIndex("cname"));
                String icon = cursor.getString(cursor.getColumnIndex("icon"));
                String birth = cursor.getString(cursor.getColumnIndex("birthlocation"));
                String title = cursor.getString(cursor.getColumnIndex("title"));

                data.setPid(pid);
                data.setOname(oname);
                data.setCname(cname);
                data.setIcon(icon);
                data.setBirthlocation(birth);
                data.setTitle(title);

                listData.add(data);
            }
            cursor.close();
            db.close();
        }
        return listData;
    }

    /**
     * 查询艺人数据
     *
     * @param queryCname
     */
    public List<ArtistListBean.AppendDataBean.ListBean.DatasBean> queryArtData(String queryCname){
        // Matches any artist whose cname contains queryCname; a null queryCname becomes the text
        // "null" through string concatenation.
        db = DownloadVoiceDbHelper.this.getWritableDatabase();
        String sql = "select * from " + ARTIST + " where cname like ?;";
        // The search text is bound as a parameter, so quotes in it cannot change the SQL, but %
        // and _ inside it still act as LIKE wildcards. SQLite's LIKE ignores case only for ASCII
        // letters, so "ab" matches "xABy", while other scripts must match exactly.
        Cursor cursor = db.rawQuery(sql,new String[]{"%" + queryCname + "%"});
        List<ArtistListBean.AppendDataBean.ListBean.DatasBean> listData = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                ArtistListBean.AppendDataBean.ListBean.DatasBean data = new ArtistListBean.AppendDataBean.ListBean.DatasBean();
                int pid = cursor.getInt(cursor.getColumnIndex("pid"));
                String oname = cursor.getString(cursor.getColumnIndex("oname"));
                String cname = cursor.getString(cursor.getColumnIndex("cname"));
                String icon = cursor.getString(cursor.getColumnIndex("icon"));
                String birth = cursor.getString(cursor.getColumnIndex("birthlocation"));
                String title = cursor.getString(cursor.getColumnIndex("title"));

                data.setPid(pid);
                data.setOname(oname);
                data.setCname(cname);
                data.setIcon(icon);
                data.setBirthlocation(birth);
                data.setTitle(title);

                listData.add(data);
            }
            cursor.close();
            db.close();
        }
        return listData;
    }
}
