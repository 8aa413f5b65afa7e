/*
 * Fetches a character's works with a GET and hands the reply, parsed into an AllCharaterWorksBean,
 * to the callback argument along with the caller's type string; the anonymous HttpCallback both
 * sends the request and receives the reply.
 */
package com.quatelio.artfire.voiceCourse.request;

import android.app.Activity;

import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.voiceCourse.bean.AllCharaterWorksBean;

import java.util.Map;

import okhttp3.Call;

public class CharacterWorksApiImpl implements CharacterWorksApi {
    @Override
    public void loadCharacterWorks(final Activity activity, final ResponseCallback callback, String url, final String type, Map<String, String> requestParam, Boolean isCache, Boolean isShowDialog, Boolean isShowError, Object object) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String url, int tag) {
                AllCharaterWorksBean allCharaterWorksBean = GsonUtil.fromJson2(url, AllCharaterWorksBean.class);
                // Delivery uses the callback argument, so the activity itself need not implement
                // ResponseCallback.
                callback.analysisData(type, allCharaterWorksBean, tag);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int tag) {

            }
        }.getRequest(activity, url, requestParam, isCache, isShowDialog, isShowError, object);
    }
}
