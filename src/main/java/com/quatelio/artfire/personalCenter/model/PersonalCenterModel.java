/*
 * Declares user-data loading in two overloads, one with only an Activity and one that also takes a
 * BaseFragment. It also declares a token check and a fetch of works or collections. No method
 * takes an ApiRequestCallback parameter.
 */
package com.quatelio.artfire.personalCenter.model;

import android.app.Activity;

import com.quatelio.artfire.base.BaseFragment;

import java.util.Map;

/**
 * 个人中心的Model定义
 */

public interface PersonalCenterModel {
    /**
     * 去请求对应的url
     */
    public void getUserData(final Activity activity, final String url, final String requesCode, Map<String, String> params, Boolean isShowLoading,
                            Boolean isCloseLoading, Boolean isShowNeterror, final Object isPullView);

    /**
     * Takes no URL or params; the endpoint and the credentials sent are left to the
     * implementation.
     */
    void checkUtoken(Activity activity, final String requesCode, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, final Object isPullView);

    /**
     * 去请求对应的url
     */
    public void getUserData(final Activity activity, BaseFragment baseFragment, final String url, final String requesCode, Map<String, String> params, Boolean isShowLoading,
                            Boolean isCloseLoading, Boolean isShowNeterror, final Object isPullView);
    /**
     * 获取我的作品或收藏
     */
    public void getdrawOrCollection(final Activity activity, BaseFragment baseFragment, final String requesCode, Map<String, String> params, Boolean isShowLoading,
                                    Boolean isCloseLoading, Boolean isShowNeterror, final Object isPullView);

}
