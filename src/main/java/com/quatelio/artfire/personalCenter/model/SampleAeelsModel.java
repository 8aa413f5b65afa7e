/*
 * Declares loading a list with map params and praising a work with a JSON string body. Both take
 * an ApiRequestCallback and a request code.
 */
package com.quatelio.artfire.personalCenter.model;

import android.app.Activity;

import com.quatelio.artfire.global.ApiRequestCallback;

import java.util.Map;

/**
 * 个人社区作品点赞Model定义
 */

public interface SampleAeelsModel {
    public void loadData(final Activity activity, final ApiRequestCallback callback, String url,final String requesCode,Map<String, String> params,
                         Boolean isShowLoading,Boolean isCloseLoading, Boolean isShowNeterror,final Object isPullView);
    /**
     * json is a prebuilt string body, not key-value pairs like loadData's params.
     */
    public void praiseWork(final Activity activity,final ApiRequestCallback callback, String url,final String requesCode,String json, Boolean isShowLoading,
                           Boolean isCloseLoading, Boolean isShowNeterror,final Object isPullView);
}
