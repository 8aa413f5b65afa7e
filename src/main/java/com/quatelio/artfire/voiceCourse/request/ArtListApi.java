package com.quatelio.artfire.voiceCourse.request;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;

import java.util.Map;

/**
 * Implementations hand the parsed result to the activity, so it must implement ResponseCallback.
 * The type string picks the bean class.
 */
public interface ArtListApi {
    /**
     * 获取列表数据
     *
     * @param activity     context
     * @param responseCallback      接口回调
     * @param url          接口地址
     * @param type         请求标识
     * @param requestParam 请求参数
     */
    void loadArtList(Activity activity, ResponseCallback responseCallback, String url, String type, Map<String, String> requestParam, Boolean isCache, Boolean isShowDialog, Boolean isShowError, Object object);
}
