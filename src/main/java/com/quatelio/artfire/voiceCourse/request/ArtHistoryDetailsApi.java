package com.quatelio.artfire.voiceCourse.request;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;

import java.util.Map;

/**
 * Cache, dialog and error switches and object go unchanged to HttpCallback.getRequest. The result
 * comes back through responseCallback.
 */
public interface ArtHistoryDetailsApi {
    /**
     * 获取艺术表音史数据
     *
     * @param activity     context
     * @param responseCallback      接口回调
     * @param url          接口地址
     * @param type         请求标识
     * @param requestParam 请求参数
     */
    void loadArtHistoryDetails(Activity activity, ResponseCallback responseCallback, String url, String type, Map<String, String> requestParam, Boolean isCache, Boolean isShowDialog, Boolean isShowError, Object object);
}
