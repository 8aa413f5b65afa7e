/*
 * Keeps a process-wide registry of download callbacks keyed by a string, reached through a lazily
 * created singleton. The map is static, so entries are shared across all instances. put keeps the
 * first callback for each key, and clear empties the registry.
 */
package com.quatelio.artfire.utils;

import android.database.sqlite.SQLiteDatabase;

import com.quatelio.artfire.db.DownloadVoiceDbHelper;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.voiceCourse.bean.FileInfo;
import com.quatelio.artfire.voiceCourse.download.DownloadCallback;
import com.quatelio.artfire.voiceCourse.request.ProgressListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 缓存下载的课程音频
 */
public class VoiceDownloadCache {
    public static VoiceDownloadCache instance;
    private SQLiteDatabase database;
    /**
     * Read once when the class loads. Later changes to AppConfig.voiceCoursePath are not seen.
     */
    public static String cachePath = AppConfig.voiceCoursePath;

    /**
     * A ConcurrentHashMap, so lookups from other threads need no lock. It holds callbacks until
     * clear() is called.
     */
    public static Map<String, DownloadCallback> cacheMap = new ConcurrentHashMap<>();

    private DownloadVoiceDbHelper dbHelper;
    private ProgressListener downloader;

    public VoiceDownloadCache() {
    }

    public void onPathChanged(String path) {

    }

    public void onFileInfoLoaded(FileInfo fileInfo) {

    }

    public void removeEntry(String key) {

    }

    public void put(String key, DownloadCallback cacheEntry) {
        synchronized (VoiceDownloadCache.class) {
            // Check and insert run under the class lock, so with concurrent puts for the same key
            // exactly one callback is stored and later ones are ignored.
            if (!cacheMap.containsKey(key)) {
                cacheMap.put(key, cacheEntry);
            }
        }
    }

    /**
     * 清除缓存
     */
    public void clear() {
        // Removes every registered callback for all instances at once, since the map is static.
        cacheMap.clear();
    }

    /**
     * 单例
     */
    public static synchronized VoiceDownloadCache getInstance() {
        // The method is already synchronized on the class, so the inner block re-enters the same
        // lock. The first call creates the instance and later calls return it.
        if (instance == null) {
            synchronized (VoiceDownloadCache.class) {
                if (instance == null) {
                    instance = new VoiceDownloadCache();
                }
            }

        }
        return instance;

    }
}
