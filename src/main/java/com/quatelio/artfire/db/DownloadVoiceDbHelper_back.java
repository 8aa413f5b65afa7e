/*
 * Stores voice-course download records, their image resources and an artist list in one SQLite
 * database file, reached through the shared helper that getInstance returns. Download rows are
 * looked up by courseid rather than by their autoincrement id. Callers insert a FileInfo row,
 * update its progress and state by courseid, and read rows back split by state: -1, 0 and 1 come
 * from queryAllDownloading, and 2 comes from queryAllDownloaded and isExistAndDownload. Image rows
 * for a course start with a null locaPath until updateResource fills it in, so the IS NULL and IS
 * NOT NULL queries split them into pending and stored images. The data methods open the writable
 * database into the shared db field and close it again within the same call.
 */
package com.quatelio.artfire.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.quatelio.artfire.global.Globals;
import com.quatelio.artfire.voiceCourse.bean.ArtistListBean;
import com.quatelio.artfire.voiceCourse.bean.FileInfo;
import com.quatelio.artfire.voiceCourse.bean.VoiceResourceBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DownloadVoiceDbHelper_back extends SQLiteOpenHelper {

    /**
     * Single instance handed out by getInstance. It is created on the first call, and no code in
     * this class ever resets it.
     */
    private static DownloadVoiceDbHelper_back dbHelper;

    /**
     * Database file name passed to SQLiteOpenHelper. All three tables live in this one file.
     */
    public static String DOWNLOAD_DANAME = "download.db";

    /**
     * Download table. Every update, delete and lookup here matches its rows by courseid, never by
     * the autoincrement id.
     */
    public static String TABLE = "download_voice_course";
    /**
     * Image table. It is linked to download rows only through an equal courseid value; nothing
     * deletes or updates the two tables together.
     */
    public static String VOICE_RESOURCE = "voice_recource";
    public static String ARTIST = "artist";
    /**
     * Schema version. Raising it makes SQLiteOpenHelper call onUpgrade with the old number, so a
     * new step must go into that switch, and the same change must go into onCreate.
     */
    public static int DB_VERSION = 4;

    /**
     * Handle from the most recent call. Each method reassigns it from getWritableDatabase and
     * closes it before finishing, so it is not meant to be used between calls.
     */
    private SQLiteDatabase db;

    /**
     * Passes the file name and version to SQLiteOpenHelper with the default cursor factory. The
     * file is not opened or created until the first getWritableDatabase call.
     */
    public DownloadVoiceDbHelper_back(Context context) {
        super(context, DOWNLOAD_DANAME, null, DB_VERSION);
    }

    /**
     * Lazy singleton guarded by the class lock, so two threads cannot both build an instance. The
     * context from the first call is the one used, and contexts passed later are ignored.
     */
    public static synchronized DownloadVoiceDbHelper_back getInstance(Context context) {
        if (dbHelper == null) {
            dbHelper = new DownloadVoiceDbHelper_back(context);
        }
        return dbHelper;
    }

    /**
     * Runs only when the database file does not exist yet. It builds the version 4 schema
     * directly, so its column names must stay the same as those onUpgrade reaches starting from
     * version 1.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        // The state, length and finished columns are integers. voiceVersion and resourceVersion
        // default to an empty string when an insert leaves them out. columnId has no default, so
        // it is null unless insertData supplies it.
        String sql = "create table " + TABLE +
                " (id  INTEGER PRIMARY KEY Autoincrement," +
                "courseid varchar," +
                "fileName varchar," +
                "url varchar," +
                "length integer," +
                "finished integer," +
                "courseName varchar," +
                "duration varchar," +
                "state integer," +
                "teacherName varchar, " +
                "headImgUrl varchar, " +
                "startTime varchar, " +
                "filesize varchar, " +
                "voiceVersion varchar default '', " +
                "resourceVersion varchar default '', " +
                "columnId varchar)";
        db.execSQL(sql);

        // locaPath is never set by insertResource, so each image row starts with null there. The
        // NULL checks in the resource queries depend on that.
        String res_sql = "create table " + VOICE_RESOURCE + " (id  INTEGER PRIMARY KEY Autoincrement, imgId varchar, courseid varchar, imgUrl varchar, location varchar, locaPath varchar)";
        db.execSQL(res_sql);

        // Artist table. Its info column is written by insertArtData but read by no method here.
        String artSql = "create table " + ARTIST +
                " (id INTEGER PRIMARY KEY Autoincrement," +
                "pid INTEGER," +
                "oname varchar," +
                "cname varchar," +
                "icon varchar," +
                "birthlocation varchar," +
                "title varchar," +
                "info varchar)";
        db.execSQL(artSql);
    }

    /**
     * Brings an older file up step by step, one schema change per old version, until it matches
     * what onCreate builds.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // The cases fall through. A file at version 1 runs steps 1, 2 and 3; version 2 runs 2 and
        // 3; version 3 runs only 3, which ends with the break. Any other oldVersion matches no
        // case and leaves the schema unchanged.
        switch (oldVersion) {
            case 1:
                // Step 1 creates the download table without voiceVersion, resourceVersion and
                // columnId. The ALTER statements in the next two cases add those columns, giving
                // the same column names as onCreate.
                String sql = "create table " + TABLE +
                        " (id  INTEGER PRIMARY KEY Autoincrement," +
                        "courseid varchar," +
                        "fileName varchar," +
                        "url varchar," +
                        "length integer," +
                        "finished integer," +
                        "courseName varchar," +
                        "duration varchar," +
                        "state integer," +
                        "teacherName varchar, " +
                        "headImgUrl varchar, " +
                        "startTime varchar, " +
                        "filesize varchar)";
                db.execSQL(sql);

                // The artist table is also created in step 1, so a version 1 file gets it before
                // the image table is added in step 2.
                String artSql = "create table " + ARTIST +
                        " (id INTEGER PRIMARY KEY Autoincrement," +
                        "pid INTEGER," +
                        "oname varchar," +
                        "cname varchar," +
                        "icon varchar," +
                        "birthlocation varchar," +
                        "title varchar," +
                        "info varchar)";
                db.execSQL(artSql);
            case 2:
                // The image table gets the same columns here as in onCreate, including the
                // locaPath column that starts null.
                String res_sql = "create table " + VOICE_RESOURCE + " (id  INTEGER PRIMARY KEY Autoincrement,imgId varchar, courseid varchar, imgUrl varchar, location varchar, locaPath varchar)";
                db.execSQL(res_sql);

                // ALTER TABLE ADD appends the column at the end of the table. Rows that already
                // exist take the default, an empty string.
                String add1 = "ALTER TABLE " + TABLE + " ADD  voiceVersion varchar default ''";
                String add2 = "ALTER TABLE " + TABLE + " ADD  resourceVersion varchar default ''";
                db.execSQL(add1);
                db.execSQL(add2);
            case 3:
                // Rows that already exist get '1' as columnId. A table built by onCreate has no
                // default for this column, so there it stays null unless an insert supplies a
                // value.
                String add3 = "ALTER TABLE " + TABLE + " ADD  columnId varchar default '1'";
                db.execSQL(add3);
                break;
        }
    }

    /**
     * Adds a row on every call and does not look for an existing courseid first. isExist is the
     * method that reports whether a courseid is already present, and duplicate courseids would all
     * be touched by the update and delete methods.
     */
    public void insertData(FileInfo fileInfo) {
        db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("courseid", fileInfo.getCourseid());
        values.put("fileName", fileInfo.getFileName());
        values.put("url", fileInfo.getUrl());
        values.put("length", fileInfo.getLength());
        values.put("finished", fileInfo.getFinished());
        values.put("courseName", fileInfo.getCourseName());
        values.put("duration", fileInfo.getDuration());
        values.put("state", fileInfo.getState());
        values.put("headImgUrl", fileInfo.getHeadImgUrl());
        values.put("teacherName", fileInfo.getTeacher());
        values.put("startTime", fileInfo.getStartTime());
        values.put("filesize", fileInfo.getFilesize());
        // The bean's audio version fills voiceVersion and its track version fills resourceVersion.
        // The three FileInfo readers map these columns back the same way.
        values.put("voiceVersion", fileInfo.getAudioversion());
        values.put("resourceVersion", fileInfo.getTrackversion());
        values.put("columnId", fileInfo.getColumnId());
        db.insert(TABLE, null, values);
        db.close();
    }

    /**
     * Rewrites the progress and file fields of every row with this courseid. courseName, duration,
     * both version columns and columnId keep their old values. If no row matches, update changes
     * nothing and no row is added.
     */
    public void updateData(FileInfo fileInfo) {
        db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("fileName", fileInfo.getFileName());
        values.put("length", fileInfo.getLength());
        values.put("finished", fileInfo.getFinished());
        values.put("state", fileInfo.getState());
        values.put("url", fileInfo.getUrl());
        values.put("headImgUrl", fileInfo.getHeadImgUrl());
        values.put("teacherName", fileInfo.getTeacher());
        values.put("startTime", fileInfo.getStartTime());
        values.put("filesize", fileInfo.getFilesize());
        db.update(TABLE, values, "courseid = ?", new String[]{fileInfo.getCourseid()});
        db.close();
    }

    /**
     * state arrives as text, but the state column has integer affinity, so a numeric string such
     * as "2" is stored as the integer 2 and then matches the state = 2 filters. Setting 2 moves
     * the course from queryAllDownloading's results to queryAllDownloaded's.
     */
    public void updateVoiceState(String courseid, String state, String res_version) {
        db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("state", state);
        values.put("resourceVersion", res_version);
        db.update(TABLE, values, "courseid = ?", new String[]{courseid});
        db.close();
    }

    /**
     * Removes every download row with this courseid. Image rows for the same courseid stay in
     * place until deleteResourceFromVoice is called.
     */
    public void deleteData(String courseid) {
        db = this.getWritableDatabase();
        // The delete runs whenever the query returns a cursor, even one with no rows. A delete
        // that matches nothing removes nothing.
        Cursor cursor = db.query(TABLE, null, "courseid = ?", new String[]{courseid}, null, null, null, null);
        if (cursor != null) {
            db.delete(TABLE, "courseid = ?", new String[]{courseid});
            cursor.close();
        }
        db.close();
    }

    /**
     * Sets finished and length back to 0 for the course and leaves state, url and every other
     * column as they are. Progress restarts from zero while the row stays in the same state list.
     */
    public void resetData(String courseid) {
        db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("finished", 0);
        values.put("length", 0);
        db.update(TABLE, values, "courseid = ?", new String[]{courseid});
        db.close();
    }

    /**
     * Rebuilds the shared Globals.infoMap from rows in state -1, 0 or 1 and returns that same map,
     * not a new one. A later call clears the map an earlier caller may still be holding.
     */
    public Map<String, FileInfo> queryAllDownloading() {
        // Clearing first drops courses that have since moved to state 2 or been deleted, so the
        // map holds only what this query finds.
        Globals.infoMap.clear();
        db = this.getWritableDatabase();
        // id desc puts the newest rows first. Because the map is keyed by courseid, the last put
        // wins for a shared courseid: rows with ids 5 and 3 and the same courseid put 5 first,
        // then 3 replaces it, so the older row is kept.
        Cursor cursor = db.query(TABLE, null, "state in (-1,0,1)", null, null, null, "id desc", null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                FileInfo fileInfo = new FileInfo();
                // Every column read here exists both in a table built by onCreate and in one
                // upgraded from version 1.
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

                fileInfo.setCourseid(courseid);
                fileInfo.setFileName(fileName);
                fileInfo.setUrl(url);
                fileInfo.setLength(length);
                fileInfo.setFinished(finished);
                fileInfo.setCourseName(courseName);
                fileInfo.setDuration(duration);
                fileInfo.setState(state);
                fileInfo.setTeacher(teacherName);
                fileInfo.setHeadImgUrl(headImgUrl);
                fileInfo.setStartTime(startTime);
                fileInfo.setFilesize(filesize);
                fileInfo.setAudioversion(voiceVersion);
                fileInfo.setTrackversion(resourceVersion);
                fileInfo.setColumnId(columnId);
                Globals.infoMap.put(fileInfo.getCourseid(), fileInfo);
            }
            cursor.close();
            db.close();
        }
        return Globals.infoMap;
    }

    /**
     * Returns rows in state 2, newest first, each as a new FileInfo in a new list. With no
     * matching rows the list is empty, not null.
     */
    public List<FileInfo> queryAllDownloaded() {
        db = this.getWritableDatabase();
        Cursor cursor = db.query(TABLE, null, "state = 2", null, null, null, "id desc", null);
        List<FileInfo> list = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                FileInfo fileInfo = new FileInfo();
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

                fileInfo.setCourseid(courseid);
                fileInfo.setFileName(fileName);
                fileInfo.setUrl(url);
                fileInfo.setLength(length);
                fileInfo.setFinished(finished);
                fileInfo.setCourseName(courseName);
                fileInfo.setDuration(duration);
                fileInfo.setState(state);
                fileInfo.setTeacher(teacherName);
                fileInfo.setHeadImgUrl(headImgUrl);
                fileInfo.setStartTime(startTime);
                fileInfo.setFilesize(filesize);
                fileInfo.setAudioversion(voiceVersion);
                fileInfo.setTrackversion(resourceVersion);
                fileInfo.setColumnId(columnId);
                list.add(fileInfo);
            }
            cursor.close();
            db.close();
        }
        return list;
    }

    /**
     * 根据courseid查找对应下载的信息
     *
     * @param courseid
     * @return
     */
    public FileInfo queryFromCourseid(String courseid) {
        // Returns null when no row has this courseid. When several rows share it, each pass of the
        // loop replaces fileInfo, so the one returned is the last row the cursor yields.
        db = this.getWritableDatabase();
        Cursor cursor = db.query(TABLE, null, "courseid = ?", new String[]{courseid}, null, null, null, null);
        FileInfo fileInfo = null;
        if (cursor != null) {
            while (cursor.moveToNext()) {
                fileInfo = new FileInfo();
                String courseid1 = cursor.getString(cursor.getColumnIndex("courseid"));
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

                fileInfo.setCourseid(courseid1);
                fileInfo.setFileName(fileName);
                fileInfo.setUrl(url);
                fileInfo.setLength(length);
                fileInfo.setFinished(finished);
                fileInfo.setCourseName(courseName);
                fileInfo.setDuration(duration);
                fileInfo.setState(state);
                fileInfo.setTeacher(teacherName);
                fileInfo.setHeadImgUrl(headImgUrl);
                fileInfo.setStartTime(startTime);
                fileInfo.setFilesize(filesize);
                fileInfo.setAudioversion(voiceVersion);
                fileInfo.setTrackversion(resourceVersion);
                fileInfo.setColumnId(columnId);
            }
            cursor.close();
        }
        // The database is closed here whether or not a cursor was returned.
        db.close();
        return fileInfo;
    }

    /**
     * moveToNext returns true only when the cursor has at least one row, so this checks existence
     * by courseid without reading any column.
     */
    public boolean isExist(FileInfo fileInfo) {
        db = this.getWritableDatabase();
        Cursor cursor = db.query(TABLE, null, "courseid = ?", new String[]{fileInfo.getCourseid()}, null, null, null, null);
        boolean result = cursor.moveToNext();
        cursor.close();
        db.close();
        return result;
    }

    /**
     * Returns true only when a row for the course also has state 2. A course still at -1, 0 or 1
     * gives false, the same as a missing course.
     */
    public boolean isExistAndDownload(String courseId) {
        db = this.getWritableDatabase();
        Cursor cursor = db.query(TABLE, null, "courseid = ? and state = 2", new String[]{courseId}, null, null, null, null);
        boolean result = cursor.moveToNext();
        cursor.close();
        db.close();
        return result;
    }

    /**
     * 插入图片
     *
     * @param bean
     */
    public void insertResource(VoiceResourceBean bean) {
        // locaPath is left out, so the new row starts as null. It shows up in
        // queryResourceNotDownload and queryResourceNoDownload until updateResource fills it in.
        db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("courseid", bean.getCourseid());
        values.put("imgUrl", bean.getImgUrl());
        values.put("location", bean.getLocation());
        values.put("imgId", bean.getImgId());
        db.insert(VOICE_RESOURCE, null, values);
        db.close();
    }

    /**
     * 更新图片
     *
     * @param id
     * @param locaPath
     */
    public void updateResource(String id, String locaPath) {
        // Matches by the image table's own autoincrement id, not by courseid. The id string is the
        // one queryResourceNoDownload puts in each bean; for example, row 7 becomes "7".
        db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("locaPath", locaPath);
        // Once locaPath is non-null, even as an empty string, which SQL does not treat as NULL,
        // the row moves from the pending queries to queryResourceDownload.
        db.update(VOICE_RESOURCE, values, "id = ?", new String[]{id});
        db.close();
    }

    /**
     * 根据音频id查找对应的图片
     *
     * @param courseid
     * @return
     */
    public List<VoiceResourceBean> queryResourceFromVoice(String courseid) {
        // Returns every image row of the course, pending and stored alike, newest first. These
        // beans carry locaPath but no id.
        db = this.getWritableDatabase();
        Cursor cursor = db.query(VOICE_RESOURCE, null, "courseid = ?", new String[]{courseid}, null, null, "id desc", null);
        List<VoiceResourceBean> list = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                VoiceResourceBean resourceBean = new VoiceResourceBean();
                String courseid1 = cursor.getString(cursor.getColumnIndex("courseid"));
                String imgUrl = cursor.getString(cursor.getColumnIndex("imgUrl"));
                String location = cursor.getString(cursor.getColumnIndex("location"));
                String locaPath = cursor.getString(cursor.getColumnIndex("locaPath"));
                String imgId = cursor.getString(cursor.getColumnIndex("imgId"));

                resourceBean.setCourseid(courseid1);
                resourceBean.setImgUrl(imgUrl);
                resourceBean.setLocation(location);
                resourceBean.setLocaPath(locaPath);
                resourceBean.setImgId(imgId);
                list.add(resourceBean);
            }
            cursor.close();
            db.close();
        }
        return list;
    }

    /**
     * 根据音频id查找对应的未下载的图片
     *
     * @param courseid
     * @return
     */
    public List<VoiceResourceBean> queryResourceNotDownload(String courseid) {
        db = this.getWritableDatabase();
        // Because of the IS NULL filter, the locaPath read back is null on every bean. The beans
        // carry no id, so they cannot be passed to updateResource, whereas those from
        // queryResourceNoDownload can.
        Cursor cursor = db.query(VOICE_RESOURCE, null, "courseid = ? and locaPath IS NULL", new String[]{courseid}, null, null, "id desc", null);
        List<VoiceResourceBean> list = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                VoiceResourceBean resourceBean = new VoiceResourceBean();
                String courseid1 = cursor.getString(cursor.getColumnIndex("courseid"));
                String imgUrl = cursor.getString(cursor.getColumnIndex("imgUrl"));
                String location = cursor.getString(cursor.getColumnIndex("location"));
                String imgId = cursor.getString(cursor.getColumnIndex("imgId"));
                String locaPath = cursor.getString(cursor.getColumnIndex("locaPath"));

                resourceBean.setCourseid(courseid1);
                resourceBean.setImgUrl(imgUrl);
                resourceBean.setLocation(location);
                resourceBean.setImgId(imgId);
                resourceBean.setLocaPath(locaPath);
                list.add(resourceBean);
            }
            cursor.close();
            db.close();
        }
        return list;
    }

    /**
     * 根据音频id查找对应的已下载的图片
     *
     * @param courseid
     * @return
     */
    public List<VoiceResourceBean> queryResourceDownload(String courseid) {
        db = this.getWritableDatabase();
        // Returns only the images whose locaPath has been set through updateResource, newest
        // first.
        Cursor cursor = db.query(VOICE_RESOURCE, null, "courseid = ? and locaPath IS NOT NULL", new String[]{courseid}, null, null, "id desc", null);
        List<VoiceResourceBean> list = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                VoiceResourceBean resourceBean = new VoiceResourceBean();
                String courseid1 = cursor.getString(cursor.getColumnIndex("courseid"));
                String imgUrl = cursor.getString(cursor.getColumnIndex("imgUrl"));
                String location = cursor.getString(cursor.getColumnIndex("location"));
                String imgId = cursor.getString(cursor.getColumnIndex("imgId"));
                String locaPath = cursor.getString(cursor.getColumnIndex("locaPath"));

                resourceBean.setCourseid(courseid1);
                resourceBean.setImgUrl(imgUrl);
                resourceBean.setLocation(location);
                resourceBean.setImgId(imgId);
                resourceBean.setLocaPath(locaPath);
                list.add(resourceBean);
            }
            cursor.close();
            db.close();
        }
        return list;
    }

    /**
     * 根据音频id查找对应的未下载的图片(含id)
     *
     * @param courseid
     * @return
     */
    public List<VoiceResourceBean> queryResourceNoDownload(String courseid) {
        // Selects the same rows as queryResourceNotDownload, but sets each bean's id, turned into
        // text by id + "", so the caller can hand it to updateResource. locaPath is not set on
        // these beans.
        db = this.getWritableDatabase();
        Cursor cursor = db.query(VOICE_RESOURCE, null, "courseid = ? and locaPath IS NULL", new String[]{courseid}, null, null, "id desc", null);
        List<VoiceResourceBean> list = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                VoiceResourceBean resourceBean = new VoiceResourceBean();
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                String courseid1 = cursor.getString(cursor.getColumnIndex("courseid"));
                String imgUrl = cursor.getString(cursor.getColumnIndex("imgUrl"));
                String location = cursor.getString(cursor.getColumnIndex("location"));
                String imgId = cursor.getString(cursor.getColumnIndex("imgId"));

                resourceBean.setId(id + "");
                resourceBean.setCourseid(courseid1);
                resourceBean.setImgUrl(imgUrl);
                resourceBean.setLocation(location);
                resourceBean.setImgId(imgId);
                list.add(resourceBean);
            }
            cursor.close();
            db.close();
        }
        return list;
    }

    /**
     * 根据音频id清除对应图片
     *
     * @param courseid
     */
    public void deleteResourceFromVoice(String courseid) {
        // Removes all image rows of the course, pending or stored. The download table is not
        // touched.
        db = this.getWritableDatabase();
        db.delete(VOICE_RESOURCE, "courseid = ?", new String[]{courseid});
        db.close();
    }

    /**
     * 查询图片表是否已经存在
     *
     * @param courseid
     * @return
     */
    public boolean isExistResource(String courseid) {
        // Returns true when the course has at least one image row, whatever its locaPath.
        db = this.getWritableDatabase();
        Cursor cursor = db.query(VOICE_RESOURCE, null, "courseid = ?", new String[]{courseid}, null, null, null, null);
        boolean result = cursor.moveToNext();
        cursor.close();
        db.close();
        return result;
    }

    /**
     * 插入数据
     */
    public void insertArtData(ArtistListBean.AppendDataBean.ListBean.DatasBean datasBean) {
        // info is stored as an empty string whatever the bean holds. Neither artist query reads it
        // back.
        db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("pid", datasBean.getPid());
        values.put("oname", datasBean.getOname());
        values.put("cname", datasBean.getCname());
        values.put("icon", datasBean.getIcon());
        values.put("birthlocation", datasBean.getBirthlocation());
        values.put("title", datasBean.getTitle());
        values.put("info", "");
        db.insert(ARTIST, null, values);
        db.close();
    }

    /**
     * 删除全部艺术家
     */
    public void delArtData() {
        // A delete with a null where clause removes every artist row. Because the table uses
        // AUTOINCREMENT, SQLite keeps its id counter, so rows inserted afterwards get ids above
        // the deleted ones.
        db = this.getWritableDatabase();
        db.delete(ARTIST, null, null);
        db.close();
    }

    /**
     * 获取艺术家
     *
     * @return
     */
    public List<ArtistListBean.AppendDataBean.ListBean.DatasBean> queryAllArt() {
        // id asc returns artists in the order they were inserted, since ids only grow, even across
        // delArtData.
        db = this.getWritableDatabase();
        Cursor cursor = db.query(ARTIST, null, null, null, null, null, "id asc", null);
        List<ArtistListBean.AppendDataBean.ListBean.DatasBean> datasBeans = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                ArtistListBean.AppendDataBean.ListBean.DatasBean datasBean = new ArtistListBean.AppendDataBean.ListBean.DatasBean();

                int pid = cursor.getInt(cursor.getColumnIndex("pid"));
                String oname = cursor.getString(cursor.getColumnIndex("oname"));
                String cname = cursor.getString(cursor.getColumnIndex("cname"));
                String icon = cursor.getString(cursor.getColumnIndex("icon"));
                String birthlocation = cursor.getString(cursor.getColumnIndex("birthlocation"));
                String title = cursor.getString(cursor.getColumnIndex("title"));

                datasBean.setPid(pid);
                datasBean.setOname(oname);
                datasBean.setCname(cname);
                datasBean.setIcon(icon);
                datasBean.setBirthlocation(birthlocation);
                datasBean.setTitle(title);
                datasBeans.add(datasBean);
            }
            cursor.close();
            db.close();
        }
        return datasBeans;
    }

    /**
     * 模糊查询
     *
     * @param name
     * @return
     */
    public List<ArtistListBean.AppendDataBean.ListBean.DatasBean> queryArtData(String name) {
        // Matches a substring of cname only; oname, title and the other columns are not searched.
        db = this.getWritableDatabase();
        String sql = "select * from " + ARTIST + " where cname like ?;";
        // For example, "Mo" becomes "%Mo%" and matches any cname containing it, and SQLite's LIKE
        // ignores case for ASCII letters by default. A % or _ inside name also acts as a wildcard.
        // An empty name gives "%%", which matches every non-null cname. A null name turns into
        // "%null%" through Java string concatenation.
        Cursor cursor = db.rawQuery(sql, new String[]{"%" + name + "%"});
        List<ArtistListBean.AppendDataBean.ListBean.DatasBean> datasBeans = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                ArtistListBean.AppendDataBean.ListBean.DatasBean datasBean = new ArtistListBean.AppendDataBean.ListBean.DatasBean();

                int pid = cursor.getInt(cursor.getColumnIndex("pid"));
                String oname = cursor.getString(cursor.getColumnIndex("oname"));
                String cname = cursor.getString(cursor.getColumnIndex("cname"));
                String icon = cursor.getString(cursor.getColumnIndex("icon"));
                String birthlocation = cursor.getString(cursor.getColumnIndex("birthlocation"));
                String title = cursor.getString(cursor.getColumnIndex("title"));

                datasBean.setPid(pid);
                datasBean.setOname(oname);
                datasBean.setCname(cname);
                datasBean.setIcon(icon);
                datasBean.setBirthlocation(birthlocation);
                datasBean.setTitle(title);
                datasBeans.add(datasBean);
            }
            cursor.close();
            db.close();
        }
        return datasBeans;
    }
}
