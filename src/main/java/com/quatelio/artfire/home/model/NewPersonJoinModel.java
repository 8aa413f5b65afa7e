/*
 * Contract for requests that share one parameter list: activity, request code, string Map, loading
 * and network-error display flags and a pull-to-refresh target. ourselist alone differs, adding an
 * ApiRequestCallback after the activity, which is why that type is imported.
 */
package com.quatelio.artfire.home.model;

import android.app.Activity;

import com.quatelio.artfire.global.ApiRequestCallback;

import java.util.Map;

public interface NewPersonJoinModel {
    /**
     * loadData, answerFinish, shareFinish, answer, getCoupon and newPersonTask declare identical
     * parameter lists, so a call compiles against any of them and only the method name selects the
     * request.
     */
    void loadData(Activity activity,
                  String requestCode,                 //请求码
                  Map<String, String> params,         //请求参数
                  Boolean isShowLoading,      //是否需要加载框
                  Boolean isCloseLoading,     //是否需要关闭加载框
                  Boolean isShowNeterror ,    //是否需要显示网络错误
                  Object isPullView           //是否支持下拉刷新
    );
    void answerFinish(Activity activity,
                  String requestCode,                 //请求码
                  Map<String, String> params,         //请求参数
                  Boolean isShowLoading,      //是否需要加载框
                  Boolean isCloseLoading,     //是否需要关闭加载框
                  Boolean isShowNeterror ,    //是否需要显示网络错误
                  Object isPullView           //是否支持下拉刷新
    );
    void shareFinish(Activity activity,
                  String requestCode,                 //请求码
                  Map<String, String> params,         //请求参数
                  Boolean isShowLoading,      //是否需要加载框
                  Boolean isCloseLoading,     //是否需要关闭加载框
                  Boolean isShowNeterror ,    //是否需要显示网络错误
                  Object isPullView           //是否支持下拉刷新
    );

    void answer(Activity activity,
                String requestCode,                 //请求码
                Map<String, String> params,         //请求参数
                Boolean isShowLoading,      //是否需要加载框
                Boolean isCloseLoading,     //是否需要关闭加载框
                Boolean isShowNeterror ,    //是否需要显示网络错误
                Object isPullView           //是否支持下拉刷新
                );

    //领取优惠券
    void getCoupon(Activity activity,
                   String requestCode,                 //请求码
                   Map<String, String> params,         //请求参数
                   Boolean isShowLoading,      //是否需要加载框
                   Boolean isCloseLoading,     //是否需要关闭加载框
                   Boolean isShowNeterror ,    //是否需要显示网络错误
                   Object isPullView           //是否支持下拉刷新
    );

    /**
     * The one method handed a callback object directly; the extra argument sits between activity
     * and requestCode, so argument lists copied from the other methods will not compile here.
     */
    void ourselist(Activity activity,
                   ApiRequestCallback apiRequestCallback,
                   String requestCode,                 //请求码
                   Map<String, String> params,         //请求参数
                   Boolean isShowLoading,      //是否需要加载框
                   Boolean isCloseLoading,     //是否需要关闭加载框
                   Boolean isShowNeterror ,    //是否需要显示网络错误
                   Object isPullView           //是否支持下拉刷新
    );


    void newPersonTask(Activity activity,
                   String requestCode,                 //请求码
                   Map<String, String> params,         //请求参数
                   Boolean isShowLoading,      //是否需要加载框
                   Boolean isCloseLoading,     //是否需要关闭加载框
                   Boolean isShowNeterror ,    //是否需要显示网络错误
                   Object isPullView           //是否支持下拉刷新
    );
}
