/*
 * Declares a single load request whose method returns nothing. Any result can only reach the
 * caller through the ApiRequestCallback argument, tagged by the request code.
 */
package com.quatelio.artfire.personalCenter.model;

import android.app.Activity;

import com.quatelio.artfire.global.ApiRequestCallback;

import java.util.Map;

/**
 * 个人中心作品里面的精品Model定义界面
 */

public interface BoutiqueFragmentModel {
    public void loadData(final Activity activity, final ApiRequestCallback callback, String url, final String requesCode, Map<String, String> params, Boolean isShowLoading,
                         Boolean isCloseLoading, Boolean isShowNeterror, final Object isPullView);

}
