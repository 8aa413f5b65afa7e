package com.quatelio.artfire.personalCenter.model;

import android.app.Activity;

import org.json.JSONObject;

/**
 * 意见反馈定义model
 */

public interface OpinionModel {
    /**
     * 请求访问网络
     */
    public void postFeedBack(final Activity activity, String url, final String requesCode, JSONObject params, Boolean isShowLoading,
                             Boolean isCloseLoading, Boolean isShowNeterror, final Object isPullView);
}
