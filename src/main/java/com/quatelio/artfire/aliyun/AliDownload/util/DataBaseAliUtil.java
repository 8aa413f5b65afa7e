/*
 * Stores and queries video download records in one SQLite table, named by DataBaseAliConfig,
 * through the application's shared OperationDataBase. Every public method except the delete and
 * the empty stub first calls initTable, so the table is created on first use and no separate setup
 * call is needed. Reads map each row back into an AliDownloadBean column by column, and every read
 * method closes its cursor and then the shared database before returning. A down_state of exactly
 * 4 separates finished from unfinished downloads in every query that filters by state.
 */
package com.quatelio.artfire.aliyun.AliDownload.util;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import com.quatelio.artfire.aliyun.AliDownload.bean.AliDownloadBean;
import com.quatelio.artfire.aliyun.AliDownload.database.DataBaseAliConfig;
import com.quatelio.artfire.aliyun.DownloadUtils.database.OperationDataBase;
import com.quatelio.artfire.db.MyDBHelper;
import com.quatelio.artfire.global.Globals;
import com.quatelio.artfire.global.QuateLioApplication;
import com.quatelio.artfire.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class DataBaseAliUtil {

    /**
     * 创建表
     */
    public static void initTable() {
        LogUtil.e(Globals.TAG,"表名==="+DataBaseAliConfig.TABLE_DOWN);
        // The existence check runs on the writable handle before the DDL is built, and the
        // statement also says "if not exists", so running it against an existing table does
        // nothing.
        boolean tabIsExist = MyDBHelper.tabIsExist(DataBaseAliConfig.TABLE_DOWN, QuateLioApplication.getOperationDataBase().getWritableDatabase());
        if (!tabIsExist) {

            // The schema puts no uniqueness rule on down_id, so inserting the same id twice gives
            // two rows. The autoincrement id column is never read back by this class.
            String CREATE_ALI_DOWN_VIDEO = "create table if not exists "  + DataBaseAliConfig.TABLE_DOWN + "("
                    + "id integer PRIMARY KEY autoincrement, "
                    + "down_id varchar, "
                    + "down_file_time varchar, "
                    + "down_name varchar, "
                    + "down_file_path varchar, "
                    + "down_icon varchar, "
                    + "down_file_url varchar, "
                    + "down_state int, "
                    + "down_file_size int, "
                    + "down_file_size_ing int,"
                    + "course_type varchar, "
                    + "course_name varchar,"
                    + "down_progress varchar,"
                    + "format varchar,"
                    + "quality varchar,"
                    + "mini_course_name varchar"
                    + ");";

            QuateLioApplication.getOperationDataBase().getWritableDatabase().execSQL(CREATE_ALI_DOWN_VIDEO);

        } else {
            Log.i(Globals.TAG, "该用户表已存在，无需创建");
        }
    }

    /**
     * 插入下载课程到数据库
     */
    public static synchronized void insertDown(AliDownloadBean bean) {
        // Called first so an insert still works on a database where the table has not been created
        // yet.
        initTable();
        String table = DataBaseAliConfig.TABLE_DOWN;
        OperationDataBase dataBase = QuateLioApplication.getOperationDataBase();
        // titles and values are parallel arrays: the value at index i goes into the column named
        // at index i. Adding a column means growing both arrays to the same length and keeping the
        // order aligned.
        String[] titles = new String[15];
        titles[0] = "down_id";
        titles[1] = "down_name";
        titles[2] = "down_icon";
        titles[3] = "down_file_url";
        titles[4] = "down_state";
        titles[5] = "down_file_size";
        titles[6] = "down_file_size_ing";
        titles[7] = "down_file_path";
        titles[8] = "down_file_time";
        titles[9] = "course_type";
        titles[10] = "course_name";
        titles[11] = "down_progress";
        titles[12] = "format";
        titles[13] = "quality";
        titles[14] = "mini_course_name";

        String[] values = new String[15];
        // The first nine values are built by string concatenation, so numbers become decimal text
        // (a downloadState of 4 becomes "4") and a null field becomes the text "null".
        values[0] = "" + bean.id;
        values[1] = "" + bean.appName;
        values[2] = "" + bean.appIcon;
        values[3] = "" + bean.url;
        values[4] = "" + bean.downloadState;
        values[5] = "" + bean.appSize;
        values[6] = "" + bean.currentSize;
        values[7] = "" + bean.path;
        values[8] = "" + bean.time;
        // The last six fields are passed through unchanged, so a null here reaches insert as a
        // real null rather than as text.
        values[9] = bean.courseType;
        values[10] = bean.courseName;
        values[11] = bean.progress;
        values[12] = bean.format;
        values[13] = bean.quality;
        values[14] = bean.miniCourseName;

        dataBase.insert(true, table, titles, values);
    }


    /**
     * 根据视频ID去查找本地视频
     *
     * @param DownloadID 下载ID
     * @return 下载的视频
     */
    public static synchronized AliDownloadBean getDownLoadById(String DownloadID) {
        initTable();
        AliDownloadBean bean = null;

        OperationDataBase dataBase = QuateLioApplication.getOperationDataBase();
        // The id is bound as a ? argument rather than pasted into the SQL text.
        Cursor cursor = dataBase.select(DataBaseAliConfig.TABLE_DOWN, new String[]{"*"},
                "down_id = ? ", new String[]{DownloadID}, null, null, null, null);
        // Only the first matching row is read. If several rows share the down_id the rest are
        // ignored, and if none match the method returns null.
        if (cursor.moveToNext()) {
            bean = new AliDownloadBean();
            bean.id = cursor.getString(cursor.getColumnIndex("down_id"));
            bean.appName = cursor.getString(cursor.getColumnIndex("down_name"));
            bean.appIcon= cursor.getString(cursor.getColumnIndex("down_icon"));
            bean.url = cursor.getString(cursor.getColumnIndex("down_file_url"));
            bean.downloadState = cursor.getInt(cursor.getColumnIndex("down_state"));
            bean.appSize = cursor.getLong(cursor.getColumnIndex("down_file_size"));
            bean.currentSize = cursor.getLong(cursor.getColumnIndex("down_file_size_ing"));
            // down_file_time is declared varchar but is read with getInt, which depends on the
            // stored text being numeric, for example "120" read as 120.
            bean.time = cursor.getInt(cursor.getColumnIndex("down_file_time"));
            bean.path = cursor.getString(cursor.getColumnIndex("down_file_path"));

            bean.courseType = cursor.getString(cursor.getColumnIndex("course_type"));
            bean.courseName = cursor.getString(cursor.getColumnIndex("course_name"));
            bean.progress = cursor.getString(cursor.getColumnIndex("down_progress"));
            bean.quality = cursor.getString(cursor.getColumnIndex("quality"));
            bean.format = cursor.getString(cursor.getColumnIndex("format"));
            bean.miniCourseName = cursor.getString(cursor.getColumnIndex("mini_course_name"));
        }
        // The cursor is closed before the database it came from.
        cursor.close();
        dataBase.close();
        return bean;
    }

    /**
     * 根据目录名字和类别查找下载过的视频
     * @param isFinshed 是否只查已完成的（否则查未完成的）
     * @param name 目录名字（课程和专栏）
     * @param type 类型
     * @return 目录下载过的视频
     */
    public static synchronized List<AliDownloadBean> getDownLoadByCourseName(boolean isFinshed, String name, String type) {
        initTable();
        List<AliDownloadBean> list = new ArrayList<>();
        OperationDataBase dataBase = QuateLioApplication.getOperationDataBase();
        Cursor cursor;
        // Finished means down_state equals 4, and the else branch takes every other state. Under
        // SQL rules a row whose down_state is NULL is neither equal nor unequal to 4, so it
        // appears in neither branch.
        if(isFinshed){
            cursor = dataBase.select(DataBaseAliConfig.TABLE_DOWN, new String[]{"*"},
                    "course_name = ? and course_type = ? and down_state = 4 ",
                    new String[]{name,type}, null, null, null, null);
        }else{
            cursor = dataBase.select(DataBaseAliConfig.TABLE_DOWN, new String[]{"*"},
                    "course_name = ? and course_type = ? and down_state != 4 ",
                    new String[]{name,type}, null, null, null, null);
        }

        // Builds one bean per row in cursor order. With no matches the list is empty, not null.
        while (cursor.moveToNext()) {
            AliDownloadBean bean = new AliDownloadBean();
            bean.id = cursor.getString(cursor.getColumnIndex("down_id"));
            bean.appName = cursor.getString(cursor.getColumnIndex("down_name"));
            bean.appIcon= cursor.getString(cursor.getColumnIndex("down_icon"));
            bean.url = cursor.getString(cursor.getColumnIndex("down_file_url"));
            bean.downloadState = cursor.getInt(cursor.getColumnIndex("down_state"));
            bean.appSize = cursor.getLong(cursor.getColumnIndex("down_file_size"));
            bean.currentSize = cursor.getLong(cursor.getColumnIndex("down_file_size_ing"));
            bean.time = cursor.getInt(cursor.getColumnIndex("down_file_time"));
            bean.path = cursor.getString(cursor.getColumnIndex("down_file_path"));

            bean.courseType = cursor.getString(cursor.getColumnIndex("course_type"));
            bean.courseName = cursor.getString(cursor.getColumnIndex("course_name"));
            bean.progress = cursor.getString(cursor.getColumnIndex("down_progress"));
            bean.quality = cursor.getString(cursor.getColumnIndex("quality"));
            bean.format = cursor.getString(cursor.getColumnIndex("format"));
            bean.miniCourseName = cursor.getString(cursor.getColumnIndex("mini_course_name"));
            list.add(bean);
        }
        cursor.close();
        dataBase.close();
        return list;
    }

    /**
     * 查询全部下载记录
     * @return 下载的视频
     */
    public static synchronized ArrayList<AliDownloadBean> getDownLoad() {
        initTable();
        ArrayList<AliDownloadBean> list = new ArrayList<AliDownloadBean>();
        OperationDataBase dataBase = QuateLioApplication.getOperationDataBase();
        // There is no selection, so every row is returned whatever its state or course.
        Cursor cursor = dataBase.select(DataBaseAliConfig.TABLE_DOWN, new String[]{"*"}, null, null, null, null, null, null);
        // down_icon is read here as well, so appIcon is set on the beans this method returns.
        while (cursor.moveToNext()) {
            AliDownloadBean bean = new AliDownloadBean();
            bean.id = cursor.getString(cursor.getColumnIndex("down_id"));
            bean.appName = cursor.getString(cursor.getColumnIndex("down_name"));
            bean.appIcon= cursor.getString(cursor.getColumnIndex("down_icon"));
            bean.url = cursor.getString(cursor.getColumnIndex("down_file_url"));
            bean.downloadState = cursor.getInt(cursor.getColumnIndex("down_state"));
            bean.appSize = cursor.getLong(cursor.getColumnIndex("down_file_size"));
            bean.currentSize = cursor.getLong(cursor.getColumnIndex("down_file_size_ing"));
            bean.time = cursor.getInt(cursor.getColumnIndex("down_file_time"));
            bean.path = cursor.getString(cursor.getColumnIndex("down_file_path"));

            bean.courseType = cursor.getString(cursor.getColumnIndex("course_type"));
            bean.courseName = cursor.getString(cursor.getColumnIndex("course_name"));
            bean.progress = cursor.getString(cursor.getColumnIndex("down_progress"));
            bean.quality = cursor.getString(cursor.getColumnIndex("quality"));
            bean.format = cursor.getString(cursor.getColumnIndex("format"));
            bean.miniCourseName = cursor.getString(cursor.getColumnIndex("mini_course_name"));
            list.add(bean);
        }
        cursor.close();
        dataBase.close();
        return list;
    }

    /**
     * 更新下载状态
     */

    public static synchronized void UpdateDownLoadById(AliDownloadBean bean) {
        initTable();
        OperationDataBase dataBase = QuateLioApplication.getOperationDataBase();
        String table = DataBaseAliConfig.TABLE_DOWN;
        // Only down_state and down_progress are rewritten. Sizes, path and the other columns keep
        // the values insertDown stored.
        String[] titles = new String[2];
        titles[0] = "down_state";
        titles[1] = "down_progress";

        String[] values = new String[2];
        values[0] = "" + bean.downloadState;
        // As in insertDown, a null progress is written as the text "null".
        values[1] = "" + bean.progress;


        String whereClause = "down_id =? ";
        // Every row with this down_id is updated, so duplicate inserts for one id all change
        // together.
        String[] whereArgs = new String[]{bean.id};
        dataBase.update(true, table, titles, values, whereClause, whereArgs);
    }

    /**
     * 按课程名和类型分组统计下载的视频，数量存入progress
     * @param is_finshed 是否只统计已完成的（否则统计未完成的）
     */
    public static List<AliDownloadBean> findDownloadGroupby(boolean is_finshed){
        initTable();

        List<AliDownloadBean> list = new ArrayList<AliDownloadBean>();
        String query;
        OperationDataBase dataBase = QuateLioApplication.getOperationDataBase();
        if(is_finshed){
            // Rows are grouped by the pair course_name, course_type and counted per pair. For
            // example, three finished rows for course "A" of type "1" and one for course "A" of
            // type "2" give two beans, with item_count 3 and 1.
            query = "select course_name,course_type, COUNT(*) As item_count from " + DataBaseAliConfig.TABLE_DOWN + " WHERE down_state = 4 GROUP BY course_name,course_type";
        }else{
            query = "select course_name,course_type, COUNT(*) As item_count from " + DataBaseAliConfig.TABLE_DOWN + " WHERE down_state != 4 GROUP BY course_name,course_type";
        }

        // The full SQL text runs on the read handle with no bound arguments. The only concatenated
        // piece is the table name constant.
        Cursor cursor = dataBase.getRead().rawQuery(query,null);

            while (cursor.moveToNext()) {
                AliDownloadBean downloadBean = new AliDownloadBean();
                downloadBean.courseType = cursor.getString(cursor.getColumnIndex("course_type"));
                downloadBean.courseName = cursor.getString(cursor.getColumnIndex("course_name"));
                // The count is stored in progress as text, so for these beans progress holds a row
                // count, not a download progress. All other bean fields stay at their defaults.
                downloadBean.progress = cursor.getString(cursor.getColumnIndex("item_count"));
                list.add(downloadBean);
            }
            cursor.close();
            dataBase.close();

        return list;
    }

    /**
     * 查询未完成的下载记录
     * @return 下载的视频
     */
    public static synchronized ArrayList<AliDownloadBean> getDownLoad2() {
        initTable();
        ArrayList<AliDownloadBean> list = new ArrayList<AliDownloadBean>();
        OperationDataBase dataBase = QuateLioApplication.getOperationDataBase();
        // Uses the same state filter as the unfinished branch of getDownLoadByCourseName, but with
        // no course or type filter and no bound arguments.
        Cursor cursor = dataBase.select(DataBaseAliConfig.TABLE_DOWN, new String[]{"*"}, "down_state != 4 ", null, null, null, null, null);

        // down_icon is read here as well, so appIcon is set.
        while (cursor.moveToNext()) {
            AliDownloadBean bean = new AliDownloadBean();
            bean.id = cursor.getString(cursor.getColumnIndex("down_id"));
            bean.appName = cursor.getString(cursor.getColumnIndex("down_name"));
            bean.appIcon= cursor.getString(cursor.getColumnIndex("down_icon"));
            bean.url = cursor.getString(cursor.getColumnIndex("down_file_url"));
            bean.downloadState = cursor.getInt(cursor.getColumnIndex("down_state"));
            bean.appSize = cursor.getLong(cursor.getColumnIndex("down_file_size"));
            bean.currentSize = cursor.getLong(cursor.getColumnIndex("down_file_size_ing"));
            bean.time = cursor.getInt(cursor.getColumnIndex("down_file_time"));
            bean.path = cursor.getString(cursor.getColumnIndex("down_file_path"));

            bean.courseType = cursor.getString(cursor.getColumnIndex("course_type"));
            bean.courseName = cursor.getString(cursor.getColumnIndex("course_name"));
            bean.progress = cursor.getString(cursor.getColumnIndex("down_progress"));
            bean.quality = cursor.getString(cursor.getColumnIndex("quality"));
            bean.format = cursor.getString(cursor.getColumnIndex("format"));
            bean.miniCourseName = cursor.getString(cursor.getColumnIndex("mini_course_name"));
            list.add(bean);
        }
        cursor.close();
        dataBase.close();
        return list;
    }

    public synchronized static void getStateDownloaded() {
    }

    /**
     * Unlike the other methods, this one neither calls initTable first nor closes the database
     * afterwards.
     */
    public static synchronized void DeleteDownLoadById(String DownloadId){
        OperationDataBase dataBase = QuateLioApplication.getOperationDataBase();
        // TextUtils.isEmpty treats null and "" alike. Both go to the delete with no where clause,
        // which removes every row in the table.
        if(!TextUtils.isEmpty(DownloadId)){
            dataBase.delete(true,DataBaseAliConfig.TABLE_DOWN,
                    "down_id =? ", new String[]{DownloadId});
        }else{
            dataBase.delete(true,DataBaseAliConfig.TABLE_DOWN,
                    null, null);
        }

    }

}
