/*
 * Declares four server calls for the live feature. Each takes the calling activity and a key that
 * comes back with the result, so one handler can tell requests apart. Each also takes a parameter
 * map and loading, toast, cache and sign options that are forwarded to the HTTP layer;
 * submitRecord has no callback argument.
 */
package com.quatelio.artfire.aliyun.net;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;

import java.util.Map;

public interface AliyunRequestApi {
    void submitRecord(Activity activity, String key, Map<String, String> map, Boolean showLoading, Boolean showToast, Boolean cache, Object sign);
    void fetchHistory(Activity activity, ResponseCallback callback, String key, Map<String, String> map, Boolean showLoading, Boolean showToast, Boolean cache, Object sign);
    void fetchBeginInfo(Activity activity, ResponseCallback callback, String key, Map<String, String> map, Boolean showLoading, Boolean showToast, Boolean cache, Object sign);
    void fetchDetail(Activity activity, ResponseCallback callback, String key, Map<String, String> map, Boolean showLoading, Boolean showToast, Boolean cache, Object sign);
}
