/*
 * Declares the two phone steps: loginByPhone sends JSON parameters under a request code, while
 * bindPhone sends a string map. Both take the same display flags and tag.
 */
package com.quatelio.artfire.login.callback;

import android.app.Activity;

import java.util.Map;

import org.json.JSONObject;

public interface PhoneLoginSubmitter {
    void loginByPhone(Activity activity, String requestCode, JSONObject params, Boolean showDialog,
                      Boolean showProgress, Boolean isPost2, Object tag);

    void bindPhone(Activity activity, String requestCode, Map<String, String> params, Boolean showDialog,
                   Boolean showProgress, Boolean isPost2, Object tag);
}
