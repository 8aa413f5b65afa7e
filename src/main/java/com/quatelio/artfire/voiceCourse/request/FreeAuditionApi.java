/*
 * Declares the loader for free-audition data.
 */
package com.quatelio.artfire.voiceCourse.request;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;

import java.util.Map;

/**
 * Callers pass an address, a type tag, request parameters and the cache, dialog and error flags.
 */
public interface FreeAuditionApi {
    /**
     * 获取免费试听 数据
     *
     * @param activity     context
     * @param responseCallback     接口回调接口
     */
    void loadFreeAudition(Activity activity, ResponseCallback responseCallback, String url, String type, Map<String, String> requestParam, Boolean isCache, Boolean isShowDialog, Boolean isShowError, Object object);
}
