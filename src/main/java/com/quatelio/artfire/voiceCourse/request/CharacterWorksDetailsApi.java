package com.quatelio.artfire.voiceCourse.request;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;

import java.util.Map;

/**
 * The response is parsed as CharacterWorksDetailsBean and returned via responseCallback. The flags
 * pass unchanged to HttpCallback.getRequest.
 */
public interface CharacterWorksDetailsApi {
    /**
     * 获取人物作品数据
     *
     * @param activity     context
     * @param responseCallback      接口回调
     * @param url          接口地址
     * @param type         请求标识
     * @param requestParam 请求参数
     */
    void loadCharacterWorksDetails(Activity activity, ResponseCallback responseCallback, String url, String type, Map<String, String> requestParam, Boolean isCache, Boolean isShowDialog, Boolean isShowError, Object object);
}
