package com.quatelio.artfire.home.model;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;

import java.util.HashMap;

/**
 * Personal profile requests. In loadDetailedInfo and postDetailedInfo the String after the
 * activity is the reply tag; postDetailedInfo posts to the URL that follows it.
 */
public interface DetailedInfoApi {

    /**
     * Results and errors go to callback, not to the activity.
     */
    void loadDetailedInfoWithMap(Activity activity, ResponseCallback callback, HashMap<String,String> map, String tag, Boolean showProgress, Boolean showErrorTips, Boolean singleRequest, Object cancelAllPrevious);

    /**
     * 获取个人详细信息
     */
    void loadDetailedInfo(Activity activity, String action, Boolean showProgress, Boolean showErrorTips, Boolean singleRequest, Object cancelAllPrevious);

    /**
     * post个人详细信息
     */
    void postDetailedInfo(Activity activity, String action, String url, String paramJsonString, Boolean showProgress, Boolean showErrorTips, Boolean singleRequest, ResponseCallback callback);
}
