/*
 * Contract for fetching note statistics: the single method sends params and returns the reply on
 * callback under tag.
 */
package com.quatelio.artfire.note.request;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;

import java.util.Map;

/**
 * 按课程汇总的笔记统计的请求
 */
public interface NoteStatisticsApi {
    void request(Activity activity, ResponseCallback callback, String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object view);
}
