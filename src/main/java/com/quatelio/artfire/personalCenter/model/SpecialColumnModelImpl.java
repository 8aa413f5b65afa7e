/*
 * Loads columns with a GET request and parses every successful response into SpecialColumnBean.
 * The request code does not affect parsing. It is only echoed to the callback with the id, on
 * success and on failure, so the caller can route the answer.
 */
package com.quatelio.artfire.personalCenter.model;

import android.app.Activity;

import com.quatelio.artfire.global.ApiRequestCallback;
import com.quatelio.artfire.network.MyOkHttpUtils;
import com.quatelio.artfire.personalCenter.bean.SpecialColumnBean;
import com.quatelio.artfire.utils.GsonUtils;

import java.util.Map;

import okhttp3.Call;

/**
 * 专栏Model的实现
 */

public class SpecialColumnModelImpl implements SpecialColumnModel {

    @Override
    public void loadData(final Activity activity, final ApiRequestCallback callback, final String url, final String requesCode, Map<String, String> params, Boolean isShowLoading,
                         Boolean isCloseLoading, Boolean isShowNeterror, final Object isPullView) {
        new MyOkHttpUtils() {
            @Override
            public <T> void analysisData(String response, int id) {
                // All response text is parsed as this one bean type, whatever the request code.
                SpecialColumnBean beans = GsonUtils.json2bean(response, SpecialColumnBean.class);
                callback.analysisData(requesCode, beans, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                // Errors go to the same callback, tagged with the original requesCode and id.
                callback.errorhandle(requesCode, call, e, id);
            }
        }.getRequest(activity, url, params, isShowLoading,
                isCloseLoading, isShowNeterror, isPullView);
    }
}
