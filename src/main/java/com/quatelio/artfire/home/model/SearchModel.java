/*
 * Contract for two requests, searchData and search, that share one parameter list: activity,
 * request code, string map, loading and network-error display flags, and a pull-to-refresh target.
 * Only the method name tells them apart.
 */
package com.quatelio.artfire.home.model;

import android.app.Activity;

import java.util.Map;

public interface SearchModel {
    //模型层回调
    void searchData(Activity activity,
                    String requestCode,                 //请求码
                    Map<String, String> params,         //请求参数
                    Boolean isShowLoading,      //是否需要加载框
                    Boolean isCloseLoading,     //是否需要关闭加载框
                    Boolean isShowNeterror ,    //是否需要显示网络错误
                    Object isPullView           //是否支持下拉刷新
    );

    //模型层回调
    void search(Activity activity,
                String requestCode,                 //请求码
                Map<String, String> params,         //请求参数
                Boolean isShowLoading,      //是否需要加载框
                Boolean isCloseLoading,     //是否需要关闭加载框
                Boolean isShowNeterror ,    //是否需要显示网络错误
                Object isPullView           //是否支持下拉刷新
    );
}
