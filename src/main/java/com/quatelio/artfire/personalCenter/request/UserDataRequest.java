/*
 * Both endpoints are fixed by the implementation. requestUserData reports to the activity.
 * requestUserDataListener reports to callback, and in UserDataRequestImpl it picks the reply type
 * from tag.
 */
package com.quatelio.artfire.personalCenter.request;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;

import java.util.Map;

/**
 * 用户主页：用户资料（结果交给 activity），以及用户的专栏、系列课、精品课列表
 */
public interface UserDataRequest {
    void requestUserData(Activity activity, String tag, Map<String, String> params, Boolean showLoading,
                         Boolean closeLoading, Boolean showNetError, Object tag2);

    void requestUserDataListener(Activity activity, ResponseCallback callback, String tag, Map<String, String> params,
                                 Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag2);
}
