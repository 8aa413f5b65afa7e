/*
 * Finds videos in the MediaStore whose file path equals a given path and turns matching rows into
 * PickVideoBean items. queryVideos searches external storage when it is mounted, then internal
 * storage, and passes each row to addVideoFromCursor. That method keeps only titles containing
 * ".mp4".
 */
package com.quatelio.artfire.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.ThumbnailUtils;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.quatelio.artfire.recordCourse.bean.PickVideoBean;

import java.util.ArrayList;

public class VideoScanner {

    //使用了外存和内存的方式查询
    public static ArrayList<PickVideoBean> queryVideos(Context mContext, String keyName) {
        ArrayList<PickVideoBean> arrays = new ArrayList<>();
        // addVideoFromCursor reads columns by position, so this order must stay in step with its
        // indexes 0 to 6.
        String[] Keys = new String[]{MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.DATA, MediaStore.Video.Media.WIDTH,
                MediaStore.Video.Media.HEIGHT, MediaStore.Video.Media.DATE_MODIFIED};
        Cursor cursor;
        ContentResolver cr = mContext.getContentResolver();
        // Matches the exact stored path, so keyName must be a full file path.
        String where = MediaStore.Video.Media.DATA + "=?";
        String[] whereValue = {keyName};
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {//检查sd卡的存在
            cursor = cr.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    Keys, where, whereValue, null);
            while (cursor.moveToNext()) {
                addVideoFromCursor(cursor, arrays);
            }
            cursor.close();
        }
        cursor = cr.query(MediaStore.Video.Media.INTERNAL_CONTENT_URI, Keys, where
                , whereValue, null);
        while (cursor.moveToNext()) {
            addVideoFromCursor(cursor, arrays);
        }
        cursor.close();
        return arrays;
    }

    public static void addVideoFromCursor(Cursor cursor, ArrayList<PickVideoBean> arrays) {
        String data = cursor.getString(3);
        PickVideoBean item = new PickVideoBean();
        item.setTitle(cursor.getString(0));
        item.setSize(cursor.getLong(1));
        item.setDuration(cursor.getLong(2));
        item.setWidth(cursor.getInt(4));
        item.setHeight(cursor.getInt(5));
        // DATE_MODIFIED is in seconds; multiplying by 1000 gives milliseconds, so 60 becomes
        // 60000.
        item.setDateAdd(cursor.getLong(6) * 1000);
        item.setData(data);
        // The thumbnail is made for every row, before the title filter below.
        item.setThumImage(ThumbnailUtils.createVideoThumbnail(data, MediaStore.Images.Thumbnails.MINI_KIND));
        if (!TextUtils.isEmpty(item.getTitle()) && item.getTitle().contains(".mp4")) {
            // Keeps the text before the first ".mp4", so "clip.mp4" becomes "clip". Rows without
            // ".mp4" are not added.
            item.setTitle(item.getTitle().substring(0, item.getTitle().indexOf(".mp4")));
            arrays.add(item);
        }
    }
}
