/*
 * Fetches counts with a GET request and parses every successful response into CountBean. The
 * request code is not used to choose anything. It is only echoed back to the callback on success
 * and on failure, so the caller can route the result to the right view.
 */
package com.quatelio.artfire.personalCenter.model;

import android.app.Activity;

import com.quatelio.artfire.global.ApiRequestCallback;
import com.quatelio.artfire.network.MyOkHttpUtils;
import com.quatelio.artfire.personalCenter.bean.CountBean;
import com.quatelio.artfire.utils.GsonUtils;

import java.util.Map;

import okhttp3.Call;

/**
 * 个人中心点赞关注和浏览记录实现界面
 */

public class CountModelImpl implements CountModel {

    @Override
    public void loadData(final Activity activity, final ApiRequestCallback callback, final String url,
                         final String requesCode, Map<String, String> params, Boolean isShowLoading,
                         Boolean isCloseLoading, Boolean isShowNeterror, final Object isPullView)
    {
        new MyOkHttpUtils() {
            @Override
            public <T> void analysisData(String response, int id) {

                // There is no branch on requesCode here, so any response text is parsed as
                // CountBean.
                CountBean bean = GsonUtils.json2bean(response, CountBean.class);
                callback.analysisData(requesCode, bean, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                // The error path keeps the same requesCode and id, so success and failure for one
                // request are matched by the same key.
                callback.errorhandle(requesCode, call, e, id);
            }
        }.getRequest(activity, url, params, isShowLoading,
                isCloseLoading, isShowNeterror, isPullView);
    }

}
