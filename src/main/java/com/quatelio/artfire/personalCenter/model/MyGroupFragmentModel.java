package com.quatelio.artfire.personalCenter.model;

import android.app.Activity;

import com.quatelio.artfire.global.ApiRequestCallback;

import java.util.Map;

/**
 * 个人中心--我的美拼多Model
 */

public interface MyGroupFragmentModel {
    /**
     * 我参与的团
     */
    public void groupOrderRecommend(final Activity activity, final String url, final String requesCode, Map<String, String> params, Boolean isShowLoading,
                                    Boolean isCloseLoading, Boolean isShowNeterror, final Object isPullView);
    /**
     * 我的美拼页面
     */
    public void myGroupPage(final Activity activity, final ApiRequestCallback callback, final String url, final String requesCode, Map<String, String> params, Boolean isShowLoading,
                            Boolean isCloseLoading, Boolean isShowNeterror, final Object isPullView);
    /**
     * 我发起的团
     */
    public void groupOrorder(final Activity activity, final String url, final String requesCode, Map<String, String> params, Boolean isShowLoading,
                             Boolean isCloseLoading, Boolean isShowNeterror, final Object isPullView);
    /**
     * 订单列表
     */
    public void myCourseList(final Activity activity, final ApiRequestCallback callback,final String url, final String requesCode, Map<String, String> params, Boolean isShowLoading,
                             Boolean isCloseLoading, Boolean isShowNeterror, final Object isPullView);
}
