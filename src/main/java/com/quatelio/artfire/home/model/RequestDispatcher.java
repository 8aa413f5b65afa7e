package com.quatelio.artfire.home.model;

import android.app.Activity;

import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.global.ResponseCallback;

import java.util.HashMap;

/**
 * 请求的路由分发类
 */

public interface RequestDispatcher {
    //---fragment的get请求
    /**
     * 获取Fragment里面的不带参数的接口数据
     *
     * @param activity     当前请求的Activity上下文
     * @param fragment     请求的fragment对象
     * @param url          请求的接口
     * @param tag          标签
     * @param isCheckUser  是否为联网请求
     * @param isGoLogin    是否跳转到登陆界面
     * @param isCommitToken 是否提交token到服务器
     * @param flag         标签
     */
    void dispatchFragment(Activity activity, BaseFragment fragment, String url, Object tag,
                                 Boolean isCheckUser, Boolean isGoLogin, Boolean isCommitToken, Object flag);

    /**
     * 获取Fragment里面的带参数的接口数据
     *
     * @param activity     当前请求的Activity上下文
     * @param fragment     请求的fragment对象
     * @param url          请求的接口
     * @param params       请求的参数
     * @param isCheckUser  是否为联网请求
     * @param isGoLogin    是否跳转到登陆界面
     * @param isCommitToken 是否提交token到服务器
     * @param flag         标签
     */
    void dispatchFragmentWithParams(Activity activity, BaseFragment fragment, String url, HashMap<String, String> params,
                                           Boolean isCheckUser, Boolean isGoLogin, Boolean isCommitToken, Object flag);

    //---callback的get请求
    /**
     * 获取回调传进来的不带参数的接口数据
     *
     * @param activity     当前请求的Activity上下文
     * @param callback     请求回调的对象
     * @param url          请求的接口
     * @param tag          标签
     * @param isCheckUser  是否为联网请求
     * @param isGoLogin    是否跳转到登陆界面
     * @param isCommitToken 是否提交token到服务器
     * @param flag         标签
     */
    void dispatchCallback(Activity activity, ResponseCallback callback, String url, Object tag,
                                 Boolean isCheckUser, Boolean isGoLogin, Boolean isCommitToken, Object flag);

    /**
     * 获取回调传进来的带参数的接口数据
     *
     * @param activity     当前请求的Activity上下文
     * @param callback     请求回调的对象
     * @param url          请求的接口
     * @param params       请求的参数
     * @param isCheckUser  是否为联网请求
     * @param isGoLogin    是否跳转到登陆界面
     * @param isCommitToken 是否提交token到服务器
     * @param flag         标签
     */
    void dispatchCallbackWithParams(Activity activity, ResponseCallback callback, String url, HashMap<String, String> params,
                                           Boolean isCheckUser, Boolean isGoLogin, Boolean isCommitToken, Object flag);

    //---Activity的get请求
    /**
     * Activity请求不带参数的接口数据
     *
     * @param activity     当前请求的Activity上下文
     * @param url          请求的接口
     * @param tag          标签
     * @param isCheckUser  是否为联网请求
     * @param isGoLogin    是否跳转到登陆界面
     * @param isCommitToken 是否提交token到服务器
     * @param flag         标签
     */
    void dispatchUrl(Activity activity, String url, Object tag, Boolean isCheckUser,
                            Boolean isGoLogin, Boolean isCommitToken, Object flag);

    /**
     * Activity请求带参数的接口数据
     *
     * @param activity     当前请求的Activity上下文
     * @param url          请求的接口
     * @param params       请求的参数
     * @param isCheckUser  是否为联网请求
     * @param isGoLogin    是否跳转到登陆界面
     * @param isCommitToken 是否提交token到服务器
     * @param flag         标签
     */
    void dispatchUrlWithParams(Activity activity, String url, HashMap<String, String> params, Boolean isCheckUser,
                                      Boolean isGoLogin, Boolean isCommitToken, Object flag);

