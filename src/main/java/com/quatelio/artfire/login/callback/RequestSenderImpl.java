/*
 * Implements LoginRequestDispatcher by handing each request to an HttpCallback's postJson or
 * getRequest and routing the replies back to one shared ResponseCallback. sender builds a fresh
 * HttpCallback for each request that captures the request code, so analysisData and errorhandle
 * replies reach the callback tagged with the code that started them.
 */
package com.quatelio.artfire.login.callback;

import android.app.Activity;

import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.global.ResponseCallback;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Sends the register screen's requests and hands each raw reply to the callback under its tag.
 */
public class RequestSenderImpl implements LoginRequestDispatcher {

    @Override
    public void requestWithJson(Activity activity, String url, ResponseCallback callback, String requestCode,
                                JSONObject params, Boolean showDialog, Boolean showProgress, Boolean isPost2, Object tag) {
        sender(callback, requestCode).postJson(activity, url, params, showDialog, showProgress, isPost2, tag);
    }

    @Override
    public void requestWithMap(Activity activity, ResponseCallback callback, String url, String method, Map<String, String> params,
                               Boolean canCancel, Boolean showDialog, Boolean showProgress, Object tag) {
        // The method argument is the code given to the callback for this request.
        sender(callback, method).getRequest(activity, url, params, canCancel, showDialog, showProgress, tag);
    }

    @Override
    public void requestWithText(Activity activity, ResponseCallback callback, String requestCode, String url,
                                String content, Boolean isPost, Boolean showDialog, Boolean showProgress, Object tag) {
        // Uses the postJson overload that takes a String body; isPost is passed straight through.
        sender(callback, requestCode).postJson(activity, url, content, isPost, showDialog, showProgress, tag);
    }

    /**
     * The parameters are final so the anonymous class can capture them; the response text, id,
     * Call and Exception are forwarded unchanged.
     */
    private HttpCallback sender(final ResponseCallback callback, final String requestCode) {
        return new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int id) {
                callback.analysisData(requestCode, response, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                callback.errorhandle(requestCode, call, e, id);
            }
        };
    }
}
