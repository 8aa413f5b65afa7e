/*
 * Fetches art-history data with a GET and returns it to the calling activity as an ArtHistoryBean
 * tagged with the caller's type string; the anonymous HttpCallback both sends the request and
 * receives the reply.
 */
package com.quatelio.artfire.voiceCourse.request;

import android.app.Activity;

import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.voiceCourse.bean.ArtHistoryBean;

import java.util.Map;

import okhttp3.Call;

public class ArtHistoryApiImpl implements ArtHistoryApi {
    @Override
    public void loadArtHistory(final Activity activity, final ResponseCallback callback, String url, final String type, Map<String, String> requestParam, Boolean isCache, Boolean isShowDialog, Boolean isShowError, Object object) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String url, int tag) {
                // Here url is the callback's own parameter holding the response text, not the
                // request address; the result goes to the activity cast to ResponseCallback, so
                // the activity must implement that interface.
                ArtHistoryBean artHistoryBean = GsonUtil.fromJson2(url, ArtHistoryBean.class);
                ((ResponseCallback) activity).analysisData(type, artHistoryBean, tag);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int tag) {

            }
        }.getRequest(activity, url, requestParam, isCache, isShowDialog, isShowError, object);
    }
}
