/*
 * Declares one load request with URL, request code and params. It has no callback parameter, so no
 * result returns through its arguments.
 */
package com.quatelio.artfire.personalCenter.model;

import android.app.Activity;

import java.util.Map;

/**
 * 个人中心--粉丝的model定义；
 */

public interface FansModel {

    public void loadData(final Activity activity, String url, final String requesCode, Map<String, String> params, Boolean isShowLoading,
                         Boolean isCloseLoading, Boolean isShowNeterror, final Object isPullView);
}
