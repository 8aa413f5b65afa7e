/*
 * Decodes image files down-sampled toward the screen width, reads an image file's pixel size
 * without decoding it, draws a view into a new bitmap, and writes a bitmap as JPEG to a path, the
 * app's files folder or the system gallery. Many methods are other names that forward to
 * loadSampledBitmap, getFileName, getImgWOrH, captureView or saveBitmapFile. Screen metrics and
 * storage come from AppConfig.appContext, which must already be set when these run.
 */
package com.quatelio.artfire.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ScrollView;

import com.quatelio.artfire.global.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片：按屏幕缩小解码、截取控件为图片、保存
 */
public class ImageUtil {

    /**
     * 按屏幕宽度缩小解码
     */
    public static Bitmap loadSampledBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode with inJustDecodeBounds only fills outWidth and outHeight and allocates
        // no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int target = AppConfig.appContext.getResources().getDisplayMetrics().widthPixels;
        int sample = 1;
        // Doubles the sample size while halving once more would still leave the width at least the
        // screen width, so the decoded width never drops below it. Example: a 4000 px wide photo
        // on a 1080 px screen: 4000/2 = 2000 ≥ 1080 gives 2, then 4000/4 = 1000 < 1080 stops, so
        // the photo decodes about 2000 px wide.
        while (target > 0 && options.outWidth / (sample * 2) >= target) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        // The second decode uses the chosen sample size and returns null if the file cannot be
        // decoded.
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap getimage(String path) {
        return loadSampledBitmap(path);
    }

    public static Bitmap loadBitmap(String path) {
        return loadSampledBitmap(path);
    }

    public static Bitmap decodeBitmap(String path) {
        return loadSampledBitmap(path);
    }

    public static Drawable bitmapToDrawable(Bitmap bitmap) {
        // Using the app's resources lets the drawable scale for the display density.
        return new BitmapDrawable(AppConfig.appContext.getResources(), bitmap);
    }

    /**
     * 网址或路径最后一个 / 之后的部分
     */
    public static String getFileName(String url) {
        // Example: "a/b/c.jpg" gives "c.jpg". With no slash, lastIndexOf returns -1 and the whole
        // string is returned. A trailing slash gives an empty string.
        return url.substring(url.lastIndexOf("/") + 1);
    }

    public static String getPicNameFromPath(String path) {
        return getFileName(path);
    }

    /**
     * 图片宽（"w"）或高（其他）
     */
    public static int getImgWOrH(String path, String which) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Any value other than "w", null included, returns the height. Only bounds are decoded, so
        // this is cheap even for large files.
        return "w".equals(which) ? options.outWidth : options.outHeight;
    }

    public static int getImageDimension(String path, String which) {
        return getImgWOrH(path, which);
    }

    /**
     * ScrollView 的全部内容画成图片
     */
    public static Bitmap captureScrollView(Activity activity, ScrollView scrollView) {
        int height = 0;
        // Adds up the children's heights because the ScrollView's own height covers only the
        // visible part of its content.
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        // A height of at least 1 keeps createBitmap from throwing when the content has no height
        // yet.
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White is filled first so transparent areas come out white rather than black once saved
        // as JPEG.
        canvas.drawColor(Color.WHITE);
        scrollView.draw(canvas);
        return bitmap;
    }

    public static Bitmap captureCardView(View view) {
        return captureView(view);
    }

    public static Bitmap captureImageView(View view) {
        return captureView(view);
    }

    public static Bitmap captureLinearLayout(View view) {
        return captureView(view);
    }

    private static Bitmap captureView(View view) {
        // Each side is at least 1 pixel so a view that has not been laid out does not make
        // createBitmap throw. No background is filled here, so transparent areas stay transparent.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 存到应用目录，文件名 name + 时间
     */
    public static File saveBitmap(Bitmap bitmap, String name) {
        // Adding the current milliseconds keeps repeated saves with the same name from overwriting
        // each other. For example, name "share" gives share plus the time and ".jpg" in the app's
        // files directory.
        return saveBitmapFile(bitmap, new File(AppConfig.appContext.getFilesDir(), name + System.currentTimeMillis() + ".jpg").getPath());
    }

    /**
     * 存到 path；失败为 null
     */
    public static File saveBitmapFile(Bitmap bitmap, String path) {
        // 没有图（如取不到视频缩略图）算失败
        if (bitmap == null) {
            return null;
        }
        File file = new File(path);
        try {
            if (file.getParentFile() != null) {
                // Creates any missing parent folders. The result is not checked; a folder that
                // cannot be created shows up as an IOException when the stream opens.
                file.getParentFile().mkdirs();
            }
            FileOutputStream out = new FileOutputStream(file);
            // Writes JPEG at quality 90, which drops any alpha channel.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String saveBitmapToPath(Bitmap bitmap, String path) {
        File file = saveBitmapFile(bitmap, path);
        // Returns the saved path as a string, keeping null as the failure signal.
        return file == null ? null : file.getPath();
    }

    public static String makeThumbnailPath(Bitmap bitmap, String path) {
        return saveBitmapToPath(bitmap, path);
    }

    /**
     * 存进相册
     */
    public static void saveBitmapToGallery(Context context, Bitmap bitmap) {
        // insertImage stores the bitmap through MediaStore and returns the new content URI as a
        // string, or null on failure. The title is "artfire" plus the time, with an empty
        // description.
        String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "artfire" + System.currentTimeMillis(), "");
        if (uri != null) {
            // A media scan is requested only when the insert succeeded.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(uri)));
        }
    }
}
