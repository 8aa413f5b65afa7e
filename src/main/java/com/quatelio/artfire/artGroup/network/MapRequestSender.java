/*
 * Declares five GET-style request methods that share one parameter list: url, map, three Boolean
 * flags and an extra object. DefaultMapRequestSender passes these unchanged to
 * HttpCallback.getRequest.
 */
package com.quatelio.artfire.artGroup.network;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;

import java.util.Map;

/**
 * Abstraction for map-based network requests.
 */
public interface MapRequestSender {
    /**
     * In DefaultMapRequestSender, four of the five methods, this one included, reply to the
     * activity cast to ResponseCallback.
     */
    void getRequest4(Activity activity, String url, ResponseCallback callback, String tag,
            Map map, Boolean isTokenNeeded, Boolean isShowToast, Boolean isIndeterminate,
            Object o);

    void getRequestC(Activity activity, String url, ResponseCallback callback, String tag,
            Map map, Boolean isTokenNeeded, Boolean isShowToast, Boolean isIndeterminate,
            Object o);

    /**
     * In DefaultMapRequestSender this is the one method that replies through the callback argument
     * instead of the activity.
     */
    void getRequestB(Activity activity, String url, ResponseCallback callback, String tag,
            Map map, Boolean isTokenNeeded, Boolean isShowToast, Boolean isIndeterminate,
            Object o);

    void getRequestD(Activity activity, String url, ResponseCallback callback, String tag,
            Map map, Boolean isTokenNeeded, Boolean isShowToast, Boolean isIndeterminate,
            Object o);

    void getRequestE(Activity activity, String url, ResponseCallback callback, String tag,
            Map map, Boolean isTokenNeeded, Boolean isShowToast, Boolean isIndeterminate,
            Object o);
}
