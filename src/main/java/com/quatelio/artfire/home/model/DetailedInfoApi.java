package com.quatelio.artfire.home.model;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;

import java.util.HashMap;

/**
 * Personal profile requests. In both methods the String after the activity is the reply tag;
 * postDetailedInfo takes the URL to post to next.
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
    void postDetailedInfo(Activity activity, String tag, String url, String paramJsonString, Boolean showProgress, Boolean showErrorTips, Boolean singleRequest, ResponseCallback callback);
}
