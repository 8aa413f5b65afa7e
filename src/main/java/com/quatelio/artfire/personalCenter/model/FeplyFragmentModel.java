/*
 * Declares two requests with identical parameter lists, loadData and noticeComment. Each takes an
 * ApiRequestCallback and a request code for tagging results.
 */
package com.quatelio.artfire.personalCenter.model;

import android.app.Activity;

import com.quatelio.artfire.global.ApiRequestCallback;

import java.util.Map;

/**
 * 回复个人中心--点赞footfragment
 */

public interface FeplyFragmentModel {
    /**
     * 去请求对应的url
     */
    public void loadData(final Activity activity, final ApiRequestCallback callback, String url, final String requesCode, Map<String, String> params, Boolean isShowLoading,
                         Boolean isCloseLoading, Boolean isShowNeterror, final Object isPullView);
    /**
     * The signature matches loadData exactly, so the callers choose the behaviour by method name,
     * not by arguments.
     */
    public void noticeComment(final Activity activity, final ApiRequestCallback callback, String url, final String requesCode, Map<String, String> params, Boolean isShowLoading,
                              Boolean isCloseLoading, Boolean isShowNeterror, final Object isPullView);

}
