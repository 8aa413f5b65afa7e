/*
 * Declares two calls for the home login flow: loginHome takes JSON parameters and a request code,
 * and getWithCallback takes a URL, raw map, ResponseCallback and isPost flag.
 */
package com.quatelio.artfire.login.callback;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;

import java.util.Map;

import org.json.JSONObject;

public interface HomeLoginSender {
    void loginHome(Activity activity, String requestCode, JSONObject params, Boolean showDialog,
                   Boolean showProgress, Boolean isPost2, Object tag);

    void getWithCallback(Activity activity, String url, ResponseCallback callback, String requestCode,
                         Map params, Boolean isPost, Boolean showDialog, Boolean showProgress, Object tag);
}
