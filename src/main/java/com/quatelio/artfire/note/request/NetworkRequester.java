/*
 * Contract with one request method: an implementation picks an endpoint, sends params, and reports
 * back on callback under tag.
 */
package com.quatelio.artfire.note.request;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;

import java.util.Map;

/**
 * 新建/修改笔记分类的请求
 */
public interface NetworkRequester {
    void request(Activity activity, ResponseCallback callback, String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object view);
}
