/*
 * Contract for two requests: loadData, identified only by its request code, and postData, which
 * takes the url, a string body and an ApiRequestCallback for the reply, and has no pull-to-refresh
 * argument.
 */
package com.quatelio.artfire.home.model;

import android.app.Activity;

import com.quatelio.artfire.global.ApiRequestCallback;

public interface ApplyQuateLioModel {
    void loadData(Activity activity,
                  String requestCode,                 //请求码
                  Boolean isShowLoading,      //是否需要加载框
                  Boolean isCloseLoading,     //是否需要关闭加载框
                  Boolean isShowNeterror ,    //是否需要显示网络错误
                  Object isPullView           //是否支持下拉刷新
    );

    void postData(Activity activity,
                  String requestCode,
                  String url,
                  String parm,
                  Boolean isShowLoading,
                  Boolean isCloseLoading,
                  Boolean isShowNeterror,
                  ApiRequestCallback apiRequestCallback
    );

}
