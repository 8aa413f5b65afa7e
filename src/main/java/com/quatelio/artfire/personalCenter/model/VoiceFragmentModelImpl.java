/*
 * Fetches a voice list with a GET to the caller's URL, parses the response into a VoiceListBean
 * and hands it to the callback with requesCode. Failures are forwarded unchanged to the same
 * callback.
 */
package com.quatelio.artfire.personalCenter.model;

import android.app.Activity;

import com.quatelio.artfire.global.ApiRequestCallback;
import com.quatelio.artfire.home.bean.VoiceListBean;
import com.quatelio.artfire.network.MyOkHttpUtils;
import com.quatelio.artfire.utils.GsonUtils;

import java.util.Map;

import okhttp3.Call;

/**
 * Voice Fragment  Model实现
 */
public class VoiceFragmentModelImpl implements VoiceFragmentModel {
    @Override
    public void loadData(final Activity activity, final ApiRequestCallback callback,String url, final String requesCode, Map<String, String> map, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView) {

        new MyOkHttpUtils() {
            @Override
            public <T> void analysisData(String response, int id) {
                // Every response is parsed as VoiceListBean whatever requesCode is, so only
                // voice-list endpoints fit this model.
                VoiceListBean bean = GsonUtils.json2bean(response, VoiceListBean.class);
                callback.analysisData(requesCode, bean, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                // Unlike the profile models, errors reach the caller.
                callback.errorhandle(requesCode, call, e, id);
            }
        }.getRequest(activity, url, map, isShowLoading, isCloseLoading, isShowNeterror, isPullView);
    }

}
