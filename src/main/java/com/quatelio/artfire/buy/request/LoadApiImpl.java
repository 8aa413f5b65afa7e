/*
 * Issues a GET request with the given parameters to the open record address. It hands the raw
 * response text, or the call and exception on failure, to the calling activity under the caller's
 * tag.
 */
package com.quatelio.artfire.buy.request;

import android.app.Activity;

import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.global.ResponseCallback;

import java.util.Map;

import okhttp3.Call;

public class LoadApiImpl implements LoadApi {
    @Override
    public void loadData(final Activity activity, final String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object pullView) {
        // The activity has to implement ResponseCallback. The cast happens only when the callback
        // fires, so a mismatch surfaces then as ClassCastException.
        new HttpCallback() {
            @Override
            public <T> void analysisData(String json, int requestCode) {
                ((ResponseCallback) activity).analysisData(tag, json, requestCode);
            }

            @Override
            public <T> void errorhandle(Call call, Exception exception, int requestCode) {
                ((ResponseCallback) activity).errorhandle(tag, call, exception, requestCode);
            }
        }.getRequest(activity, ApiUrls.getOpenRecordUrl, params, showLoading, closeLoading, showNetError, pullView);
    }
}
