/*
 * Stores download records in one SQLite table through static helpers, each of which fetches the
 * database helper from QuateLioApplication. Each save, read and update first calls createTable, so
 * the table is made on first use. Rows are keyed by down_id, and each read maps cursor columns
 * back onto DownLoadBean fields by column name, then closes both the cursor and the helper. Every
 * method except createTable is static synchronized, so calls from different threads run one at a
 * time on the class lock.
 */
package com.quatelio.artfire.aliyun.DownloadUtils.db;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import com.quatelio.artfire.aliyun.DownloadUtils.dao.DownloadDbHelper;
import com.quatelio.artfire.aliyun.DownloadUtils.dao.DownloadTable;
import com.quatelio.artfire.aliyun.DownloadUtils.bean.DownLoadBean;
import com.quatelio.artfire.aliyun.DownloadUtils.manager.DownloadManager;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.db.MyDBHelper;
import com.quatelio.artfire.global.QuateLioApplication;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.utils.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DownloadDbUtils {

    /**
     * Checks MyDBHelper.tabIsExist before issuing CREATE, and the statement also carries IF NOT
     * EXISTS, so repeated calls leave an existing table and its rows untouched. It takes no lock
     * itself but runs under the class lock when reached from the synchronized methods.
     */
    public static void createTable(){
        DebugLog.log(AppConfig.logTag,"表名==="+ DownloadTable.TABLE_NAME);
        if(!MyDBHelper.tabIsExist(DownloadTable.TABLE_NAME, QuateLioApplication.getOperationDataBase(BaseActivity.mBaseContext).getWritableDatabase())){
            // down_file_time is declared varchar while DownLoadBean.time is an int. It is written
            // as its decimal string and read back with getInt. The int-declared size columns
            // receive the long sizes as text.
            String createTable = "create table if not exists"+" "+DownloadTable.TABLE_NAME+"(id integer PRIMARY KEY autoincrement, "
                    +"down_id varchar, "
                    +"down_file_time varchar, "
                    +"down_name varchar, "
                    +"down_file_path varchar, "
                    +"down_icon varchar, "
                    +"down_file_url varchar, "
                    +"down_state int, "
                    +"down_file_size int, "
                    +"down_file_size_ing int);";
            QuateLioApplication.getOperationDataBase(BaseActivity.mBaseContext).getWritableDatabase().execSQL(createTable);
        }
        else {
            Log.i(AppConfig.logTag,"该用户表已存在，无需创建");
        }
    }

    public synchronized static void placeholder(){}
    /**
     * Inserts one new row. columns and selectionArgs are parallel arrays matched by position, so a
     * column added to one must go at the same index in the other. Each value becomes text through
     * + "", which turns a null field into the string "null" rather than SQL NULL. The path field
     * is stored as it stands, because getPath() is not called here. Nothing checks for an existing
     * down_id, so saving the same id twice leaves two rows.
     */
    public synchronized static void saveBean(DownLoadBean downLoadBean) {
        createTable();
        String table = DownloadTable.TABLE_NAME;
        String[] columns ={ "down_id","down_name", "down_icon", "down_file_url", "down_state", "down_file_size","down_file_size_ing", "down_file_path", "down_file_time"};
        String[] selectionArgs = {downLoadBean.id +"",downLoadBean.appName+"",downLoadBean.appIcon+"",downLoadBean.url+"",downLoadBean.downloadState+"",downLoadBean.appSize+"",downLoadBean.currentSize+"",downLoadBean.path+"",downLoadBean.time+""};
        QuateLioApplication.getOperationDataBase(BaseActivity.mBaseContext).insert(true,table,columns,selectionArgs);
    }
    /**
     * 根据ID查询数据
     * @return
     */
    public synchronized static DownLoadBean findById(String id){
        createTable();
        DownLoadBean downLoadBean = null;
        //查找是否已经存在要下载状态
        DownloadDbHelper downloadDbHelper = QuateLioApplication.getOperationDataBase(BaseActivity.mBaseContext);
        Cursor cursor = downloadDbHelper.query(DownloadTable.TABLE_NAME,
                new String[] { "*" }, "down_id = ? ", new String[] {id }, null, null, null, null);
        if (cursor.moveToNext()) {
            downLoadBean = new DownLoadBean();
            downLoadBean.id = cursor.getString(cursor.getColumnIndex("down_id"));
            downLoadBean.appName = cursor.getString(cursor.getColumnIndex("down_name"));
            downLoadBean.appIcon = cursor.getString(cursor.getColumnIndex("down_icon"));
            downLoadBean.url = cursor.getString(cursor.getColumnIndex("down_file_url"));
            downLoadBean.downloadState = cursor.getInt(cursor.getColumnIndex("down_state"));
            downLoadBean.appSize = cursor.getLong(cursor.getColumnIndex("down_file_size"));
            downLoadBean.currentSize = cursor.getLong(cursor.getColumnIndex("down_file_size_ing"));
            downLoadBean.time =     cursor.getInt(cursor.getColumnIndex("down_file_time"));
            downLoadBean.path = cursor.getString(cursor.getColumnIndex("down_file_path"));
        }
        cursor.close();
        // Closes the helper after reading, so later calls must get it again from QuateLioApplication.
        downloadDbHelper.close();
        return downLoadBean;
    }
    /**
     *查找所有数据
     * @return
     */
    public synchronized static ArrayList<DownLoadBean> findAll(){
        createTable();
        ArrayList<DownLoadBean> arrayList = new ArrayList<>();
        DownLoadBean downLoadBean;

        DownloadDbHelper downloadDbHelper = QuateLioApplication.getOperationDataBase(BaseActivity.mBaseContext);
        Cursor cursor = downloadDbHelper.query(DownloadTable.TABLE_NAME,
                new String[] { "*" }, null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            downLoadBean = new DownLoadBean();
            downLoadBean.id = cursor.getString(cursor.getColumnIndex("down_id"));
            downLoadBean.appName = cursor.getString(cursor.getColumnIndex("down_name"));
            downLoadBean.url = cursor.getString(cursor.getColumnIndex("down_file_url"));
            downLoadBean.downloadState = cursor.getInt(cursor.getColumnIndex("down_state"));
            downLoadBean.appSize = cursor.getLong(cursor.getColumnIndex("down_file_size"));
            downLoadBean.currentSize = cursor.getLong(cursor.getColumnIndex("down_file_size_ing"));
            downLoadBean.time = cursor.getInt(cursor.getColumnIndex("down_file_time"));
            downLoadBean.path = cursor.getString(cursor.getColumnIndex("down_file_path"));
            arrayList.add(downLoadBean);
        }
        cursor.close();
        downloadDbHelper.close();
        return arrayList;
    }
    /**
     *更新数据
     */
    public synchronized static void updateBean(DownLoadBean downLoadBean){
        createTable();
        DownloadDbHelper downloadDbHelper = QuateLioApplication.getOperationDataBase(BaseActivity.mBaseContext);
        String [] key = {
                "down_state",
                "down_file_size_ing",
                "down_file_path"
        };
        String [] values = {
                downLoadBean.downloadState + "",
                downLoadBean.currentSize + "",
                downLoadBean.path + ""
        };
        downloadDbHelper.update(true, DownloadTable.TABLE_NAME,key,values,"down_id =? ",new String[] {downLoadBean.id });
    }

    /**
     * 得到已经下载完成的视频的本地路径
     * @return
     */
    public synchronized static Map getCompletedPaths(){
        createTable();
        Map hashMap = new HashMap();
        DownLoadBean downLoadBean;
        DownloadDbHelper downloadDbHelper = QuateLioApplication.getOperationDataBase(BaseActivity.mBaseContext);
        Cursor cursor = downloadDbHelper.query(DownloadTable.TABLE_NAME,
                new String[] { "*" }, "down_state = ? ", new String[] {DownloadManager.STATE_FINISHED+"" }, null, null, null, null);
        while (cursor.moveToNext()) {
            downLoadBean = new DownLoadBean();
            downLoadBean.id = cursor.getString(cursor.getColumnIndex("down_id"));
            downLoadBean.appName = cursor.getString(cursor.getColumnIndex("down_name"));
            downLoadBean.appIcon = cursor.getString(cursor.getColumnIndex("down_icon"));
            downLoadBean.url = cursor.getString(cursor.getColumnIndex("down_file_url"));
            downLoadBean.downloadState = cursor.getInt(cursor.getColumnIndex("down_state"));
            downLoadBean.appSize = cursor.getLong(cursor.getColumnIndex("down_file_size"));
            downLoadBean.currentSize = cursor.getLong(cursor.getColumnIndex("down_file_size_ing"));
            downLoadBean.time = cursor.getInt(cursor.getColumnIndex("down_file_time"));
            downLoadBean.path = cursor.getString(cursor.getColumnIndex("down_file_path"));
            hashMap.put(downLoadBean.id ,downLoadBean.path);
        }
        cursor.close();
        downloadDbHelper.close();
        return hashMap;

    }
    /**
     * 查询未下载完成的
     * @return
     */
    public synchronized static ArrayList<DownLoadBean> findUnfinished(){
        createTable();
        ArrayList<DownLoadBean> arrayList = new ArrayList<>();
        DownLoadBean downLoadBean;

        DownloadDbHelper downloadDbHelper = QuateLioApplication.getOperationDataBase(BaseActivity.mBaseContext);
        Cursor cursor = downloadDbHelper.query(DownloadTable.TABLE_NAME,
                new String[] { "*" }, "down_state != 4 " , null, null, null, null, null);
        while (cursor.moveToNext()) {
            downLoadBean = new DownLoadBean();
            downLoadBean.id = cursor.getString(cursor.getColumnIndex("down_id"));
            downLoadBean.appName = cursor.getString(cursor.getColumnIndex("down_name"));
            downLoadBean.url = cursor.getString(cursor.getColumnIndex("down_file_url"));
            downLoadBean.downloadState = cursor.getInt(cursor.getColumnIndex("down_state"));
            downLoadBean.appSize = cursor.getLong(cursor.getColumnIndex("down_file_size"));
            downLoadBean.currentSize = cursor.getLong(cursor.getColumnIndex("down_file_size_ing"));
            downLoadBean.time = cursor.getInt(cursor.getColumnIndex("down_file_time"));
            downLoadBean.path = cursor.getString(cursor.getColumnIndex("down_file_path"));
            arrayList.add(downLoadBean);
        }
        cursor.close();
        downloadDbHelper.close();
        return arrayList;

    }



    /**
     * Does not call createTable. A null or empty id, as judged by TextUtils.isEmpty, deletes every
     * row in the table rather than none. The helper is left open, as in updateBean.
     */
    public synchronized static void deleteById(String id){
        DownloadDbHelper downloadDbHelper = QuateLioApplication.getOperationDataBase(BaseActivity.mBaseContext);
        //删除数据
        if (!TextUtils.isEmpty(id)){
            downloadDbHelper.delete(true, DownloadTable.TABLE_NAME, "down_id =? " , new String[] {id });
        }
        else{
            downloadDbHelper.delete(true, DownloadTable.TABLE_NAME, null,null);
        }
    }


}
