/*
 * Declares the two phone-login steps: loginGetSmsCode posts a JSON body and loginByPhone sends a
 * query map, both with the same display flags.
 */
package com.quatelio.artfire.login.model;

import android.app.Activity;

import java.util.Map;

import org.json.JSONObject;

public interface LoginByPhoneModel {

    public void loginGetSmsCode(Activity context, String url, JSONObject body, Boolean showLoading, Boolean closeLoading, Boolean showNeterror, Object isPullView);

    public void loginByPhone(Activity context, String url, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNeterror, Object isPullView);

}
