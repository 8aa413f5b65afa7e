package com.quatelio.artfire.personalCenter.request;

import android.app.Activity;

import java.util.Map;

/**
 * 个人中心：用户资料与配置（结果交给 activity 的 ResponseCallback），以及未读消息数
 */
public interface ProfileFragmentRequest {
    void requestTokenData(Activity activity, String url, String tag, Map<String, String> params, Boolean showLoading,
                          Boolean closeLoading, Boolean showNetError, Object tag2);

    void requestUnreadCount(Activity activity, String tag, Boolean showLoading, Boolean closeLoading,
                            Boolean showNetError, Object tag2);
}
