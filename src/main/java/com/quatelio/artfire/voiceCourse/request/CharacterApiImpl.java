/*
 * Fetches character data with a GET and hands the reply, parsed into a CharacterBean, to the
 * callback argument with the caller's type string. The anonymous HttpCallback both sends the
 * request and receives the reply.
 */
package com.quatelio.artfire.voiceCourse.request;

import android.app.Activity;

import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.voiceCourse.bean.CharacterBean;

import java.util.Map;

import okhttp3.Call;

public class CharacterApiImpl implements CharacterApi {
    @Override
    public void loadCharacter(final Activity activity, final ResponseCallback callback, String url, final String type, Map<String, String> requestParam, Boolean isCache, Boolean isShowDialog, Boolean isShowError, Object object) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String url, int tag) {
                // Here url is the callback's own parameter holding the response text; it shadows
                // the request address.
                CharacterBean characterBean = GsonUtil.fromJson2(url, CharacterBean.class);
                callback.analysisData(type, characterBean, tag);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int tag) {

            }
        }.getRequest(activity, url, requestParam, isCache, isShowDialog, isShowError, object);
    }
}
