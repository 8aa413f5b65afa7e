/*
 * Each method builds a one-off HttpCallback subclass whose two hooks decide where the outcome
 * goes. postJsonObject always sends to the fixed ApiUrls.userEntryUrl through postJson and leaves
 * both hooks empty. requestJson sends to the caller's url through getRequest and forwards both
 * hooks to callback with tag.
 */
package com.quatelio.artfire.personalCenter.request;

import android.app.Activity;

import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.global.ResponseCallback;

import org.json.JSONObject;

import java.util.Map;

import okhttp3.Call;

/**
 * postJsonObject posts the body (e.g. method applyCodex) to userEntryUrl and tells no one of the
 * reply; requestJson sends params to url and hands the raw reply string to callback.
 */
public class JsonRequestImpl implements JsonRequest {
    @Override
    public void postJsonObject(Activity activity, String tag, JSONObject json, Boolean isShow, Boolean progressCanable,
                               Boolean showLoading, Object isRequest) {
        // Both hooks are empty, so the caller hears of neither success nor failure, and tag is
        // never used.
        new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int flag) {
            }

            @Override
            public <T> void errorhandle(Call call, Exception error, int flag) {
            }
        }.postJson(activity, ApiUrls.userEntryUrl, json, isShow, progressCanable, showLoading, isRequest);
    }

    @Override
    public void requestJson(Activity activity, final ResponseCallback callback, final String tag, String url, Map<String, String> params,
                            Boolean isShow, Boolean progressCanable, Boolean showLoading, Object isRequest) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int flag) {
                // The reply goes on unparsed; callback must parse it and tells calls apart by tag.
                callback.analysisData(tag, response, flag);
            }

            @Override
            public <T> void errorhandle(Call call, Exception error, int flag) {
                callback.errorhandle(tag, call, error, flag);
            }
        }.getRequest(activity, url, params, isShow, progressCanable, showLoading, isRequest);
    }
}
