/*
 * Loads series works with a GET request and parses every successful response into SeriseListBean.
 * The request code selects nothing. It is passed back with the id on both success and failure, so
 * one callback can tell this request from others.
 */
package com.quatelio.artfire.personalCenter.model;

import android.app.Activity;

import com.quatelio.artfire.global.ApiRequestCallback;
import com.quatelio.artfire.home.bean.SeriseListBean;
import com.quatelio.artfire.network.MyOkHttpUtils;
import com.quatelio.artfire.utils.GsonUtils;

import java.util.Map;

import okhttp3.Call;

/**
 * 个人中心的系列作品的实现界面
 */

public class SeriesFragmentModelImpl implements SeriesFragmentModel {
    @Override
    public void loadData(final Activity activity, final ApiRequestCallback callback, final String url,
                         final String requesCode, Map<String, String> params, Boolean isShowLoading,
                         Boolean isCloseLoading, Boolean isShowNeterror, final Object isPullView) {
        new MyOkHttpUtils() {
            @Override
            public <T> void analysisData(String response, int id) {
                // There is no branch on requesCode, so every response is parsed as SeriseListBean.
                SeriseListBean beans = GsonUtils.json2bean(response, SeriseListBean.class);
                callback.analysisData(requesCode, beans, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                // Failures are forwarded unchanged with the same requesCode and id as a success
                // would carry.
                callback.errorhandle(requesCode, call, e, id);
            }
        }.getRequest(activity, url, params, isShowLoading,
                isCloseLoading, isShowNeterror, isPullView);
    }
}
