package com.quatelio.artfire.personalCenter.request;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;

import java.util.Map;

import org.json.JSONObject;

/**
 * postMessage and postTax take the body as an Object and hand it to postJson unchanged.
 * postDrawingSettings has no callback; its outcome shows only as a toast.
 */
public interface ExtensionMessageApi {
    void postMessage(Activity activity, final ResponseCallback callback, String tag, String url, Object jsonString, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag_socket);

    void getMessage(Activity activity, ResponseCallback callback, String tag, String url, Map<String, String> map, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag_socket);

    void postDrawingSettings(Activity activity, String path, JSONObject jsonObject, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag);

    void postTax(Activity activity, final ResponseCallback callback, String tag, String url, Object jsonString, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag_socket);

    void getTax(Activity activity, ResponseCallback callback, String tag, String url, Map<String, String> map, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag_socket);
}
