/*
 * Declares one load request for columns. Any result can only come back through the
 * ApiRequestCallback, keyed by the request code.
 */
package com.quatelio.artfire.personalCenter.model;

import android.app.Activity;

import com.quatelio.artfire.global.ApiRequestCallback;

import java.util.Map;

/**
 * 专栏Model的定义
 */

public interface SpecialColumnModel {
    public void loadData(final Activity activity, final ApiRequestCallback callback, String url, final String requesCode, Map<String, String> params, Boolean isShowLoading,
                         Boolean isCloseLoading, Boolean isShowNeterror, final Object isPullView);
}
