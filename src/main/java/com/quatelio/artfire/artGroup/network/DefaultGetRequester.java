/*
 * Sends a GET request through the project's HttpCallback helper and hands the response body, the
 * caller's tag and the request id to the activity cast to ResponseCallback.
 */
package com.quatelio.artfire.artGroup.network;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;

import java.util.Map;

import okhttp3.Call;

public class DefaultGetRequester implements GetRequester {
    @Override
    public void getRequest3(Activity activity, String url, final ResponseCallback callback, String tag, Map map, Boolean isTokenNeeded, Boolean isShowToast, Boolean isIndeterminate, Object o) {
        new com.quatelio.artfire.api.HttpCallback() {
            @Override
            public <T> void analysisData(String response, int id) {
                // The response goes to the activity itself, which is expected to implement ResponseCallback
                ((ResponseCallback) activity).analysisData(tag, response, id);
            }

            // The handler is empty, so a failed request reaches neither the activity nor the
            // callback argument.
            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
            }
        }.getRequest(activity, url, map, isTokenNeeded, isShowToast, isIndeterminate, o);
    }
}
