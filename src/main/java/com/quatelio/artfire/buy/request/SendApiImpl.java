/*
 * Sends query parameters by GET to the activity address, or a JSON string by post to the order
 * creation address. Either way it forwards the raw reply body, or the failure, to the activity
 * cast as ResponseCallback, labelled with the caller's tag.
 */
package com.quatelio.artfire.buy.request;

import android.app.Activity;

import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.global.ResponseCallback;

import java.util.Map;

import okhttp3.Call;

public class SendApiImpl implements SendApi {
    @Override
    public void sendParams(final Activity activity, final String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object pullView) {
        // The activity must implement ResponseCallback; otherwise the cast throws
        // ClassCastException once the reply or error arrives.
        new HttpCallback() {
            @Override
            public <T> void analysisData(String body, int requestCode) {
                ((ResponseCallback) activity).analysisData(tag, body, requestCode);
            }

            @Override
            public <T> void errorhandle(Call call, Exception exception, int requestCode) {
                ((ResponseCallback) activity).errorhandle(tag, call, exception, requestCode);
            }
        }.getRequest(activity, ApiUrls.getActivityUrl, params, showLoading, closeLoading, showNetError, pullView);
    }

    @Override
    public void sendJson(final Activity activity, final String tag, String json, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object pullView) {
        // Posts to the same order creation address used by PayApiImpl and RatingApiImpl, passing
        // the reply body through unparsed.
        new HttpCallback() {
            @Override
            public <T> void analysisData(String body, int requestCode) {
                ((ResponseCallback) activity).analysisData(tag, body, requestCode);
            }

            @Override
            public <T> void errorhandle(Call call, Exception exception, int requestCode) {
                ((ResponseCallback) activity).errorhandle(tag, call, exception, requestCode);
            }
        }.postJson(activity, ApiUrls.createOrderUrl, json, showLoading, closeLoading, showNetError, pullView);
    }
}
