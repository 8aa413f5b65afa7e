/*
 * Declares one loadData request with the same signature as ClassModel.loadData: URL, callback,
 * request code, params and four display options.
 */
package com.quatelio.artfire.goToClass.model;

import android.app.Activity;

import com.quatelio.artfire.global.ApiRequestCallback;

import java.util.Map;

public interface ClassMoreInfoModel {
    void loadData(Activity activity, String url, ApiRequestCallback callback, String requesCode, Map params, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView);   //获取聊天记录信息
}
