/*
 * Declares the class-page network calls: chat history, file download, rating fetch and submit,
 * reward order, text conversion and notes. Most take a URL, an ApiRequestCallback, a request code
 * and params, plus four display options that ClassModelImpl passes straight to MyOkHttpUtils.
 */
package com.quatelio.artfire.goToClass.model;

import android.app.Activity;

import com.quatelio.artfire.global.ApiRequestCallback;

import java.util.Map;

public interface ClassModel {
    void loadData(Activity activity, String url, ApiRequestCallback callback, String requesCode, Map params, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView);   //获取聊天记录信息

    /**
     * Takes no callback; ClassModelImpl reports completion to the Activity, which must implement
     * ApiRequestCallback.
     */
    void download(String url, String imageName, String requesCode, String path, Activity activity);

    void getRatingData(Activity activity, String url, ApiRequestCallback callback, String requesCode, Map params, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView);

    void setRating(Activity activity, String url, ApiRequestCallback callback, String requesCode, Map params, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView);

    /**
     * Takes no URL argument; ClassModelImpl posts params as a JSON body to a fixed order endpoint.
     */
    void reward(Activity activity, String requesCode, String params, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView);

    void  turnText(Activity activity, String url, ApiRequestCallback callback, String requesCode, Map params, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView);

    void getNote(Activity activity, String url, ApiRequestCallback callback, String requesCode, Map params, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView);
}
