/*
 * Declares one JSON POST method and five map-based GET methods. getRequestB through getRequestE
 * repeat the signatures in MapRequestSender, so one class could implement both interfaces.
 * DefaultRequestSender sends every response to the activity and drops failures.
 */
package com.quatelio.artfire.artGroup.network;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;

import java.util.Map;

import org.json.JSONObject;

/**
 * Abstraction for network request senders.
 */
public interface RequestSender {
    /**
     * DefaultRequestSender passes the JSONObject, the flags and o unchanged to
     * HttpCallback.postJson.
     */
    void postJson2(Activity activity, String url, ResponseCallback callback, String tag, JSONObject jsonObject,
            Boolean isNetMode, Boolean isLogin, Boolean isIndeterminate, Object o);

    /**
     * Same name and signature as MapRequestSender.getRequestB, whose default implementation
     * replies to the callback rather than the activity, so where results go depends on which
     * implementation is used.
     */
    void getRequestB(Activity activity, String url, ResponseCallback callback, String tag,
            Map map, Boolean isTokenNeeded, Boolean isShowToast, Boolean isIndeterminate,
            Object o);

    void getRequestC(Activity activity, String url, ResponseCallback callback, String tag,
            Map map, Boolean isTokenNeeded, Boolean isShowToast, Boolean isIndeterminate,
            Object o);

    void getRequestD(Activity activity, String url, ResponseCallback callback, String tag,
            Map map, Boolean isTokenNeeded, Boolean isShowToast, Boolean isIndeterminate,
            Object o);

    void getRequestE(Activity activity, String url, ResponseCallback callback, String tag,
            Map map, Boolean isTokenNeeded, Boolean isShowToast, Boolean isIndeterminate,
            Object o);

    void getRequest2(Activity activity, String url, ResponseCallback callback, String tag,
            Map map, Boolean isTokenNeeded, Boolean isShowToast, Boolean isIndeterminate,
            Object o);
}
