package com.quatelio.artfire.personalCenter.request;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;

import java.util.Map;

import org.json.JSONObject;

/**
 * applyWithdraw and applyTeacherWithdraw take the body as an Object and hand it to postJson unchanged.
 * requestSmsCode has no callback; its outcome shows only as a toast.
 */
public interface ExtensionMessageApi {
    void applyWithdraw(Activity activity, final ResponseCallback callback, String tag, String url, Object jsonString, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag_socket);

    void getMessage(Activity activity, ResponseCallback callback, String tag, String url, Map<String, String> map, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag_socket);

    void requestSmsCode(Activity activity, String path, JSONObject jsonObject, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag);

    void applyTeacherWithdraw(Activity activity, final ResponseCallback callback, String tag, String url, Object jsonString, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag_socket);

    void getTax(Activity activity, ResponseCallback callback, String tag, String url, Map<String, String> map, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag_socket);
}
