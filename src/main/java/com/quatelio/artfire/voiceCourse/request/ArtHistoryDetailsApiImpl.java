/*
 * Fetches art-history details with a GET and hands the reply, parsed into an
 * ArtHistoryDetailsBean2, to the callback passed in, together with the caller's type string. The
 * anonymous HttpCallback both sends the request and receives the reply.
 */
package com.quatelio.artfire.voiceCourse.request;

import android.app.Activity;

import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.voiceCourse.bean.ArtHistoryDetailsBean2;

import java.util.Map;

import okhttp3.Call;

public class ArtHistoryDetailsApiImpl implements ArtHistoryDetailsApi {
    @Override
    public void loadArtHistoryDetails(final Activity activity, final ResponseCallback callback, String url, final String type, Map<String, String> requestParam, Boolean isCache, Boolean isShowDialog, Boolean isShowError, Object object) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String url, int tag) {
                ArtHistoryDetailsBean2 artHistoryDetailsBean2 = GsonUtil.fromJson2(url, ArtHistoryDetailsBean2.class);
                // Delivery uses the callback argument rather than the activity, so the activity
                // itself need not implement ResponseCallback.
                callback.analysisData(type, artHistoryDetailsBean2, tag);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int tag) {

            }
        }.getRequest(activity, url, requestParam, isCache, isShowDialog, isShowError, object);
    }
}
