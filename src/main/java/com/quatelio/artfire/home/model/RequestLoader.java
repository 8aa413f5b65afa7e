package com.quatelio.artfire.home.model;

import android.app.Activity;

import java.util.Map;

/**
 * Each implementation requests its own fixed URL and passes the parsed bean to the activity, which
 * must implement ResponseCallback.
 */
public interface RequestLoader {
    /**
     * 加载数据的Loader
     * @param activity 当前请求的Activity上下文
     * @param tag  接口后面的参数，便于区分由哪个地方的请求来的
     * @param params  请求的参数
     * @param isCheckUser  是否为联网请求
     * @param isGoLogin  是否跳转到登陆界面
     * @param isCommitToken 是否提交token到服务器
     * @param flag 标签
     */
    void load(Activity activity, String tag, Map<String, String> params, Boolean isCheckUser,
              Boolean isGoLogin, Boolean isCommitToken, Object flag);
}
