/*
 * Declares verification-code requests: a generic loadData that reports to an explicit callback for
 * any URL and query map, and loginGetSmsCode, which takes a JSONObject body and no callback
 * parameter.
 */
package com.quatelio.artfire.personalCenter.model;

import android.app.Activity;

import com.quatelio.artfire.global.ApiRequestCallback;

import java.util.Map;

import org.json.JSONObject;

/**
 * 验证码请求接口
 */
public interface VerifyModel {
        public void loadData(final Activity activity, final ApiRequestCallback apiRequestCallback,String url,String requesCode, Map<String, String> map, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView);
        public void loginGetSmsCode(final Activity activity, final String requesCode, JSONObject json, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView);
}
