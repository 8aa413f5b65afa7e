/*
 * Declares one operation for sending a code or binding request, given the calling activity, URL,
 * JSON parameters, a request code, display flags and a tag.
 */
package com.quatelio.artfire.login.callback;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;

import org.json.JSONObject;

public interface CodeBindRequester {
    void sendCodeOrBind(Activity activity, String url, ResponseCallback callback, String requestCode,
                        JSONObject params, Boolean showDialog, Boolean showProgress, Boolean isPost2, Object tag);
}