    //----fragment的POST请求----
    /**
     * Fragment  POST请求不带参的接口的数据
     *
     * @param activity     当前请求的Activity上下文
     * @param fragment     请求的fragment对象
     * @param url          请求的接口
     * @param tag          标签
     * @param isCheckUser  是否为联网请求
     * @param isGoLogin    是否跳转到登陆界面
     * @param isCommitToken 是否提交token到服务器
     * @param flag         标签
     */
    void postFragment(Activity activity, BaseFragment fragment, String url, Object tag, Boolean isCheckUser,
                             Boolean isGoLogin, Boolean isCommitToken, Object flag);

    /**
     * Fragment  POST请求带参的接口的数据
     *
     * @param activity     当前请求的Activity上下文
     * @param fragment     请求的fragment对象
     * @param url          请求的接口
     * @param params       请求的参数
     * @param isCheckUser  是否为联网请求
     * @param isGoLogin    是否跳转到登陆界面
     * @param isCommitToken 是否提交token到服务器
     * @param flag         标签
     */
    void postFragmentWithParams(Activity activity, BaseFragment fragment, String url, HashMap<String, String> params, Boolean isCheckUser,
                                       Boolean isGoLogin, Boolean isCommitToken, Object flag);

    //---callback的POST请求
    /**
     * 获取回调传进来的带参数的接口POST数据
     *
     * @param activity     当前请求的Activity上下文
     * @param callback     请求回调的对象
     * @param url          请求的接口
     * @param params       请求的参数
     * @param isCheckUser  是否为联网请求
     * @param isGoLogin    是否跳转到登陆界面
     * @param isCommitToken 是否提交token到服务器
     * @param flag         标签
     */
    void postCallbackWithParams(Activity activity, ResponseCallback callback, String url, HashMap<String, String> params, Boolean isCheckUser,
                                       Boolean isGoLogin, Boolean isCommitToken, Object flag);

    //--Activity的post请求
    /**
     * Activity  POST请求不带参数的接口的数据
     *
     * @param activity     当前请求的Activity上下文
     * @param url          请求的接口
     * @param tag          标签
     * @param isCheckUser  是否为联网请求
     * @param isGoLogin    是否跳转到登陆界面
     * @param isCommitToken 是否提交token到服务器
     * @param flag         标签
     */
    void postUrl(Activity activity, String url, Object tag, Boolean isCheckUser, Boolean isGoLogin,
                        Boolean isCommitToken, Object flag);

    /**
     * Activity POST请求带参数的接口数据
     *
     * @param activity     当前请求的Activity上下文
     * @param url          请求的接口
     * @param params       请求的参数
     * @param isCheckUser  是否为联网请求
     * @param isGoLogin    是否跳转到登陆界面
     * @param isCommitToken 是否提交token到服务器
     * @param flag         标签
     */
    void postUrlWithParams(Activity activity, String url, HashMap<String, String> params, Boolean isCheckUser,
                                  Boolean isGoLogin, Boolean isCommitToken,
                                  Object flag);

    //--Fragment的put请求--
    /**
     * Fragment  PUT请求带参的接口的数据
     *
     * @param activity     当前请求的Activity上下文
     * @param fragment     请求的fragment对象
     * @param url          请求的接口
     * @param params       请求的参数
     * @param isCheckUser  是否为联网请求
     * @param isGoLogin    是否跳转到登陆界面
     * @param isCommitToken 是否提交token到服务器
     * @param flag         标签
     */
    void putFragmentWithParams(Activity activity, BaseFragment fragment, String url, HashMap<String, String> params, Boolean isCheckUser,
                                      Boolean isGoLogin, Boolean isCommitToken, Object flag);

