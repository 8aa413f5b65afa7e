/*
 * Downloads an image URL on a new background thread into the artfirepic folder on external storage
 * and registers it with the media gallery. It reports the result through the caller's Handler:
 * what 1001 after the download block completes, 1002 on any exception.
 */
package com.quatelio.artfire.utils;

import android.content.Context;
import android.content.Intent;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageSaver {
    public static void saveImageFromUrl(final String url, final Context context, final Handler handler) {
        // A new thread is started on each call; nothing limits concurrent downloads.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL downloadUrl = new URL(url);
                    HttpURLConnection httpUrl = (HttpURLConnection) downloadUrl.openConnection();
                    InputStream inputStream = null;
                    try {
                    inputStream = httpUrl.getInputStream();

                    if (inputStream != null) {
                        // The extension and file name are taken from the text after the last "."
                        // and last "/", e.g. ".../img/a.JPG" logs "jpg" and saves as "a.JPG".
                        // Query strings stay in the name.
                        Log.i("图片扩展名", url.substring(url.lastIndexOf(".") + 1, url.length()).toLowerCase());
                        String picname = url.substring(url.lastIndexOf("/") + 1, url.length());
                        Log.i("图片名", picname);
                        // Files go to the external storage root plus "/artfirepic". mkdir creates
                        // only this last folder level.
                        String path = Environment.getExternalStorageDirectory().getPath() + "/artfirepic";
                        // 设置下载路径
                        File file = new File(path);
                        if (!file.exists()) {
                            file.mkdir();
                        }
                        File picFile = new File(path + "/" + picname);
                        if (!picFile.exists()) {
                            picFile.createNewFile();
                        }
                        // An existing file with the same name is truncated and overwritten.
                        FileOutputStream fileOutputStream = new FileOutputStream(picFile);
                        try {
                        int length = 0;
                        byte[] bytes = new byte[128];
                        while ((length = inputStream.read(bytes)) > 0) {
                            fileOutputStream.write(bytes, 0, length);
                        }
                        } finally {
                            // Closing in finally releases the file even when reading the stream
                            // throws.
                            fileOutputStream.close();
                        }
                        //插入图库
                        try {
                            // A FileNotFoundException from the gallery insert is caught here, so
                            // the scan broadcast and EXIF update still run.
                            MediaStore.Images.Media.insertImage(context.getContentResolver(), picFile.getAbsolutePath(), picname, null);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(picFile)));
                        ExifInterface exifInterface = new ExifInterface(picFile.getPath());
                        // The EXIF date field is set to the current epoch milliseconds as a
                        // decimal string.
                        exifInterface.setAttribute(ExifInterface.TAG_DATETIME, "" + System.currentTimeMillis());
                        exifInterface.saveAttributes();
                    }
                    } finally {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        // Stream and connection are released whether the download succeeded or
                        // threw, before the outer catch reports 1002.
                        httpUrl.disconnect();
                    }
                    // This success message is also sent when getInputStream returned null and
                    // nothing was written.
                    Message message = new Message();
                    message.what = 1001;
                    handler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                    Message message = new Message();
                    message.what = 1002;
                    handler.sendMessage(message);
                }
            }
        }).start();
    }
}
