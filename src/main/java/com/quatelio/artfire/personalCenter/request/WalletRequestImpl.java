/*
 * json is sent through HttpCallback.postJson, and both hooks forward to callback under tag. The
 * reply is handed on as the raw string.
 */
package com.quatelio.artfire.personalCenter.request;

import android.app.Activity;

import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.global.ResponseCallback;

import okhttp3.Call;

public class WalletRequestImpl implements WalletRequest {

    @Override
    public void requestWalletStatus(Activity activity, final String tag, String url, String json, Boolean showLoading,
                                    Boolean closeLoading, Boolean showNetError, final ResponseCallback callback) {
        // The last postJson argument is always null, since this method has no Object tag to pass
        // on.
        new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int id) {
                // No parsing here; the callback decides what the text means.
                callback.analysisData(tag, response, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                callback.errorhandle(tag, call, e, id);
            }
        }.postJson(activity, url, json, showLoading, closeLoading, showNetError, null);
    }
}
