/*
 * Contract for six requests, each taking the calling activity, a request code that tags the reply,
 * loading and network-error display flags and a pull-to-refresh target. The first three accept any
 * string Map, two take an untyped datas object, and loadDeleteComment requires a HashMap.
 */
package com.quatelio.artfire.home.model;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public interface ArtFireHeadLineModel {
    //数据请求 有参数
    void loadData(Activity activity,
                  String requestCode,                 //请求码
                  Map<String, String> params,         //请求参数
                  Boolean isShowLoading,      //是否需要加载框
                  Boolean isCloseLoading,     //是否需要关闭加载框
                  Boolean isShowNeterror ,    //是否需要显示网络错误
                  Object isPullView           //是否支持下拉刷新
    );

    //初始化话题列表
    void loadHdContent(Activity activity,
                       String requestCode,                 //请求码
                       Map<String, String> params,         //请求参数
                       Boolean isShowLoading,      //是否需要加载框
                       Boolean isCloseLoading,     //是否需要关闭加载框
                       Boolean isShowNeterror ,    //是否需要显示网络错误
                       Object isPullView           //是否支持下拉刷新
    );

    //点击评论
    void loadSinpleComment(Activity activity,
                           String requestCode,                 //请求码
                           Map<String, String> params,         //请求参数
                           Boolean isShowLoading,      //是否需要加载框
                           Boolean isCloseLoading,     //是否需要关闭加载框
                           Boolean isShowNeterror ,    //是否需要显示网络错误
                           Object isPullView           //是否支持下拉刷新
    );

    /**
     * Takes an untyped datas object instead of a map, so the compiler cannot check what callers
     * pass.
     */
    void loadSinpleCommentTo(Activity activity,
                           String requestCode,                 //请求码
                             Object datas,         //请求参数
                           Boolean isShowLoading,      //是否需要加载框
                           Boolean isCloseLoading,     //是否需要关闭加载框
                           Boolean isShowNeterror ,    //是否需要显示网络错误
                           Object isPullView           //是否支持下拉刷新
    );

    /**
     * Same untyped datas payload as loadSinpleCommentTo.
     */
    void loadCommentPraise(Activity activity,
                           String requestCode,                 //请求码
                           Object datas,         //请求参数
                           Boolean isShowLoading,      //是否需要加载框
                           Boolean isCloseLoading,     //是否需要关闭加载框
                           Boolean isShowNeterror ,    //是否需要显示网络错误
                           Object isPullView           //是否支持下拉刷新
    );

    /**
     * Requires a HashMap, so a caller holding another Map type must copy it into one first.
     */
    void loadDeleteComment(Activity activity,
                           String requestCode,                 //请求码
                           HashMap<String, String> params,         //请求参数
                           Boolean isShowLoading,      //是否需要加载框
                           Boolean isCloseLoading,     //是否需要关闭加载框
                           Boolean isShowNeterror ,    //是否需要显示网络错误
                           Object isPullView           //是否支持下拉刷新
    );

}
