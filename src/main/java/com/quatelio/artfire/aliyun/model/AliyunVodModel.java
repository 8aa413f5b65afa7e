/*
 * Contract for a request to a URL with parameters, loading, cache and auto-dismiss flags, and a
 * tag.
 */
package com.quatelio.artfire.aliyun.model;

import android.app.Activity;

import java.util.Map;

public interface AliyunVodModel {

    void loadData(Activity context, String url, Map<String, String> paramss, Boolean isShowLoading, Boolean isCache, Boolean isAutoDismiss, Object tag);

}
