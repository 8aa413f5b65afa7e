/*
 * Contract for fetching one day's study record: the caller puts the day in params and gets the
 * reply on callback under tag.
 */
package com.quatelio.artfire.note.model;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;

import java.util.Map;

/**
 * 某一天学习记录的请求
 */
public interface StudyHistoryRequest {
    void requestStudyStatistics(Activity activity, ResponseCallback callback, String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object view);
}
