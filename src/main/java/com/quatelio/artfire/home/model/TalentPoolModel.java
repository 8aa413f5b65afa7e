/*
 * Contract for one request whose only payload is the string length, plus the request code, display
 * flags and pull-to-refresh target.
 */
package com.quatelio.artfire.home.model;

import android.app.Activity;

public interface TalentPoolModel {
    void loadData(Activity activity,
                  String requestCode,                 //请求码
                  String length,         //请求参数
                  Boolean isShowLoading,      //是否需要加载框
                  Boolean isCloseLoading,     //是否需要关闭加载框
                  Boolean isShowNeterror ,    //是否需要显示网络错误
                  Object isPullView           //是否支持下拉刷新
    );
}
