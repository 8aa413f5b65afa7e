package com.quatelio.artfire.voiceCourse.request;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;

import java.util.Map;

/**
 * The implementation parses the response as AllCharaterWorksBean and reports it through the given
 * callback, keyed by type.
 */
public interface CharacterWorksApi {
    /**
     * 获取人物作品数据
     *
     * @param activity     context
     * @param responseCallback      接口回调
     * @param url          接口地址
     * @param type         请求标识
     * @param requestParam 请求参数
     */
    void loadCharacterWorks(Activity activity, ResponseCallback responseCallback, String url, String type, Map<String, String> requestParam, Boolean isCache, Boolean isShowDialog, Boolean isShowError, Object object);
}
