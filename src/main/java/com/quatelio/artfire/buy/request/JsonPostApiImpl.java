/*
 * Posts a caller-built JSON string to one of two classroom script addresses: create for the
 * primary call and edit for the secondary. The outcome goes to the activity, cast as
 * ResponseCallback, under the caller's tag. Both calls share the same callback shape and differ
 * only in the target address.
 */
package com.quatelio.artfire.buy.request;

import android.app.Activity;

import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.global.ResponseCallback;

import okhttp3.Call;

public class JsonPostApiImpl implements JsonPostApi{
    @Override
    public void postJsonPrimary(final Activity activity, final String tag, String json, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object pullView) {
        new HttpCallback() {
            // On success the listener receives an empty string instead of the response body, so it
            // can act only on the tag and request code.
            @Override
            public <T> void analysisData(String body, int requestCode) {
                ((ResponseCallback) activity).analysisData(tag, "", requestCode);
            }

            @Override
            public <T> void errorhandle(Call call, Exception exception, int requestCode) {
                ((ResponseCallback) activity).errorhandle(tag, call, exception, requestCode);
            }
        }.postJson(activity, ApiUrls.createClassroomScriptUrl, json, showLoading, closeLoading, showNetError, pullView);
    }

    @Override
    public void postJsonSecondary(final Activity activity, final String tag, String json, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object pullView) {
        new HttpCallback() {
            // As in the primary call, the body is not passed on; an empty string goes to the
            // listener instead.
            @Override
            public <T> void analysisData(String body, int requestCode) {
                ((ResponseCallback) activity).analysisData(tag, "", requestCode);
            }

            @Override
            public <T> void errorhandle(Call call, Exception exception, int requestCode) {
                ((ResponseCallback) activity).errorhandle(tag, call, exception, requestCode);
            }
        }.postJson(activity, ApiUrls.editClassroomScriptUrl, json, showLoading, closeLoading, showNetError, pullView);
    }
}
