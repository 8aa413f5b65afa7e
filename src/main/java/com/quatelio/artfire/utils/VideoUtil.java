/*
 * Finds MediaStore video rows whose file path equals the given path, searching external storage
 * when it is mounted and then internal storage, and turns each row into a PickVideoBean with a
 * thumbnail. addVedio reads columns by position, so it depends on the projection order set in
 * getVedioList. It keeps only titles containing ".mp4" and cuts each title before that extension.
 */
package com.quatelio.artfire.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.quatelio.artfire.recordCourse.bean.PickVideoBean;

import java.util.ArrayList;

/**
 * 视频工具类
 */

public class VideoUtil {
    public static ArrayList getVedioList(Context context, String path) {
        ArrayList<PickVideoBean> mPickVideoInfos = new ArrayList<>();
        // addVedio reads indices 0 to 6 in this order; inserting or reordering a column shifts
        // every read.
        String[] projection = new String[]{
                MediaStore.Video.VideoColumns.DISPLAY_NAME, //视频文件的标题
                MediaStore.Video.VideoColumns.SIZE, //视频文件的大小
                MediaStore.Video.VideoColumns.DURATION,  //视频文件的时间
                MediaStore.Video.VideoColumns.DATA, //视频文件路径
                MediaStore.Video.VideoColumns.WIDTH, //视频文件的宽
                MediaStore.Video.VideoColumns.HEIGHT, //视频文件的高
                MediaStore.Video.VideoColumns.DATE_MODIFIED //视频文件的修改日期
        };
        ContentResolver resolver = context.getContentResolver();
        // Only rows whose stored DATA path equals path exactly are returned.
        String selection = MediaStore.Video.Media.DATA + "=?";
        String[] selectionArgs = {path};
        Cursor cursor;
        //外部
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null);
            while (cursor.moveToNext()) {
                addVedio(cursor, mPickVideoInfos);
            }
            cursor.close();
        }
        //内部
        cursor = resolver.query(MediaStore.Video.Media.INTERNAL_CONTENT_URI, projection, selection, selectionArgs, null);
        while (cursor.moveToNext()) {
            addVedio(cursor, mPickVideoInfos);
        }
        cursor.close();
        return mPickVideoInfos;
    }

    public static void addVedio(Cursor cursor, ArrayList<PickVideoBean> mPickVideoInfos) {
        String data = cursor.getString(3);
        PickVideoBean videoInfo = new PickVideoBean();
        videoInfo.setTitle(cursor.getString(0)); //视频文件的标题
        videoInfo.setSize(cursor.getLong(1)); //视频文件的大小
        videoInfo.setDuration(cursor.getLong(2)); //视频文件的时间长度
        videoInfo.setWidth(cursor.getInt(4)); //视频文件的宽
        videoInfo.setHeight(cursor.getInt(5)); //视频文件的高
        // DATE_MODIFIED is in seconds, so 1,600,000,000 becomes 1,600,000,000,000 ms.
        videoInfo.setDateAdd(cursor.getLong(6) * 1000); //视频文件的修改日期
        videoInfo.setData(data);//视频文件的路径
        // The thumbnail is decoded for every row before the title check, including rows that are
        // then dropped.
        Bitmap thumbnail = ThumbnailUtils.createVideoThumbnail(data, 1);
        videoInfo.setThumImage(thumbnail); //视频文件的Bitmap
        if (!TextUtils.isEmpty(videoInfo.getTitle()) && videoInfo.getTitle().contains(".mp4")) {
            // For example, "lesson.mp4" becomes "lesson".
            videoInfo.setTitle(videoInfo.getTitle().substring(0, videoInfo.getTitle().indexOf(".mp4")));
            mPickVideoInfos.add(videoInfo);
        }
    }
}
