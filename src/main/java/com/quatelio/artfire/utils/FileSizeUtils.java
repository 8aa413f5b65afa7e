package com.quatelio.artfire.utils;

import android.content.Context;

import java.io.File;

/**
 * Empties the app's caches ("清除缓存" in the settings): the internal cache directory and the
 * cache directory on external storage.
 */
public class FileSizeUtils {

    public static void clearAppCache(Context context) {
        deleteContents(context.getCacheDir());
    }

    public static void clearDataCache(Context context) {
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                DisplayUtils.deleteDir(file);
            }
        }
    }
}
