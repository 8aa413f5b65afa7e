/*
 * Contract with two request methods of identical signature, loadData and delMedia; each takes a
 * URL, parameters, loading, cache and auto-dismiss flags, a tag, and an ApiRequestCallback for the
 * outcome.
 */
package com.quatelio.artfire.aliyun.model;

import android.app.Activity;

import com.quatelio.artfire.global.ApiRequestCallback;

import java.util.Map;

public interface UploadedVodModel {

    void loadData(Activity context, ApiRequestCallback viewCallback, String url, Map<String, String> paramss, Boolean isShowLoading, Boolean isCache, Boolean isAutoDismiss, Object tag);

    void delMedia(Activity context, ApiRequestCallback viewCallback, String url, Map<String, String> paramss, Boolean isShowLoading, Boolean isCache, Boolean isAutoDismiss, Object tag);

}