    //--callback的put请求--
    /**
     * 获取回调传进来的带参数的接口PUT数据
     *
     * @param activity     当前请求的Activity上下文
     * @param callback     请求回调的对象
     * @param url          请求的接口
     * @param params       请求的参数
     * @param isCheckUser  是否为联网请求
     * @param isGoLogin    是否跳转到登陆界面
     * @param isCommitToken 是否提交token到服务器
     * @param flag         标签
     */
    void putCallbackWithParams(Activity activity, ResponseCallback callback, String url, HashMap<String, String> params, Boolean isCheckUser,
                                      Boolean isGoLogin, Boolean isCommitToken, Object flag);

    //--Activity的put请求
    /**
     * Activity PUT请求不带参数的接口数据
     *
     * @param activity     当前请求的Activity上下文
     * @param url          请求的接口
     * @param tag          标签
     * @param isCheckUser  是否为联网请求
     * @param isGoLogin    是否跳转到登陆界面
     * @param isCommitToken 是否提交token到服务器
     * @param flag         标签
     */
    void putUrl(Activity activity, String url, Object tag, Boolean isCheckUser, Boolean isGoLogin, Boolean isCommitToken, Object flag);

    /**
     * Activity put请求带参数的接口数据
     *
     * @param activity     当前请求的Activity上下文
     * @param url          请求的接口
     * @param params       请求的参数
     * @param isCheckUser  是否为联网请求
     * @param isGoLogin    是否跳转到登陆界面
     * @param isCommitToken 是否提交token到服务器
     * @param flag         标签
     */
    void putUrlWithParams(Activity activity, String url, HashMap<String, String> params, Boolean isCheckUser,
                                 Boolean isGoLogin, Boolean isCommitToken,
                                 Object flag);

    //--fragment的delete请求--
    /**
     * Fragment DELETE请求带参的接口的数据
     *
     * @param activity     当前请求的Activity上下文
     * @param fragment     请求的fragment对象
     * @param url          请求的接口
     * @param params       请求的参数
     * @param isCheckUser  是否为联网请求
     * @param isGoLogin    是否跳转到登陆界面
     * @param isCommitToken 是否提交token到服务器
     * @param flag         标签
     */
    void deleteFragmentWithParams(Activity activity, BaseFragment fragment, String url, HashMap<String, String> params, Boolean isCheckUser,
                                         Boolean isGoLogin, Boolean isCommitToken, Object flag);

    //--callback的delete请求--
    /**
     * 获取回调传进来的带参数的接口数据 delete 请求
     *
     * @param activity     当前请求的Activity上下文
     * @param callback     请求回调的对象
     * @param url          请求的接口
     * @param params       请求的参数
     * @param isCheckUser  是否为联网请求
     * @param isGoLogin    是否跳转到登陆界面
     * @param isCommitToken 是否提交token到服务器
     * @param flag         标签
     */
    void deleteCallbackWithParams(Activity activity, ResponseCallback callback, String url, HashMap<String, String> params, Boolean isCheckUser,
                                         Boolean isGoLogin, Boolean isCommitToken, Object flag);

    //--Activity的delete请求
    /**
     * Activity DELETE请求不带参数的接口数据
     *
     * @param activity     当前请求的Activity上下文
     * @param url          请求的接口
     * @param tag          标签
     * @param isCheckUser  是否为联网请求
     * @param isGoLogin    是否跳转到登陆界面
     * @param isCommitToken 是否提交token到服务器
     * @param flag         标签
     */
    void deleteUrl(Activity activity, String url, Object tag, Boolean isCheckUser, Boolean isGoLogin, Boolean isCommitToken, Object flag);

    //--Fragment的head请求--
    /**
     * Fragment head请求带参的接口的数据
     *
     * @param activity     当前请求的Activity上下文
     * @param fragment     请求的fragment对象
     * @param url          请求的接口
     * @param params       请求的参数
     * @param isCheckUser  是否为联网请求
     * @param isGoLogin    是否跳转到登陆界面
     * @param isCommitToken 是否提交token到服务器
     * @param flag         标签
     */
    void headFragmentWithParams(Activity activity, BaseFragment fragment, String url, HashMap<String, String> params, Boolean isCheckUser,
                                       Boolean isGoLogin, Boolean isCommitToken, Object flag);

