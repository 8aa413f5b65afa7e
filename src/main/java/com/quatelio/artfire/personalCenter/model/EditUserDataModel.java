/*
 * Declares reading user data with map params and posting data as one String body. Only postData
 * takes an ApiRequestCallback; getUserData has none.
 */
package com.quatelio.artfire.personalCenter.model;

import android.app.Activity;

import com.quatelio.artfire.global.ApiRequestCallback;

import java.util.Map;

/**
 * 产品描述：编辑用户资料
 */

public interface EditUserDataModel {
    public void getUserData(final Activity activity, String url, final String requesCode, Map<String, String> params, Boolean isShowLoading,
                            Boolean isCloseLoading, Boolean isShowNeterror, final Object isPullView);
    /**
     * params here is a single prebuilt string, not key-value pairs.
     */
    public void postData(final Activity activity, String url, final String requesCode, String params, Boolean isShowLoading,
                         Boolean isCloseLoading, Boolean isShowNeterror, final ApiRequestCallback callback);
}
