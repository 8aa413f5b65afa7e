package com.quatelio.artfire.personalCenter.request;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;

import org.json.JSONObject;

import java.util.Map;

/**
 * Real-name verification requests: the SMS code (a JSONObject body, no callback) and the request
 * to a caller's url whose raw reply goes to the callback.
 */
public interface JsonRequest {
    void postJsonObject(Activity activity, String tag, JSONObject json, Boolean isShow, Boolean progressCanable,
                        Boolean showLoading, Object isRequest);

    void requestJson(Activity activity, ResponseCallback callback, String tag, String url, Map<String, String> params,
                     Boolean isShow, Boolean progressCanable, Boolean showLoading, Object isRequest);
}
