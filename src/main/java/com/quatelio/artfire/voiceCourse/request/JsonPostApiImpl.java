/*
 * Posts a JSON string to ApiUrls.sendFeedbackUrl and passes the raw reply text, unparsed, to the
 * calling activity, which must implement ResponseCallback. Failures reach the same activity
 * through errorhandle.
 */
package com.quatelio.artfire.voiceCourse.request;

import android.app.Activity;

import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.global.ResponseCallback;

import okhttp3.Call;

public class JsonPostApiImpl implements JsonPostApi {
    /**
     * The second parameter, declared url in the interface, is used here only as the type tag; the
     * address is always sendFeedbackUrl.
     */
    @Override
    public void postJson3(final Activity activity, final String type, String params, Boolean isCache, Boolean isShowDialog, Boolean isShowError, final Object object) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String url, int tag) {
                ResponseCallback callBackDo = (ResponseCallback) activity;
                callBackDo.analysisData(type, url, tag);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int tag) {
                ResponseCallback callBackDo = (ResponseCallback) activity;
                callBackDo.errorhandle(type, call, e, tag);
            }
        }.postJson(activity, ApiUrls.sendFeedbackUrl, params, isCache, isShowDialog, isShowError, object);
    }
}
