/*
 * Declares a GET that reads user info and a JSON post that writes it. The getter has no callback
 * parameter, while postUserInfoJson takes its callback last and has no socket tag parameter.
 */
package com.quatelio.artfire.personalCenter.request;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;

import java.util.Map;

public interface UserInfoApi {
    void getUserInfo(Activity activity, String url, String tag, Map<String, String> map, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag_socket);

    void postUserInfoJson(Activity activity, String tag, String url, String json, Boolean showLoading, Boolean closeLoading, Boolean showNetError, ResponseCallback callback);
}
