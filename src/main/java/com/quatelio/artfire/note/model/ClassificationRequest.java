/*
 * Contract for two note-category calls, each offered under two method names: listing the
 * categories and assigning one to a note. Every method takes the same arguments: the calling
 * Activity, a ResponseCallback that gets the result under tag, query params, three loading and
 * error display flags, and a view.
 */
package com.quatelio.artfire.note.model;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;

import java.util.Map;

/**
 * 笔记分类列表与给笔记设分类的请求；get/request 两种名字是同一请求
 */
public interface ClassificationRequest {
    void getClassificationList(Activity activity, ResponseCallback callback, String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object view);

    void requestClassificationList(Activity activity, ResponseCallback callback, String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object view);

    void setClassification(Activity activity, ResponseCallback callback, String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object view);

    void requestSetClassification(Activity activity, ResponseCallback callback, String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object view);
}
