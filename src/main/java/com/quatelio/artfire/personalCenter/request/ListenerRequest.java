/*
 * The two methods differ only in how data is sent: requestWithParams takes a Map, requestWithBody
 * a ready String body. tag2 is handed on untouched.
 */
package com.quatelio.artfire.personalCenter.request;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;

import java.util.Map;

/**
 * 作品列表（GET，解析为 UserDataWorksBean）与作品操作（POST 文本，原始回复）
 */
public interface ListenerRequest {
    void requestWithParams(Activity activity, ResponseCallback callback, String url, String tag, Map<String, String> params,
                           Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag2);

    void requestWithBody(Activity activity, ResponseCallback callback, String url, String tag, String body,
                         Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag2);
}
