/*
 * Contract for one request: activity, request code, string map of parameters, loading and
 * network-error display flags, and a pull-to-refresh target.
 */
package com.quatelio.artfire.home.model;

import android.app.Activity;

import java.util.Map;

public interface ColumnModel {
    //数据请求 有参数
    void loadData(Activity activity,
                  String requestCode,                 //请求码
                  Map<String, String> params,         //请求参数
                  Boolean isShowLoading,      //是否需要加载框
                  Boolean isCloseLoading,     //是否需要关闭加载框
                  Boolean isShowNeterror ,    //是否需要显示网络错误
                  Object isPullView           //是否支持下拉刷新
    );
}
