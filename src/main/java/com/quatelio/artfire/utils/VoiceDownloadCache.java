package com.quatelio.artfire.utils;

import com.quatelio.artfire.voiceCourse.download.DownloadCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * The progress callbacks of the running voice downloads, by course id (the downloading lists register
 * theirs, VoiceDownloadThread reports to them).
 */
public class VoiceDownloadCache {
    private static final VoiceDownloadCache INSTANCE = new VoiceDownloadCache();
    private final Map<String, DownloadCallback> callbacks = new HashMap<>();

    public static VoiceDownloadCache getInstance() {
        return INSTANCE;
    }

    public synchronized void put(String courseId, DownloadCallback callback) {
        callbacks.put(courseId, callback);
    }

    public synchronized DownloadCallback get(String courseId) {
        return callbacks.get(courseId);
    }

    public synchronized void clear() {
        callbacks.clear();
    }
}
