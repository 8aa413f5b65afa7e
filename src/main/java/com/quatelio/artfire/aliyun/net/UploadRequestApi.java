/*
 * Declares two requests whose results, tagged with the caller's key, go to the given
 * ResponseCallback.
 */
package com.quatelio.artfire.aliyun.net;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;

import java.util.Map;

public interface UploadRequestApi {
    void fetchUploadInfo(Activity activity, ResponseCallback callback, String key, Map<String, String> map, Boolean showLoading, Boolean showToast, Boolean cache, Object sign);
    void submitUpload(Activity activity, ResponseCallback callback, String key, Map<String, String> map, Boolean showLoading, Boolean showToast, Boolean cache, Object sign);
}
