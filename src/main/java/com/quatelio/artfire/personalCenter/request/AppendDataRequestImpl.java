/*
 * Posts a JSON object through an HttpCallback whose success handler shows a message from the
 * server and then closes the calling activity.
 */
package com.quatelio.artfire.personalCenter.request;

import android.app.Activity;

import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.utils.ToastHelper;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class AppendDataRequestImpl implements AppendDataRequest {

    @Override
    public void postAppendData(Activity context, String url, String action, JSONObject json, Boolean isShow, Boolean progressCanable, Boolean showLoading, Object isRequest) {
        HttpCallback httpCallback = new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int flag) {
                try {
                    JSONObject object = new JSONObject(response);
                    // Expects a string field named appendData in the response; if parsing fails or
                    // the field is missing, the stack trace is printed and no toast appears.
                    ToastHelper.showTopToast(context, object.getString("appendData"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Sits after the try block, so the activity finishes even when the response could
                // not be parsed.
                context.finish();
            }

            // Failures are dropped here: the activity stays open and nothing is shown.
            @Override
            public <T> void errorhandle(Call call, Exception error, int flag) {
            }
        };
        //请求
        httpCallback.postJson(context, url, json, isShow, progressCanable, showLoading, isRequest);
    }

}
