/*
 * Posts a caller-supplied JSON body to a caller-supplied URL and reports the outcome to the given
 * ApiRequestCallback, tagging each result with requesCode so one callback can serve several
 * requests. The response is passed on as the raw string; no parsing happens here.
 */
package com.quatelio.artfire.personalCenter.model;

import android.app.Activity;

import com.quatelio.artfire.global.ApiRequestCallback;
import com.quatelio.artfire.network.MyOkHttpUtils;
import com.quatelio.artfire.utils.LogUtil;

import okhttp3.Call;

/**
 * 上传作品
 */
public class UploadWorksModelImpl implements UploadWorksModel {


    @Override
    public void postData(final Activity activity, String url, final String requesCode, String json, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, final ApiRequestCallback apiRequestCallback) {
        // Unlike the GET-based models, no pull-view object is passed to postJson here.
        new MyOkHttpUtils() {
            @Override
            public <T> void analysisData(String response, int id) {
                // The unparsed response string goes straight to the callback, so the callback must
                // decode it itself.
                apiRequestCallback.analysisData(requesCode, response, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                // Failures are logged and reported to apiRequestCallback.errorhandle.
                LogUtil.e("", e.toString());
                apiRequestCallback.errorhandle(requesCode, call, e, id);
            }
        }.postJson(activity, url, json, isShowLoading, isCloseLoading, isShowNeterror, null);
    }
}
