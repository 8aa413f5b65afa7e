/*
 * Fetches character-works details with a GET; the reply, parsed into a CharacterWorksDetailsBean,
 * goes to the callback argument tagged with the caller's type string. The anonymous HttpCallback
 * both sends the request and receives the reply.
 */
package com.quatelio.artfire.voiceCourse.request;

import android.app.Activity;

import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.voiceCourse.bean.CharacterWorksDetailsBean;

import java.util.Map;

import okhttp3.Call;

public class CharacterWorksDetailsApiImpl implements CharacterWorksDetailsApi {
    @Override
    public void loadCharacterWorksDetails(final Activity activity, final ResponseCallback callback, String url, final String type, Map<String, String> requestParam, Boolean isCache, Boolean isShowDialog, Boolean isShowError, Object object) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String url, int tag) {
                // The url read here is the callback's parameter, the response text, not the
                // request address passed to loadCharacterWorksDetails.
                CharacterWorksDetailsBean detailsBean = GsonUtil.fromJson2(url, CharacterWorksDetailsBean.class);
                callback.analysisData(type, detailsBean, tag);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int tag) {

            }
        }.getRequest(activity, url, requestParam, isCache, isShowDialog, isShowError, object);
    }
}
