/*
 * Declares a JSON-body request and a query-map GET, each carrying an ApiRequestCallback and
 * request code so every response can be routed by code.
 */
package com.quatelio.artfire.login.model;

import android.app.Activity;

import com.quatelio.artfire.global.ApiRequestCallback;

import java.util.Map;

import org.json.JSONObject;

public interface RegisterByPhoneModel {

    void loginGetSmsCode(Activity context, String url, ApiRequestCallback callback, String requesCode, JSONObject body, Boolean showLoading, Boolean closeLoading, Boolean showNeterror, Object isPullView);

    void loadData(Activity context, ApiRequestCallback callback, String requesCode, String url,Map<String,String> body, Boolean showLoading, Boolean closeLoading, Boolean showNeterror, Object isPullView);


}
