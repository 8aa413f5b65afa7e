/*
 * Declares the loaders for art-listening lists and details; each takes the calling activity, a
 * callback, a type tag, request parameters and the cache, dialog and error flags.
 */
package com.quatelio.artfire.voiceCourse.request;

import android.app.Activity;

import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.global.ResponseCallback;

import java.util.Map;

public interface ArtListenApi {
    /**
     * 获取艺术听列表数据
     *
     * @param activity     context
     * @param responseCallback      接口回调
     * @param url          接口地址
     * @param type         请求标识
     * @param requestParam 请求参数
     */
    void loadArtistList(Activity activity, ResponseCallback responseCallback, String url, String type, Map<String, String> requestParam, Boolean isCache, Boolean isShowDialog, Boolean isShowError, Object object);
    /**
     * Takes no url; ArtListenApiImpl sends it to ApiUrls.getColumnListUrl and uses the fragment to
     * decide whether to fill shared maps.
     */
    void loadNewArtList(Activity activity, BaseFragment fragment, ResponseCallback responseCallback, String type, Map<String, String> requestParam, Boolean isCache, Boolean isShowDialog, Boolean isShowError, Object object);

    /**
     * Like the next method, this takes no url; ArtListenApiImpl supplies the address.
     */
    void loadArtListenDetails(Activity activity, ResponseCallback responseCallback, String type, Map<String, String> requestParam, Boolean isCache, Boolean isShowDialog, Boolean isShowError, Object object);
    void loadArtListenDetailsCourse(Activity activity, ResponseCallback responseCallback, String type, Map<String, String> requestParam, Boolean isCache, Boolean isShowDialog, Boolean isShowError, Object object);
}
