package com.quatelio.artfire.personalCenter.model;

import android.app.Activity;

import com.quatelio.artfire.global.ApiRequestCallback;

import java.util.Map;

/**
 * 个人中心点赞关注和浏览记录定义界面
 */

public interface CountModel {
    /**
     * 去请求对应的url
     */
    public void loadData(final Activity activity, final ApiRequestCallback callback, String url, final String requesCode, Map<String, String> params, Boolean isShowLoading,
                         Boolean isCloseLoading, Boolean isShowNeterror, final Object isPullView);

}
