/*
 * Contract for fetching study history: the single request method sends params and hands the reply
 * to callback under tag.
 */
package com.quatelio.artfire.note.model;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;

import java.util.Map;

/**
 * 学习历史（按天）的请求
 */
public interface StatisticsApi {
    void request(Activity activity, ResponseCallback callback, String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object view);
}
