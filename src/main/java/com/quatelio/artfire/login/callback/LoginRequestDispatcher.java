/*
 * Declares three request calls that differ in body form. One takes a JSONObject; one takes a
 * string map with an explicit method and a canCancel flag; one takes raw text with an isPost flag.
 * Each also takes the activity, a ResponseCallback, display flags and a tag.
 */
package com.quatelio.artfire.login.callback;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;

import java.util.Map;

import org.json.JSONObject;

public interface LoginRequestDispatcher {
    void requestWithJson(Activity activity, String url, ResponseCallback callback, String requestCode,
                         JSONObject params, Boolean showDialog, Boolean showProgress, Boolean isPost2, Object tag);

    /**
     * The argument order differs from requestWithJson: callback comes before url, and there is no
     * request code.
     */
    void requestWithMap(Activity activity, ResponseCallback callback, String url, String method, Map<String, String> params,
                        Boolean canCancel, Boolean showDialog, Boolean showProgress, Object tag);

    void requestWithText(Activity activity, ResponseCallback callback, String requestCode, String url,
                         String content, Boolean isPost, Boolean showDialog, Boolean showProgress, Object tag);
}
