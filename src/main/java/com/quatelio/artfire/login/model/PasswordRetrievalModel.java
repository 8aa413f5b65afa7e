/*
 * Declares a JSON-body login request and a query-map request whose result is routed by request
 * code through ApiRequestCallback.
 */
package com.quatelio.artfire.login.model;

import android.app.Activity;

import com.quatelio.artfire.global.ApiRequestCallback;

import java.util.Map;

import org.json.JSONObject;

/**
 * 密码找回
 *
 */

public interface PasswordRetrievalModel {

    void loginGetSmsCode(Activity context, String url, JSONObject body, Boolean showLoading, Boolean closeLoading, Boolean showNeterror, Object isPullView);

    void loadData(Activity context, String url, ApiRequestCallback callback, String requesCode, Map params, Boolean showLoading, Boolean closeLoading, Boolean showNeterror, Object isPullView);

}
