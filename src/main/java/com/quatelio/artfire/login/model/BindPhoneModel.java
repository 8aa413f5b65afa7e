/*
 * Declares one JSON-body request that carries a callback and request code, so the implementation
 * can route each kind of response.
 */
package com.quatelio.artfire.login.model;

import android.app.Activity;

import com.quatelio.artfire.global.ApiRequestCallback;

import org.json.JSONObject;

public interface BindPhoneModel {

    void loginGetSmsCode(Activity context, String url, ApiRequestCallback callback, String requesCode, JSONObject body, Boolean showLoading, Boolean closeLoading, Boolean showNeterror, Object isPullView);


}
