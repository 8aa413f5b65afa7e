/*
 * Declares the profile requests: user details, boutique courses, works, course lists and an
 * appreciate action. Every method except getCourseData takes only an Activity, and the
 * implementation returns results by casting that Activity to ApiRequestCallback. getCourseData
 * instead takes an explicit callback. The Boolean flags and isPullView are handed to the network
 * layer.
 */
package com.quatelio.artfire.personalCenter.model;

import android.app.Activity;

import com.quatelio.artfire.global.ApiRequestCallback;

import java.util.Map;

/**
 * 个人信息请求接口
 */
public interface UserDataModel {

    public void getUserData(final Activity activity, final String requesCode, Map<String, String> map, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView);

    public void getBoutiqueData(final Activity activity, final String requesCode, Map<String, String> map, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView);

    public void getWorksData(final Activity activity, final String requesCode, Map<String, String> map, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView);

    public void getCourseData(final Activity activity, final ApiRequestCallback callback, final String requesCode, Map<String, String> map, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView);

    /**
     * umiid is the user being appreciated; the requester's own identity is taken from Globals by
     * the implementation.
     */
    public void appreciate(final Activity activity, final String requesCode, String umiid, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView);
}
