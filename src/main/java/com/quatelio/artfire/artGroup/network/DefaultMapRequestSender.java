/*
 * Issues GET requests through the project's HttpCallback helper, building a fresh anonymous
 * callback on each call, and passes url, map, the three flags and o to getRequest unchanged. Each
 * handler captures the caller's tag and forwards it with the response body and request id, so one
 * ResponseCallback can tell several requests apart. getRequest4, getRequestC, getRequestD and
 * getRequestE have the same body, and getRequestB alone replies to the callback argument. All five
 * error handlers are empty, so a failed request produces no callback at all.
 */
package com.quatelio.artfire.artGroup.network;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;

import java.util.Map;

/**
 * Default implementation backed by project's HttpCallback helper.
 * Except for getRequestB, responses are delivered to the activity, which is expected to implement ResponseCallback.
 */
public class DefaultMapRequestSender implements MapRequestSender {
    @Override
    public void getRequest4(Activity activity, String url, final ResponseCallback callback, String tag,
            Map map, Boolean isTokenNeeded, Boolean isShowToast, Boolean isIndeterminate,
            Object o) {
        new com.quatelio.artfire.api.HttpCallback() {
            // The cast is checked only when a response arrives, so an activity that does not
            // implement ResponseCallback fails here with a ClassCastException rather than at the
            // call site.
            @Override
            public <T> void analysisData(String response, int id) {
                ((ResponseCallback) activity).analysisData(tag, response, id);
            }

            // Empty, so a failure reaches no ResponseCallback.
            @Override
            public <T> void errorhandle(okhttp3.Call call, Exception e, int id) {
            }
        }.getRequest(activity, url, map, isTokenNeeded, isShowToast, isIndeterminate, o);
    }

    /**
     * Same routing as getRequest4; only the interface method name differs.
     */
    @Override
    public void getRequestC(Activity activity, String url, final ResponseCallback callback, String tag,
            Map map, Boolean isTokenNeeded, Boolean isShowToast, Boolean isIndeterminate,
            Object o) {
        new com.quatelio.artfire.api.HttpCallback() {
            @Override
            public <T> void analysisData(String response, int id) {
                ((ResponseCallback) activity).analysisData(tag, response, id);
            }

            @Override
            public <T> void errorhandle(okhttp3.Call call, Exception e, int id) {
            }
        }.getRequest(activity, url, map, isTokenNeeded, isShowToast, isIndeterminate, o);
    }

    @Override
    public void getRequestB(Activity activity, String url, final ResponseCallback callback, String tag,
            Map map, Boolean isTokenNeeded, Boolean isShowToast, Boolean isIndeterminate,
            Object o) {
        new com.quatelio.artfire.api.HttpCallback() {
            @Override
            public <T> void analysisData(String response, int id) {
                // Uses the callback argument, so the activity need not implement ResponseCallback
                // here; a null callback throws a NullPointerException once the response arrives.
                callback.analysisData(tag, response, id);
            }

            @Override
            public <T> void errorhandle(okhttp3.Call call, Exception e, int id) {
            }
        }.getRequest(activity, url, map, isTokenNeeded, isShowToast, isIndeterminate, o);
    }

    /**
     * Same body as getRequest4 and getRequestC.
     */
    @Override
    public void getRequestD(Activity activity, String url, final ResponseCallback callback, String tag,
            Map map, Boolean isTokenNeeded, Boolean isShowToast, Boolean isIndeterminate,
            Object o) {
        new com.quatelio.artfire.api.HttpCallback() {
            @Override
            public <T> void analysisData(String response, int id) {
                ((ResponseCallback) activity).analysisData(tag, response, id);
            }

            @Override
            public <T> void errorhandle(okhttp3.Call call, Exception e, int id) {
            }
        }.getRequest(activity, url, map, isTokenNeeded, isShowToast, isIndeterminate, o);
    }

    /**
     * Same body as getRequest4; the result lands on the activity under the given tag.
     */
    @Override
    public void getRequestE(Activity activity, String url, final ResponseCallback callback, String tag,
            Map map, Boolean isTokenNeeded, Boolean isShowToast, Boolean isIndeterminate,
            Object o) {
        new com.quatelio.artfire.api.HttpCallback() {
            @Override
            public <T> void analysisData(String response, int id) {
                ((ResponseCallback) activity).analysisData(tag, response, id);
            }

            @Override
            public <T> void errorhandle(okhttp3.Call call, Exception e, int id) {
            }
        }.getRequest(activity, url, map, isTokenNeeded, isShowToast, isIndeterminate, o);
    }
}
