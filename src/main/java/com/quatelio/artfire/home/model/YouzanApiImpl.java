/*
 * Fetches a token from the URL the caller passes as tag2 and parses the reply into a
 * YouzanTokenBean. The bean is handed to the given callback under tag.
 */
package com.quatelio.artfire.home.model;

import android.app.Activity;

import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.youzan.bean.YouzanTokenBean;
import com.quatelio.artfire.utils.GsonUtil;

import java.util.Map;

import okhttp3.Call;

public class YouzanApiImpl implements YouzanApi {

    @Override
    public void loadYouzanToken(Activity activity, final ResponseCallback callback, final String tag2, final String tag, Map map, Boolean showProgress, Boolean showErrorTips, Boolean singleRequest, Object cancelAllPrevious) {
        HttpCallback httpCallback = new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int resultCode) {
                YouzanTokenBean vipBean = GsonUtil.fromJson2(response, YouzanTokenBean.class);
                callback.analysisData(tag, vipBean, resultCode);
            }

            // This callback is empty, so errors are not passed to callback and it hears only of
            // successes.
            @Override
            public <T> void errorhandle(Call call, Exception e, int resultCode) {

            }
        };
        // No ApiUrls constant is used here. The endpoint comes entirely from the caller's tag2.
        httpCallback.getRequest(activity, tag2, map, showProgress, showErrorTips, singleRequest, cancelAllPrevious);
    }
}
