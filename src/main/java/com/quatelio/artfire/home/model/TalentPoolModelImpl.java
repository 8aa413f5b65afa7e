/*
 * Fetches one 15-item page from GET_TALENT_POOL_DATA with a GET, parses the whole body into a
 * TalentPoolBean and returns it to the activity cast to ApiRequestCallback. Failures are only
 * logged, so no callback fires on error.
 */
package com.quatelio.artfire.home.model;

import android.app.Activity;

import com.quatelio.artfire.global.ApiRequestCallback;
import com.quatelio.artfire.home.bean.TalentPoolBean;
import com.quatelio.artfire.network.APIProtocol;
import com.quatelio.artfire.network.MyOkHttpUtils;
import com.quatelio.artfire.utils.GsonUtils;
import com.quatelio.artfire.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class TalentPoolModelImpl implements TalentPoolModel {
    @Override
    public void loadData(final Activity activity, final String requesCode, String length, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView) {
        Map<String, String> params = new HashMap<>();
        // ordertype and direction are fixed at 1 for every page.
        params.put("ordertype", "1");
        params.put("direction", "1");
        // The caller's length argument becomes the start offset while the page size stays 15, so
        // passing 30 requests start=30 with length=15.
        params.put("start", length);
        params.put("length", "15");
        new MyOkHttpUtils() {
            @Override
            public <T> void analysisData(String response, int id) {
                LogUtil.e("response", response);
                TalentPoolBean bean = GsonUtils.json2bean(response, TalentPoolBean.class);
                ((ApiRequestCallback) activity).analysisData(requesCode, bean, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                LogUtil.e("response", e.toString());
            }
        }.getRequest(activity, APIProtocol.GET_TALENT_POOL_DATA, params, isShowLoading, isCloseLoading, isShowNeterror, isPullView);
    }
}
