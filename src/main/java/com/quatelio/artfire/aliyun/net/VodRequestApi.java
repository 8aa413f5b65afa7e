/*
 * Declares one request whose result goes to the calling activity.
 */
package com.quatelio.artfire.aliyun.net;

import android.app.Activity;

import java.util.Map;

public interface VodRequestApi {
    void fetchVodInfo(Activity activity, String key, Map<String, String> map, Boolean showLoading, Boolean showToast, Boolean cache, Object sign);
}
