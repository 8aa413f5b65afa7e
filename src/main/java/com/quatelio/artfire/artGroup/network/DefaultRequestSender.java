/*
 * Sends one JSON POST and five GET requests through the project's HttpCallback helper, building a
 * fresh anonymous callback on each call. postJson2 hands the JSONObject and its flags to postJson,
 * and the getRequest variants hand the map and flags to getRequest, all unchanged. Every success
 * handler forwards the caller's tag with the response body and request id to the activity cast to
 * ResponseCallback. Every error handler is empty, so failures produce no callback. The five GET
 * methods share one body.
 */
package com.quatelio.artfire.artGroup.network;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Default implementation of RequestSender using project's network wrapper.
 * Responses are delivered to the activity, which is expected to implement ResponseCallback.
 */
public class DefaultRequestSender implements RequestSender {
    /**
     * DefaultJsonPoster.post uses the same postJson path, but this method reports nothing on
     * failure because its errorhandle is empty.
     */
    @Override
    public void postJson2(Activity activity, String url, final ResponseCallback callback, String tag,
            JSONObject jsonObject, Boolean isNetMode, Boolean isLogin, Boolean isIndeterminate, Object o) {
        new com.quatelio.artfire.api.HttpCallback() {
            // The tag is captured from the call, so an activity that fires several requests can
            // match each response to the request that produced it.
            @Override
            public <T> void analysisData(String response, int id) {
                ((ResponseCallback) activity).analysisData(tag, response, id);
            }

            // Empty handler, so a failed POST reaches neither the activity nor any
            // ResponseCallback.
            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
            }
        }.postJson(activity, url, jsonObject, isNetMode, isLogin, isIndeterminate, o);
    }

    /**
     * Same signature as MapRequestSender.getRequestB, but here the response goes to the activity,
     * not to the callback argument.
     */
    @Override
    public void getRequestB(Activity activity, String url, final ResponseCallback callback, String tag,
            Map map, Boolean isTokenNeeded, Boolean isShowToast, Boolean isIndeterminate,
            Object o) {
        new com.quatelio.artfire.api.HttpCallback() {
            @Override
            public <T> void analysisData(String response, int id) {
                ((ResponseCallback) activity).analysisData(tag, response, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
            }
        }.getRequest(activity, url, map, isTokenNeeded, isShowToast, isIndeterminate, o);
    }

    /**
     * Same body as getRequestB.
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
            public <T> void errorhandle(Call call, Exception e, int id) {
            }
        }.getRequest(activity, url, map, isTokenNeeded, isShowToast, isIndeterminate, o);
    }

    /**
     * Identical to getRequestB and getRequestC apart from the name.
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
            public <T> void errorhandle(Call call, Exception e, int id) {
            }
        }.getRequest(activity, url, map, isTokenNeeded, isShowToast, isIndeterminate, o);
    }

    /**
     * Identical to getRequestB; an activity that does not implement ResponseCallback fails with a
     * ClassCastException only when the response comes back.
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
            public <T> void errorhandle(Call call, Exception e, int id) {
            }
        }.getRequest(activity, url, map, isTokenNeeded, isShowToast, isIndeterminate, o);
    }

    /**
     * Identical to getRequestB, and errors are dropped here as in every other method of this
     * class.
     */
    @Override
    public void getRequest2(Activity activity, String url, final ResponseCallback callback, String tag,
            Map map, Boolean isTokenNeeded, Boolean isShowToast, Boolean isIndeterminate,
            Object o) {
        new com.quatelio.artfire.api.HttpCallback() {
            @Override
            public <T> void analysisData(String response, int id) {
                ((ResponseCallback) activity).analysisData(tag, response, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
            }
        }.getRequest(activity, url, map, isTokenNeeded, isShowToast, isIndeterminate, o);
    }
}
