/*
 * Stores and reads download records in a single SQLite table reached through the application's
 * shared OperationDataBase. Every method except the delete first calls initTable, so the table is
 * created lazily on first use. Writes turn each bean field into a string column value. Reads turn
 * each cursor row back into a DownLoadBean. All public methods except initTable are static
 * synchronized on this class, so calls from different threads run one at a time.
 */
package com.quatelio.artfire.aliyun.DownloadUtils.uitl;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import com.quatelio.artfire.aliyun.DownloadUtils.bean.DownLoadBean;
import com.quatelio.artfire.aliyun.DownloadUtils.database.DataBaseConfig;
import com.quatelio.artfire.aliyun.DownloadUtils.database.OperationDataBase;
import com.quatelio.artfire.db.MyDBHelper;
import com.quatelio.artfire.global.Globals;
import com.quatelio.artfire.global.QuateLioApplication;
import com.quatelio.artfire.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DataBaseUtil {


    /**
     * 创建表
     */
    public static void initTable() {
        LogUtil.e(Globals.TAG, "表名===" + DataBaseConfig.TABLE_DOWN);
        // The existence check comes first so the create statement runs only once. The statement
        // itself also says "if not exists", so running it again would not fail.
        if (!MyDBHelper.tabIsExist(DataBaseConfig.TABLE_DOWN, QuateLioApplication.getOperationDataBase().getWritableDatabase())) {
            // Sizes are stored as int columns and the time as varchar. The readers pull them back
            // with getLong and getInt, and SQLite's type affinity converts the values on read.
            String sql_down = "create table if not exists " + DataBaseConfig.TABLE_DOWN + "(id integer PRIMARY KEY autoincrement, down_id varchar, down_file_time varchar, down_name varchar, down_file_path varchar, down_icon varchar, down_file_url varchar, down_state int, down_file_size int, down_file_size_ing int);";
            QuateLioApplication.getOperationDataBase().getWritableDatabase().execSQL(sql_down);

        } else {

            Log.i(Globals.TAG, "该用户表已存在，无需创建");

        }
    }

    /**
     * 添加下载队列
     *
     * @param bean
     */
    public synchronized static void insertDown(DownLoadBean bean) {
        // Makes sure the table exists before the insert, because callers may reach this method
        // before anything else has touched the table.
        initTable();
        String table = DataBaseConfig.TABLE_DOWN;
        OperationDataBase dataBase = QuateLioApplication.getOperationDataBase();
        String[] titles = {"down_id", "down_name", "down_icon", "down_file_url", "down_state", "down_file_size", "down_file_size_ing", "down_file_path", "down_file_time"};
        // Each value is built with "" + field, so a null field is stored as the literal text
        // "null", not as SQL NULL. The order must match titles index for index; for example,
        // values[4] goes into down_state.
        String[] values = {"" + bean.id, "" + bean.appName, "" + bean.appIcon, "" + bean.url, "" + bean.downloadState, "" + bean.appSize, "" + bean.currentSize, "" + bean.path, "" + bean.time};
        dataBase.insert(true, table, titles, values);
    }

    /**
     * 通过下载id查询
     */
    public synchronized static DownLoadBean getDownLoadById(String DownloadID) {
        initTable();
        DownLoadBean bean = null;
        OperationDataBase dataBase = QuateLioApplication.getOperationDataBase();
        // The placeholder binds DownloadID as a string, so it is compared with the text that
        // insertDown wrote.
        Cursor cursor = dataBase.select(DataBaseConfig.TABLE_DOWN, new String[]{"*"}, "down_id = ? ", new String[]{DownloadID}, null, null, null, null);
        // Only the first matching row is read. If no row matches, the method returns null, so
        // callers must check for null.
        if (cursor.moveToNext()) {
            bean = new DownLoadBean();
            bean.id = cursor.getString(cursor.getColumnIndex("down_id"));
            bean.appName = cursor.getString(cursor.getColumnIndex("down_name"));
            bean.appIcon = cursor.getString(cursor.getColumnIndex("down_icon"));
            bean.url = cursor.getString(cursor.getColumnIndex("down_file_url"));
            bean.downloadState = cursor.getInt(cursor.getColumnIndex("down_state"));
            bean.appSize = cursor.getLong(cursor.getColumnIndex("down_file_size"));
            bean.currentSize = cursor.getLong(cursor.getColumnIndex("down_file_size_ing"));
            bean.time = cursor.getInt(cursor.getColumnIndex("down_file_time"));
            bean.path = cursor.getString(cursor.getColumnIndex("down_file_path"));
        }
        // The cursor is closed before the database, and both are closed before returning, so the
        // bean is detached from any open resource.
        cursor.close();
        dataBase.close();
        return bean;
    }

    /**
     * 查询下载队列
     */
    public synchronized static ArrayList<DownLoadBean> getDownLoad() {
        initTable();
        ArrayList<DownLoadBean> beans = new ArrayList<>();
        DownLoadBean bean = null;
        OperationDataBase dataBase = QuateLioApplication.getOperationDataBase();
        Cursor cursor = dataBase.select(DataBaseConfig.TABLE_DOWN, new String[]{"*"}, null, null, null, null, null, null);
        // Reads every row in the table in cursor order. An empty table gives an empty list, never
        // null.
        while (cursor.moveToNext()) {
            bean = new DownLoadBean();
            bean.id = cursor.getString(cursor.getColumnIndex("down_id"));
            bean.appName = cursor.getString(cursor.getColumnIndex("down_name"));
            // appIcon is not read here, so beans in this list keep the icon's default value.
            bean.url = cursor.getString(cursor.getColumnIndex("down_file_url"));
            bean.downloadState = cursor.getInt(cursor.getColumnIndex("down_state"));
            bean.appSize = cursor.getLong(cursor.getColumnIndex("down_file_size"));
            bean.currentSize = cursor.getLong(cursor.getColumnIndex("down_file_size_ing"));
            bean.time = cursor.getInt(cursor.getColumnIndex("down_file_time"));
            bean.path = cursor.getString(cursor.getColumnIndex("down_file_path"));
            beans.add(bean);
        }
        cursor.close();
        dataBase.close();
        return beans;
    }


    /**
     * 实时更新下载队列
     * @param bean
     */
    public synchronized static void UpdateDownLoadById(DownLoadBean bean) {
        initTable();
        OperationDataBase dataBase = QuateLioApplication.getOperationDataBase();
        String[] titles = {"down_state", "down_file_size_ing", "down_file_path"};
        String[] values = {"" + bean.downloadState, "" + bean.currentSize, "" + bean.path};
        // Only state, bytes downloaded and path are rewritten. Name, URL, total size and time keep
        // the values written by insertDown. Every row whose down_id equals bean.id is updated.
        dataBase.update(true, DataBaseConfig.TABLE_DOWN, titles, values, "down_id =? ", new String[]{bean.id});
    }


    /**
     * 查询 下载已完成
     * @return
     */
    public synchronized static  Map findTail(){
        initTable();
        Map<String,String> beans = new HashMap<>();
        DownLoadBean bean = null;
        OperationDataBase dataBase = QuateLioApplication.getOperationDataBase();
        // Selects the rows with state 4. getDownLoad2 selects every other row, so the two queries
        // together cover the whole table.
        Cursor cursor = dataBase.select(DataBaseConfig.TABLE_DOWN, new String[]{"*"}, "down_state = ? ", new String[]{"4"}, null, null, null, null);
        while (cursor.moveToNext()) {
            bean = new DownLoadBean();
            bean.id = cursor.getString(cursor.getColumnIndex("down_id"));
            bean.appName = cursor.getString(cursor.getColumnIndex("down_name"));
            bean.appIcon = cursor.getString(cursor.getColumnIndex("down_icon"));
            bean.url = cursor.getString(cursor.getColumnIndex("down_file_url"));
            bean.downloadState = cursor.getInt(cursor.getColumnIndex("down_state"));
            bean.appSize = cursor.getLong(cursor.getColumnIndex("down_file_size"));
            bean.currentSize = cursor.getLong(cursor.getColumnIndex("down_file_size_ing"));
            bean.time = cursor.getInt(cursor.getColumnIndex("down_file_time"));
            bean.path = cursor.getString(cursor.getColumnIndex("down_file_path"));
            // Only id and path reach the map, so the other fields read above are not returned. If
            // two rows share an id, HashMap.put keeps the path of the row read last.
            beans.put(bean.id, bean.path);
        }
        cursor.close();
        dataBase.close();
        return beans;
    }

    /**
     * 查询没有下载完成的文件
     * @return
     */
    public synchronized static  ArrayList<DownLoadBean> getDownLoad2 () {
        initTable();
        ArrayList<DownLoadBean> beans = new ArrayList<>();
        DownLoadBean bean = null;
        OperationDataBase dataBase = QuateLioApplication.getOperationDataBase();
        // The condition is written inline, not bound as a parameter. It is the exact complement of
        // the state 4 filter in findTail.
        Cursor cursor = dataBase.select(DataBaseConfig.TABLE_DOWN, new String[]{"*"}, "down_state != 4 ", null, null, null, null, null);
        while (cursor.moveToNext()) {
            bean = new DownLoadBean();
            bean.id = cursor.getString(cursor.getColumnIndex("down_id"));
            bean.appName = cursor.getString(cursor.getColumnIndex("down_name"));
            bean.url = cursor.getString(cursor.getColumnIndex("down_file_url"));
            bean.downloadState = cursor.getInt(cursor.getColumnIndex("down_state"));
            bean.appSize = cursor.getLong(cursor.getColumnIndex("down_file_size"));
            bean.currentSize = cursor.getLong(cursor.getColumnIndex("down_file_size_ing"));
            bean.time = cursor.getInt(cursor.getColumnIndex("down_file_time"));
            bean.path = cursor.getString(cursor.getColumnIndex("down_file_path"));
            beans.add(bean);
        }
        cursor.close();
        dataBase.close();
        return beans;
    }

    public synchronized static  void getStateDownloaded() {

    }



    /**
     * 删除下载队列，id为空时清空全部
     *
     * @param id
     */
    public synchronized static  void DeleteDownLoadById(String id) {
        OperationDataBase dataBase = QuateLioApplication.getOperationDataBase();
        // TextUtils.isEmpty is true for both null and "". Either one takes the else branch and
        // deletes every row.
        if (!TextUtils.isEmpty(id)) {
            // Removes every row with this id, so duplicate inserts of the same download are all
            // deleted together.
            dataBase.delete(true, DataBaseConfig.TABLE_DOWN, "down_id =? ", new String[]{id});
        } else {
            // Null selection and arguments mean a delete with no WHERE clause. This method does
            // not call initTable first, unlike the others.
            dataBase.delete(true, DataBaseConfig.TABLE_DOWN, null, null);
        }
    }
}
