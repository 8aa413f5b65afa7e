package com.quatelio.artfire.personalCenter.model;

import android.app.Activity;

import com.quatelio.artfire.global.ApiRequestCallback;

import java.util.Map;

/**
 * 产品描述：个人中心开销界面
 */

public interface ExpenditureFragmentModel {
    /**
     * 加载懒加载
     * @param activity  界面上下文
     * @param callback   开启请求访问的回调
     * @param url   网络访问请求的地址
     * @param requesCode    请求标示用来区分每个接口
     * @param params    封装网络请求参数
     * @param isShowLoading 是否显示加载中
     * @param isCloseLoading    是否显示等加载成功之后关闭加载的页面
     * @param isShowNeterror    是否显示无网络加载此页面
     * @param isPullView    参数扩展
     */
    public void loadData(final Activity activity, final ApiRequestCallback callback, String url, final String requesCode, Map<String, String> params, Boolean isShowLoading,
                         Boolean isCloseLoading, Boolean isShowNeterror, final Object isPullView);

}
