/*
 * Declares the requests of one screen in two styles. The first four methods take an explicit URL
 * and no callback, so the implementation decides how results reach the caller. The rest take an
 * ApiRequestCallback with a request code and no URL, which leaves the endpoint to the
 * implementation. Every method ends with the same three Boolean display flags and a spare Object.
 */
package com.quatelio.artfire.goToClass.model;

import android.app.Activity;

import com.quatelio.artfire.global.ApiRequestCallback;

import java.util.Map;

public interface DiscussDetailModel {
    void loadData(Activity context, String url, Map<String, String> data, Boolean isFullScreen,
                  Boolean isShowCloseDialog, Boolean isShowNetError, Object objects);

    /**
     * 删除评论
     */
    void delReply(Activity context, String url, Map<String, String> data, Boolean isFullScreen,
                  Boolean isShowCloseDialog, Boolean isShowNetError, Object objects);

    /**
     * data is typed Object rather than Map<String, String>, so the implementation decides how the
     * body is encoded.
     */
    void sendReplyMessage(Activity context, String url, Object data, Boolean isFullScreen,
                          Boolean isShowCloseDialog, Boolean isShowNetError, Object objects);

    void operDiscu(Activity context, String url, Map<String, String> data, Boolean isFullScreen,
                   Boolean isShowCloseDialog, Boolean isShowNetError, Object objects);

    /*获取作业*/
    void loadWork(Activity context, ApiRequestCallback callback, String requesCode, Map<String, String> map,
                  Boolean isFullScreen, Boolean isShowCloseDialog, Boolean isShowNetError, Object objects);

    void myHomeWork(Activity context, ApiRequestCallback callback, String requesCode, Map<String, String> map,
                    Boolean isFullScreen, Boolean isShowCloseDialog, Boolean isShowNetError, Object objects);

    /**
     * Unlike its neighbours, it takes a single token string instead of a parameter map.
     */
    void loadParise(Activity activity, ApiRequestCallback callback, String requesCode, String token, Boolean isFullScreen, Boolean isShowCloseDialog, Boolean isShowNetError, Object objects);

    /**
     * deleteWork, passWork and the three getters after it share one signature and differ only in
     * which request the implementation sends.
     */
    void deleteWork(Activity activity, ApiRequestCallback callback, String requesCode, Map<String, String> map, Boolean isFullScreen, Boolean isShowCloseDialog, Boolean isShowNetError, Object objects);

    void passWork(Activity activity, ApiRequestCallback callback, String requesCode, Map<String, String> map, Boolean isFullScreen, Boolean isShowCloseDialog, Boolean isShowNetError, Object objects);

    void getgraduation(Activity activity, ApiRequestCallback callback, String requesCode, Map<String, String> map, Boolean isFullScreen, Boolean isShowCloseDialog, Boolean isShowNetError, Object objects);

    void getWorkCenter(Activity activity, ApiRequestCallback callback, String requesCode, Map<String, String> map, Boolean isFullScreen, Boolean isShowCloseDialog, Boolean isShowNetError, Object objects);

    void getGraduateList(Activity activity, ApiRequestCallback callback, String requesCode, Map<String, String> map, Boolean isFullScreen, Boolean isShowCloseDialog, Boolean isShowNetError, Object objects);
}
