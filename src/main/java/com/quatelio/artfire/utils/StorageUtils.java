/*
 * Measures and clears the app's cache and stored files and reports device storage. getCacheSize
 * and getCacheUsageRatio both sum internal cache, internal files, the video folder, and, when
 * mounted, the external cache, using recursive getFileSize. clearCache removes only the two cache
 * directories, so files and videos still count afterwards. Sizes are formatted either by
 * formatSize or by Android's Formatter.
 */
package com.quatelio.artfire.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

import com.quatelio.artfire.global.AppConfig;

import java.io.File;
import java.math.BigDecimal;

public class StorageUtils {

    /**
     * 获取缓存大小
     * @param context
     * @return
     * @throws Exception
     */
    public static String getCacheSize(Context context)throws Exception {
        long fileSize = 0;
        String cacheSize = "0KB";


        // Four locations are summed. A missing or unreadable one adds 0, because getFileSize
        // swallows its exception.
        File filesDir = context.getFilesDir();
        File cacheDir = context.getCacheDir();
        fileSize += getFileSize(cacheDir);
        fileSize += getFileSize(filesDir);
        fileSize += getFileSize(new File(AppConfig.videoStoragePath));
        // External cache is counted only when external storage is mounted.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File externalCacheDir = context.getExternalCacheDir();
            fileSize += getFileSize(externalCacheDir);
        }
        cacheSize = formatSize(fileSize);

        return cacheSize;
    }

    /**
     * 清除缓存
     * @param context
     */
    public static void clearCache(Context context){
        // deleteRecursive also deletes the cache directory itself, not just its contents.
        deleteRecursive(context.getCacheDir());
        if (Environment.getExternalStorageState().equals
                (Environment.MEDIA_MOUNTED)) {
            deleteRecursive(context.getExternalCacheDir());
        }
    }

    /**
     * 获取手机存储
     * @return
     */
    public static String getAvailableSpaceText() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = stat.getAvailableBlocksLong();
        long availableBlocks = stat.getBlockSizeLong();
        // The two variable names are swapped, but the product is still available blocks times
        // block size, so the result is free bytes.
        return Formatter.formatFileSize(AppConfig.appContext, blockSize * availableBlocks);
    }

    /**
     * 获取可用空间字节数
     * @return
     */
    public static long getAvailableSpace() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long availableBlocks = stat.getAvailableBlocksLong();
        long blockSize = stat.getBlockSizeLong();
        return availableBlocks * blockSize;
    }

    /**
     * 获取内存空间大小
     * 格式化大小
     * @return
     */
    public static String getTotalSpaceText() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // Uses the int getters; their values are stored in long locals, so the product is computed
        // in 64 bits.
        long blockSize = stat.getBlockSize();
        long blockCount = stat.getBlockCount();
        return Formatter.formatFileSize(AppConfig.appContext, blockSize * blockCount);
    }

    /**
     * 返回缓存大小与手机可用空间之比
     * @return
     */
    public static double getCacheUsageRatio() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long availableBlocks = stat.getAvailableBlocksLong();
        long blockSize = stat.getBlockSizeLong();
        long cacheSize = 0;
        try {
            File filesDir = AppConfig.appContext.getCacheDir();
            File cacheDir = AppConfig.appContext.getFilesDir();
            cacheSize += getFileSize(filesDir);
            cacheSize += getFileSize(cacheDir);
            cacheSize += getFileSize(new File(AppConfig.videoStoragePath));
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File externalCacheDir = AppConfig.appContext.getExternalCacheDir();
                cacheSize += getFileSize(externalCacheDir);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cache bytes divided by free bytes on the data partition, e.g. 512 MB of cache with 4 GB
        // free gives 0.125. Zero free space gives Infinity, or NaN when the cache is also 0.
        return cacheSize/(double)(availableBlocks*blockSize);
    }

    public static String getExternalAvailableSpaceText() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long blockSize = stat.getAvailableBlocksLong();
        long availableBlocks = stat.getBlockSizeLong();
        return Formatter.formatFileSize(AppConfig.appContext, blockSize * availableBlocks);
    }

    /**
     * Deletes children depth-first and then the node itself. It stops at the first child that
     * fails to delete and returns false, leaving the rest in place. Null returns false.
     */
    private static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            for (String childFile : fileOrDirectory.list()) {
                if (!deleteRecursive(new File(fileOrDirectory, childFile))) {
                    return false;
                }
            }
        }
        return fileOrDirectory != null && fileOrDirectory.delete();
    }

    /**
     * 递归计算目录下文件的总大小
     *
     * @param file
     * @return
     */
    public static long getFileSize(File file) throws Exception {
        long size = 0;
        try {
            // listFiles returns null for a plain file or a missing path. The NullPointerException
            // is caught below, so such an argument yields 0 rather than its own length.
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                // 如果下面还有文件
                if (fileList[i].isDirectory()) {
                    // Subdirectories are summed recursively. An error inside a subtree returns the
                    // partial sum gathered before it.
                    size = size + getFileSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 格式化单位
     *
     * @param size
     * @return
     */
    public static String formatSize(double size) {
        // Each step divides by 1024 and the first unit below 1 is chosen, rounded half up to two
        // decimals. Examples: 500 bytes gives "0K", 1536 gives "1.50KB", 5242880 gives "5.00MB".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Going through Double.toString gives BigDecimal the short decimal form of the double
            // before rounding.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }
}
