/*
 * Declares the wallet requests: general data, courses, orders, extension listing and agreeing to
 * an extension. All five methods share one shape, a caller-supplied URL and query map, an explicit
 * callback, and the loading, error and pull-view flags. They differ only in the work each
 * implementation attaches to the response.
 */
package com.quatelio.artfire.personalCenter.model;

import android.app.Activity;

import com.quatelio.artfire.global.ApiRequestCallback;

import java.util.Map;

/**
 * 我的钱包请求接口
 */
public interface WalletModel {

    public void loadData(final Activity activity, final ApiRequestCallback apiRequestCallback, String url, String requesCode, Map<String, String> map, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView);

    public void loadCourse(final Activity activity, final ApiRequestCallback apiRequestCallback, String url, String requesCode, Map<String, String> map, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView);

    public void loadOrder(final Activity activity, final ApiRequestCallback apiRequestCallback, String url, String requesCode, Map<String, String> map, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView);

    public void loadExtension(final Activity activity, final ApiRequestCallback apiRequestCallback, String url, String requesCode, Map<String, String> map, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView);

    /**
     * Results come back tagged with requesCode, so one callback can tell the five requests apart.
     */
    public void agreeExtension(final Activity activity, final ApiRequestCallback apiRequestCallback, String url, String requesCode, Map<String, String> map, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView);
}
