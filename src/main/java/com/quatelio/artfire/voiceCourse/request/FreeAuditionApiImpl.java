/*
 * Fetches free-audition data with a GET and returns it to the calling activity as an
 * ArtListenFreeAutitionBean tagged with the caller's type string. The anonymous HttpCallback both
 * sends the request and receives the reply.
 */
package com.quatelio.artfire.voiceCourse.request;

import android.app.Activity;

import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.utils.DebugLog;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.voiceCourse.bean.ArtListenFreeAutitionBean;

import java.util.Map;

import okhttp3.Call;

public class FreeAuditionApiImpl implements FreeAuditionApi {
    @Override
    public void loadFreeAudition(final Activity activity, final ResponseCallback callback, String url, final String type, Map<String, String> requestParam, Boolean isCache, Boolean isShowDialog, Boolean isShowError, Object object) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String url, int tag) {
                // The activity is cast to ResponseCallback, so it must implement that interface or
                // a ClassCastException is thrown when the reply arrives.
                ArtListenFreeAutitionBean bean = GsonUtil.fromJson2(url, ArtListenFreeAutitionBean.class);
                ((ResponseCallback) activity).analysisData(type, bean, tag);

                DebugLog.log("", "");
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int tag) {
                DebugLog.log("", "");
            }
        }.getRequest(activity, url, requestParam, isCache, isShowDialog, isShowError, object);
    }
}
