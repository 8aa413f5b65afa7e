/*
 * Declares one load request for series works. Its result can reach the caller only through the
 * ApiRequestCallback, tagged by the request code.
 */
package com.quatelio.artfire.personalCenter.model;

import android.app.Activity;

import com.quatelio.artfire.global.ApiRequestCallback;

import java.util.Map;

/**
 * 个人中心的系列作品界面
 */

public interface SeriesFragmentModel {
    public void loadData(final Activity activity, final ApiRequestCallback callback, String url, final String requesCode, Map<String, String> params, Boolean isShowLoading,
                         Boolean isCloseLoading, Boolean isShowNeterror, final Object isPullView);

}