    //--callback的head请求--
    /**
     * 获取回调传进来的带参数的接口数据 head 请求
     *
     * @param activity     当前请求的Activity上下文
     * @param callback     请求回调的对象
     * @param url          请求的接口
     * @param params       请求的参数
     * @param isCheckUser  是否为联网请求
     * @param isGoLogin    是否跳转到登陆界面
     * @param isCommitToken 是否提交token到服务器
     * @param flag         标签
     */
    void headCallbackWithParams(Activity activity, ResponseCallback callback, String url, HashMap<String, String> params, Boolean isCheckUser,
                                       Boolean isGoLogin, Boolean isCommitToken, Object flag);


    //--Fragment的patch请求--
    /**
     * Fragment patch请求带参的接口的数据
     *
     * @param activity     当前请求的Activity上下文
     * @param fragment     请求的fragment对象
     * @param url          请求的接口
     * @param params       请求的参数
     * @param isCheckUser  是否为联网请求
     * @param isGoLogin    是否跳转到登陆界面
     * @param isCommitToken 是否提交token到服务器
     * @param flag         标签
     */
    void patchFragmentWithParams(Activity activity, BaseFragment fragment, String url, HashMap<String, String> params, Boolean isCheckUser,
                                        Boolean isGoLogin, Boolean isCommitToken, Object flag);

    //--callback的patch请求--
    /**
     * 获取回调传进来的带参数的接口数据 patch 请求
     *
     * @param activity     当前请求的Activity上下文
     * @param callback     请求回调的对象
     * @param url          请求的接口
     * @param params       请求的参数
     * @param isCheckUser  是否为联网请求
     * @param isGoLogin    是否跳转到登陆界面
     * @param isCommitToken 是否提交token到服务器
     * @param flag         标签
     */
    void patchCallbackWithParams(Activity activity, ResponseCallback callback, String url, HashMap<String, String> params, Boolean isCheckUser,
                                        Boolean isGoLogin, Boolean isCommitToken, Object flag);

    //--Fragment的options请求--
    /**
     * Fragment options请求带参的接口的数据
     *
     * @param activity     当前请求的Activity上下文
     * @param fragment     请求的fragment对象
     * @param url          请求的接口
     * @param params       请求的参数
     * @param isCheckUser  是否为联网请求
     * @param isGoLogin    是否跳转到登陆界面
     * @param isCommitToken 是否提交token到服务器
     * @param flag         标签
     */
    void optionsFragmentWithParams(Activity activity, BaseFragment fragment, String url, HashMap<String, String> params, Boolean isCheckUser,
                                          Boolean isGoLogin, Boolean isCommitToken, Object flag);

    //--callback的options请求--
    /**
     * 获取回调传进来的带参数的接口数据 options 请求
     *
     * @param activity     当前请求的Activity上下文
     * @param callback     请求回调的对象
     * @param url          请求的接口
     * @param params       请求的参数
     * @param isCheckUser  是否为联网请求
     * @param isGoLogin    是否跳转到登陆界面
     * @param isCommitToken 是否提交token到服务器
     * @param flag         标签
     */
    void optionsCallbackWithParams(Activity activity, ResponseCallback callback, String url, HashMap<String, String> params, Boolean isCheckUser,
                                          Boolean isGoLogin, Boolean isCommitToken, Object flag);

    //--callback的trace请求--
    /**
     * 获取回调传进来的带参数的接口数据 trace 请求
     *
     * @param activity     当前请求的Activity上下文
     * @param callback     请求回调的对象
     * @param url          请求的接口
     * @param params       请求的参数
     * @param isCheckUser  是否为联网请求
     * @param isGoLogin    是否跳转到登陆界面
     * @param isCommitToken 是否提交token到服务器
     * @param flag         标签
     */
    void traceCallbackWithParams(Activity activity, ResponseCallback callback, String url, HashMap<String, String> params, Boolean isCheckUser,
                                        Boolean isGoLogin, Boolean isCommitToken, Object flag);


}
