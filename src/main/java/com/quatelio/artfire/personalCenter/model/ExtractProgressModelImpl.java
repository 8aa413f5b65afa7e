/*
 * Loads progress records with a GET request and parses every successful response into
 * ExtractProgressBean. The request code is never used to choose a bean. It is only echoed to the
 * callback with the id, on both success and failure, so the caller can match the answer to its
 * request.
 */
package com.quatelio.artfire.personalCenter.model;

import android.app.Activity;

import com.quatelio.artfire.global.ApiRequestCallback;
import com.quatelio.artfire.network.MyOkHttpUtils;
import com.quatelio.artfire.personalCenter.bean.ExtractProgressBean;
import com.quatelio.artfire.utils.GsonUtils;

import java.util.Map;

import okhttp3.Call;

/**
 * 产品描述：提货券记录进度
 */

public class ExtractProgressModelImpl implements ExtractProgressModel {
    @Override
    public void loadData(final Activity activity, final ApiRequestCallback callback, final String url, final String requesCode, Map<String, String> params, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, final Object isPullView) {
        new MyOkHttpUtils() {
            @Override
            public <T> void analysisData(String response, int id) {
                // All response text is parsed as this one bean type, whatever the request code.
                ExtractProgressBean  beans = GsonUtils.json2bean(response, ExtractProgressBean.class);
                callback.analysisData(requesCode, beans, id);

            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                // Errors reach the same callback unchanged, with the original requesCode and id.
                callback.errorhandle(requesCode, call, e, id);
            }
        }.getRequest(activity, url, params, isShowLoading,
                isCloseLoading, isShowNeterror, isPullView);
    }
}
