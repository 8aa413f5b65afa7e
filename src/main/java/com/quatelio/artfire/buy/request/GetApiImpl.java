/*
 * Sends a GET request with the given parameters to the order query address. It then forwards the
 * raw response text, or the call and exception on failure, to the calling activity, labelled with
 * the caller's tag.
 */
package com.quatelio.artfire.buy.request;

import android.app.Activity;

import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.global.ResponseCallback;

import java.util.Map;

import okhttp3.Call;

public class GetApiImpl implements GetApi {
    @Override
    public void loadItems(final Activity activity, final String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object pullView) {
        // The anonymous HttpCallback captures activity and tag. The activity must implement
        // ResponseCallback, or the cast throws ClassCastException when a response or error
        // arrives.
        new HttpCallback() {
            @Override
            public <T> void analysisData(String json, int requestCode) {
                ((ResponseCallback) activity).analysisData(tag, json, requestCode);
            }

            @Override
            public <T> void errorhandle(Call call, Exception exception, int requestCode) {
                ((ResponseCallback) activity).errorhandle(tag, call, exception, requestCode);
            }
        }.getRequest(activity, ApiUrls.queryOrderUrl, params, showLoading, closeLoading, showNetError, pullView);
    }
}
