/*
 * Five personal-centre requests. Three take an explicit callback, and two take none and must
 * report to the activity passed in. requestUnreadCount and requestFragmentData take no url,
 * leaving the endpoint to the implementation.
 */
package com.quatelio.artfire.personalCenter.request;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;

import java.util.Map;

/**
 * 个人中心：用户资料与配置（结果交给 activity 的 ResponseCallback），以及未读消息数
 */
public interface ProfileFragmentRequest {
    /**
     * There is no callback parameter; in ProfileRequestImpl, activity must also implement
     * ResponseCallback.
     */
    void requestTokenData(Activity activity, String url, String tag, Map<String, String> params, Boolean showLoading,
                          Boolean closeLoading, Boolean showNetError, Object tag2);

    void requestUnreadCount(Activity activity, String tag, Boolean showLoading, Boolean closeLoading,
                            Boolean showNetError, Object tag2);

    /** 用户资料（GET_OTHER_DATA）与配置（GET_CONFI），结果交给 fragment 的 ResponseCallback */
    void requestFragmentProfile(Activity activity, ResponseCallback callback, String url, String tag, Map<String, String> params,
                                Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag2);

    /**
     * Same parameters as requestFragmentProfile; ProfileRequestImpl just forwards to it.
     */
    void requestData(Activity activity, ResponseCallback callback, String url, String tag, Map<String, String> params,
                     Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag2);

    /** 在学与收藏的课程（DRAW_OR_COLLECTION_URL） */
    void requestFragmentData(Activity activity, ResponseCallback callback, String tag, Map<String, String> params,
                             Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag2);
}
