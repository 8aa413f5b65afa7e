/*
 * GETs income data from the given URL, parses the reply as IncomeBean and hands it to callback
 * with the action and flag.
 */
package com.quatelio.artfire.personalCenter.request;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.personalCenter.bean.IncomeBean;
import com.quatelio.artfire.utils.GsonUtil;

import java.util.Map;

import okhttp3.Call;

public class IncomeRequestImpl implements IncomeRequest {

    /**
     * callback must be non-null when a reply arrives; url is not checked here and goes straight to
     * getRequest.
     */
    @Override
    public void loadIncome(Activity context, final ResponseCallback callback, String url, final String action, Map<String, String> params, Boolean isShow, Boolean progressCanable, Boolean showLoading, Object isRequest) {
        HttpCallback httpCallback = new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int flag) {
                IncomeBean bean = GsonUtil.fromJson2(response, IncomeBean.class);
                callback.analysisData(action, bean, flag);
            }


            // Empty, so on failure callback is never invoked and the caller gets no signal.
            @Override
            public <T> void errorhandle(Call call, Exception error, int flag) {
            }
        };
        //请求
        httpCallback.getRequest(context, url, params, isShow, progressCanable, showLoading, isRequest);
    }

}
