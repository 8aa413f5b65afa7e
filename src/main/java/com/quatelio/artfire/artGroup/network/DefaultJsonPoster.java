package com.quatelio.artfire.artGroup.network;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Default implementation of JsonPoster using project's network wrapper.
 */
public class DefaultJsonPoster implements JsonPoster {
    @Override
    public void post(Activity activity, String url, final ResponseCallback callback, String tag, JSONObject jsonObject, Boolean isNetMode, Boolean isLogin, Boolean isIndeterminate, Object o) {
        // A new HttpCallback is built for each call, so every response carries the tag and id of
        // its own request.
        new com.quatelio.artfire.api.HttpCallback() {
            @Override
            public <T> void analysisData(String response, int id) {
                // The response goes to the activity itself, which is expected to implement ResponseCallback
                ((ResponseCallback) activity).analysisData(tag, response, id);
            }

            // Failures go to the activity's errorhandle under the same tag.
            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                ((ResponseCallback) activity).errorhandle(tag, call, e, id);
            }
        }.postJson(activity, url, jsonObject, isNetMode, isLogin, isIndeterminate, o);
    }
}
